// Stand-in for Picasso's thread factory (package-private in Picasso): makes the image loader's
// threads at the given priority.
package threads

import java.util.concurrent.ThreadFactory

class ThreadPriorityFactory(private val priority: Int) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, "image-loader").apply { priority = this@ThreadPriorityFactory.priority }
}
