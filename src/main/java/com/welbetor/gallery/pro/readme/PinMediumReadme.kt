/*
 * Shows the media of one folder as a grid of thumbnails in a dialog and passes the tapped one's
 * path to the callback. The dialog opens at once with an empty grid. The folder is read on a
 * background thread, and the result is posted back to the UI thread, where onMediaLoaded replaces
 * the shared media list and refreshes the adapter. The adapter reads that list on every count and
 * bind, so it must only be replaced on the UI thread. A grid tap and a pick in the file picker
 * both end in sendSuccess.
 */
package com.welbetor.gallery.pro.readme

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ClickRouter
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.databinding.ConverterDigitalBinding
import com.welbetor.gallery.pro.databinding.ReadmePinMediumBinding
import com.welbetor.gallery.pro.extensions.ensureBackgroundThread
import com.welbetor.gallery.pro.extensions.getMedia
import com.welbetor.gallery.pro.extensions.loadMediumThumbnail
import com.welbetor.gallery.pro.poser.Medium
import com.welbetor.genralpart.events.OrdinaryEvent
import com.welbetor.genralpart.extensions.setupDialogStuff
import com.welbetor.genralpart.readme.FilePinReadme
import app.dispatch.DispatchTask

/**
 * Picks one medium of the folder [path] from a grid of its thumbnails; "Other folder" picks any
 * file of the storage instead. [callback] gets the picked file's path.
 */
class PinMediumReadme(val activity: OrdinaryEvent, val path: String, val callback: (path: String) -> Unit) {
    val binding = ReadmePinMediumBinding.inflate(activity.layoutInflater)
    /**
     * Set from setupDialogStuff's callback once the dialog is built, and null before then.
     */
    var dialog: AlertDialog? = null
    /**
     * Empty until the background load answers. In the shown code it is replaced as a whole, only
     * in onMediaLoaded, and never edited in place.
     */
    private var media = ArrayList<Medium>()

    init {
        // Three columns, from COLUMN_COUNT.
        binding.mediaGrid.layoutManager = GridLayoutManager(activity, COLUMN_COUNT)
        binding.mediaGrid.adapter = MediaAdapter()
        val builder = AlertDialog.Builder(activity)
            .setNegativeButton(com.welbetor.genralpart.R.string.cancel, null)
            .setNeutralButton(R.string.other_folder, ClickRouter(this, 8))
        activity.setupDialogStuff(binding.root, builder, com.welbetor.genralpart.R.string.select_file) { dialog = it }
        // getMedia reads the folder off the UI thread. Only the posted result touches the grid.
        ensureBackgroundThread {
            val found = activity.getMedia(path)
            activity.runOnUiThread(DispatchTask(1, this, found))
        }
    }

    /**
     * The caller gets the path before the dialog closes. While dialog is still null, the dismiss
     * is skipped.
     */
    private fun sendSuccess(pickedPath: String) {
        callback(pickedPath)
        dialog?.dismiss()
    }

    /**
     * The holders keep no binding of their own, so each bind looks the cell views up again with
     * bind().
     */
    private inner class MediaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = media.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val root = ConverterDigitalBinding.inflate(activity.layoutInflater, parent, false).root
            return object : RecyclerView.ViewHolder(root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val medium = media[position]
            val cell = ConverterDigitalBinding.bind(holder.itemView)
            cell.mediumName.text = medium.name
            cell.mediumName.visibility = View.GONE
            activity.loadMediumThumbnail(medium, cell.mediumThumbnail)
            // The listener captures this cell's medium, so a recycled cell gets a fresh listener
            // on every bind.
            holder.itemView.setOnClickListener { sendSuccess(medium.path) }
        }
    }

    companion object {
        private const val COLUMN_COUNT = 3

        /** "Other folder": any file, picked in the file picker. */
        @JvmStatic
        fun onDialogClick(readme: PinMediumReadme, dialog: DialogInterface, which: Int) {
            // The file picker opens at the same folder. Its pick also goes through sendSuccess, so
            // the grid dialog closes with it.
            FilePinReadme(readme.activity, readme.path, pickFile = true) { readme.sendSuccess(it) }
        }

        /** The folder's media arrive on the dialog's thread. */
        @JvmStatic
        fun onMediaLoaded(readme: PinMediumReadme, items: ArrayList<*>): Any {
            // filterIsInstance drops anything that is not a Medium. An empty result leaves an
            // empty grid.
            readme.media = ArrayList(items.filterIsInstance<Medium>())
            // A full refresh is used because the whole list was swapped.
            readme.binding.mediaGrid.adapter?.notifyDataSetChanged()
            return Unit
        }
    }
}
