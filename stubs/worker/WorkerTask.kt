// Stands in for an SDK background task (unknown origin).
package worker

class WorkerTask(val work: Runnable) {
    companion object {
        @JvmStatic
        fun onPosted(task: WorkerTask) = task.work.run()
    }
}
