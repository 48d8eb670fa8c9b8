/*
 * A JobService driven by MediaStore changes. scheduleJob registers a job under a fixed id that
 * fires on any change below the image or video tables, and onStartJob hands the work to a
 * background thread while the job stays running. refreshChangedFolders turns the changed rows into
 * folder paths, adds new folders to the directory table, then calls jobFinished and schedules
 * again. Content-triggered jobs fire once per schedule, so that last step keeps the watch going.
 */
package com.welbetor.gallery.pro.jobs

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.welbetor.gallery.pro.extensions.directoryDao
import com.welbetor.gallery.pro.extensions.ensureBackgroundThread
import com.welbetor.gallery.pro.extensions.getDirectories
import com.welbetor.gallery.pro.extensions.getMedia
import com.welbetor.gallery.pro.helpers.MediaFetcher
import com.welbetor.gallery.pro.rubble.RubbleDispatchFunction
import java.io.File

/**
 * Runs when MediaStore reports new images or videos: the folders they were added to are scanned
 * again, so the folder list shows them, and the job is scheduled again for the next change.
 */
class NewPhotoFetcher : JobService() {

    override fun onStartJob(params: JobParameters): Boolean {
        @Suppress("UNCHECKED_CAST")
        ensureBackgroundThread(RubbleDispatchFunction(9, params, this) as () -> Unit)
        // true tells the system the work continues off the main thread and that jobFinished will
        // be called when it ends, which refreshChangedFolders does.
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {
        // false: the system does not reschedule a stopped run, so the watch resumes only when
        // scheduleJob is called again.
        return false
    }

    companion object {
        const val PHOTO_VIDEO_CONTENT_JOB = 1
        /**
         * setTriggerContentMaxDelay caps the wait after the first change at 2 s, so a burst of new
         * files is handled in one run.
         */
        private const val MAX_DELAY_MS = 2000L

        /** Waits for the next change under MediaStore's images and videos. */
        @JvmStatic
        fun scheduleJob(context: Context) {
            val component = ComponentName(context, NewPhotoFetcher::class.java)
            val job = JobInfo.Builder(PHOTO_VIDEO_CONTENT_JOB, component)
                .addTriggerContentUri(JobInfo.TriggerContentUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS))
                .addTriggerContentUri(JobInfo.TriggerContentUri(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS))
                .setTriggerContentMaxDelay(MAX_DELAY_MS)
                .build()
            // Scheduling again with the same id replaces the pending job, so repeated calls do not
            // stack watches. A null JobScheduler throws at the !!.
            context.getSystemService(JobScheduler::class.java)!!.schedule(job)
        }

        @JvmStatic
        fun isScheduled(context: Context): Boolean =
            context.getSystemService(JobScheduler::class.java)!!.allPendingJobs.any { it.id == PHOTO_VIDEO_CONTENT_JOB }

        /** The job's work, off the main thread: refresh the folders of the changed media, finish, schedule again. */
        @JvmStatic
        fun refreshChangedFolders(params: JobParameters, fetcher: NewPhotoFetcher): Any {
            val uris = params.triggeredContentUris
            if (uris == null) {
                // Too many changes to list: the whole folder cache is scanned again
                fetcher.getDirectories()
            } else {
                // Changed rows map to their parent folders without duplicates: two new shots in
                // /sdcard/DCIM/Camera give that one folder. Rows that do not resolve to a path
                // drop out.
                val folders = uris.mapNotNull { getPath(fetcher, it) }.mapNotNull { File(it).parent }.toHashSet()
                // Both sides are lowercased, so a folder cached as /sdcard/DCIM is not added again
                // as /sdcard/dcim.
                val cached = fetcher.directoryDao.getAll().map { it.path.lowercase() }.toHashSet()
                for (folder in folders) {
                    val media = fetcher.getMedia(folder)
                    // A directory row is inserted only for a folder that is not cached yet and
                    // holds media; a known folder gets no insert here.
                    if (folder.lowercase() !in cached && media.isNotEmpty()) {
                        fetcher.directoryDao.insert(MediaFetcher(fetcher).createDirectoryFromMedia(folder, media))
                    }
                }
            }
            // needsReschedule is false because this run is done; the scheduleJob call below waits
            // for the next change.
            fetcher.jobFinished(params, false)
            scheduleJob(fetcher)
            return Unit
        }

        /** The file path MediaStore keeps for a changed row (content://media/external/images/media/ID). */
        private fun getPath(context: Context, uri: Uri): String? {
            val id = try {
                ContentUris.parseId(uri)
            } catch (e: Exception) {
                return null
            }
            // parseId returns -1 when the URI has no last path segment and throws above when that
            // segment is not a number. Either way there is no row to read.
            if (id < 0) {
                return null
            }
            val projection = arrayOf(MediaStore.MediaColumns.DATA)
            val selection = "${MediaStore.MediaColumns._ID} = ?"
            return context.contentResolver.query(uri, projection, selection, arrayOf(id.toString()), null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            }
        }
    }
}
