/*
 * Maps one callback call to one of four actions chosen by caseId, using first and second as the
 * inputs captured for that action. Case 0 copies the outcome of a finished job into a Completer's
 * future as a cancellation, a failure or the value read from second. Case 1 runs a failure step
 * under a lock, and case 2 closes an actor's queue and drains what is left into the
 * undelivered-element handler. Any other caseId removes a pending resume callback from a handler,
 * and every branch returns Unit.
 */
package app.async

import coroutines.BufferedChannel
import iofailure.FailureStep
import datastore.UndeliveredElementHandler
import coroutines.DelayedResume
import kotlinx.coroutines.Deferred
import concurrent.Completer
import coroutines.HandlerContext
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * first and second are cast to a different type in each case, so they must be built to match
 * caseId or invoke fails with a ClassCastException.
 */
class CallbackHandler(
    @JvmField val caseId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (caseId) {
            0 -> {
                // A non-null arg means the awaited job ended abnormally. Null means it completed
                // normally, and only then is second read for the value.
                val throwable = arg as Throwable?
                val deferred = first as Completer<Any?>
                if (throwable != null) {
                    // A CancellationException becomes cancel(true) on the delegate, while any
                    // other throwable goes to setException, so a cancellation is never recorded as
                    // an ordinary failure.
                    if (throwable is CancellationException) {
                        // attemptedSetting is set to true on every path before the completion call on
                        // future.delegate, even when future is null.
                        deferred.attemptedSetting = true
                        val asyncTaskDef = deferred.future
                        // tag, future and cancellationFuture are cleared only when the call on
                        // future.delegate returns true. When it returns false they are kept.
                        if (asyncTaskDef != null && asyncTaskDef.delegate.cancel(true)) {
                            deferred.tag = null
                            deferred.future = null
                            deferred.cancellationFuture = null
                        }
                        return Unit
                    } else {
                        deferred.attemptedSetting = true
                        val asyncTaskDef = deferred.future
                        if (asyncTaskDef != null && asyncTaskDef.delegate.setException(throwable)) {
                            deferred.tag = null
                            deferred.future = null
                            deferred.cancellationFuture = null
                        }
                        return Unit
                    }
                } else {
                    // getCompleted() on a Deferred throws if the job has not completed yet, so
                    // this case relies on being invoked only after completion.
                    val supplier = second as Deferred<Any?>
                    val result = supplier.getCompleted()
                    deferred.attemptedSetting = true
                    val asyncTaskDef = deferred.future
                    if (asyncTaskDef != null && asyncTaskDef.delegate.set(result)) {
                        deferred.tag = null
                        deferred.future = null
                        deferred.cancellationFuture = null
                    }
                    return Unit
                }
            }

            1 -> {
                // A null arg, or one that is not an IOException, throws here before the lock is
                // taken, so the failure step does not run.
                arg as IOException
                val lock = first as iofailure.FailureLock
                // onIoFailure() on second runs only while holding the monitor of first.
                synchronized(lock) {
                    (second as FailureStep).onIoFailure()
                }
                return Unit
            }

            2 -> {
                // The completion callback in first learns of th before the queue is closed. The
                // same th, possibly null, is the close cause and is passed with each undelivered
                // element.
                val th = arg as Throwable?
                (first as datastore.ActorCompletion).invoke(th)
                (second as datastore.SimpleActor).also { holder ->
                    (holder.messageQueue as BufferedChannel<Any?>).closeOrCancel(false, th)
                    // Hand every element still queued to the undelivered-element handler.
                    do {
                        // A null or a ChannelFailed value both end the loop, so the handler never
                        // receives either.
                        var o: Any? = (holder.messageQueue as BufferedChannel<Any?>).tryReceive()
                        if (o is coroutines.ChannelFailed) {
                            o = null
                        }
                        if (o == null) {
                            break
                        }
                        UndeliveredElementHandler.onUndeliveredElement.invoke(o, th)
                    } while (true)
                }
                return Unit
            }

            else -> {
                // arg is only type-checked. The callbacks registered for second are removed from
                // first's handler whether or not a throwable was given.
                arg as Throwable?
                (first as HandlerContext).handler.removeCallbacks(second as DelayedResume)
                return Unit
            }
        }
    }
}
