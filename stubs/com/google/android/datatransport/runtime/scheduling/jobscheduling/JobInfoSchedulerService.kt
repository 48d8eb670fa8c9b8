// Stands in for datatransport's upload job (not served): it has nothing to upload.
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import android.app.job.JobParameters
import android.app.job.JobService

class JobInfoSchedulerService : JobService() {
    override fun onStartJob(params: JobParameters?): Boolean = false

    override fun onStopJob(params: JobParameters?): Boolean = false

    companion object {
        @JvmField
        val b: Any = Any()
    }
}
