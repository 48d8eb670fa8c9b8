// Stands in for an SDK scheduled task (unknown origin).
package scheduler

class ScheduledTask(val work: Runnable) {
    companion object {
        @JvmStatic
        fun onPosted(task: ScheduledTask) = task.work.run()
    }
}
