package app.async

import A8.d_2
import E5.p_2
import e0.K
import k5.e_2
import kotlinx.coroutines.Deferred
import z.h_2
import z8.c_2
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * One callback type for several jobs. caseId picks the branch, and first and second are cast on
 * every call to the types that branch expects.
 */
class CallbackHandler(
    @JvmField val caseId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (caseId) {
            0 -> {
                // A null argument means success, so case 0 takes its value from the supplier in
                // second. Otherwise the throwable decides the outcome.
                val throwable = arg as Throwable?
                val deferred = first as h_2<Any?>
                if (throwable != null) {
                    if (throwable is CancellationException) {
                        // d is set to true on every path before the completion call on b.c, even
                        // when b is null.
                        deferred.d = true
                        val asyncTaskDef = deferred.b
                        // a, b and c are cleared only when the call on b.c returns true. When it
                        // returns false they are kept.
                        if (asyncTaskDef != null && asyncTaskDef.c.cancel(true)) {
                            deferred.a = null
                            deferred.b = null
                            deferred.c = null
                        }
                        return Unit
                    } else {
                        deferred.d = true
                        val asyncTaskDef = deferred.b
                        if (asyncTaskDef != null && asyncTaskDef.c.j(throwable)) {
                            deferred.a = null
                            deferred.b = null
                            deferred.c = null
                        }
                        return Unit
                    }
                } else {
                    // second is read only on the success path, so it may hold anything when a
                    // throwable is passed.
                    val supplier = second as Deferred<Any?>
                    val result = supplier.getCompleted()
                    deferred.d = true
                    val asyncTaskDef = deferred.b
                    if (asyncTaskDef != null && asyncTaskDef.c.i(result)) {
                        deferred.a = null
                        deferred.b = null
                        deferred.c = null
                    }
                    return Unit
                }
            }

            1 -> {
                // The cast rejects null and any non-IOException argument before the lock is taken.
                arg as IOException
                val lock = first as U8.g_2
                // d() on second runs only while holding the monitor of first.
                synchronized(lock) {
                    (second as p_2).d()
                }
                return Unit
            }

            2 -> {
                val th = arg as Throwable?
                (first as G8.g_2).invoke(th)
                (second as g2.g_2).also { holder ->
                    (holder.d as d_2<Any?>).g(false, th)
                    // Hand every element still queued to the undelivered-element handler.
                    do {
                        // A null or an A8.j_2 value both end the loop, so the handler never
                        // receives either.
                        var o: Any? = (holder.d as d_2<Any?>).l()
                        if (o is A8.j_2) {
                            o = null
                        }
                        if (o == null) {
                            break
                        }
                        K.b.invoke(o, th)
                    } while (true)
                }
                return Unit
            }

            else -> {
                // The throwable is only cast and then ignored. A null argument passes this cast.
                arg as Throwable?
                (first as c_2).d.removeCallbacks(second as e_2)
                return Unit
            }
        }
    }
}
