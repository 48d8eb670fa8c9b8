// Stand-in for Picasso's executor (package-private in Picasso): a fixed pool whose queue hands out
// tasks by priority.
package imageloader

import java.util.concurrent.BlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Submit wraps no task by priority, unlike Picasso's executor.
 */
class PriorityThreadPool(
    core: Int,
    max: Int,
    keepAlive: Long,
    unit: TimeUnit,
    queue: BlockingQueue<Runnable>,
    factory: ThreadFactory
) : ThreadPoolExecutor(core, max, keepAlive, unit, queue, factory)
