/*
 * Provides the shared base for the viewer's pages: a listener through which a page asks its holder
 * to move between items or react to taps and video ends, and the text of the extended details.
 * getMediumExtendedDetails builds that text from the settings' bit mask, the file and its EXIF
 * data. showExtendedDetails puts the text into a view and decides whether it is visible.
 * Subclasses call it whenever the fullscreen state changes.
 */
package com.welbetor.gallery.pro.rubble

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.exifinterface.media.ExifInterface
import com.welbetor.gallery.pro.extensions.config
import com.welbetor.gallery.pro.helpers.EXT_CAMERA_MODEL
import com.welbetor.gallery.pro.helpers.EXT_DATE_TAKEN
import com.welbetor.gallery.pro.helpers.EXT_EXIF_PROPERTIES
import com.welbetor.gallery.pro.helpers.EXT_GPS
import com.welbetor.gallery.pro.helpers.EXT_LAST_MODIFIED
import com.welbetor.gallery.pro.helpers.EXT_NAME
import com.welbetor.gallery.pro.helpers.EXT_PATH
import com.welbetor.gallery.pro.helpers.EXT_RESOLUTION
import com.welbetor.gallery.pro.helpers.EXT_SIZE
import com.welbetor.gallery.pro.poser.Medium
import java.io.File
import java.text.DateFormat
import java.util.Date

/** The base of the viewer's photo and video pages: the page listener and the extended details. */
abstract class ShowPageRubble : Fragment() {
    /**
     * Null until setListener is called, so pages reach it only through safe calls. The setter is
     * private, so outside code assigns it through setListener.
     */
    var listener: FragmentListener? = null
        private set

    fun setListener(listener: FragmentListener) {
        this.listener = listener
    }

    /**
     * Each page decides how it reacts when the viewer enters or leaves fullscreen.
     */
    abstract fun fullscreenToggled(isFullscreen: Boolean)

    /** What a page asks of the screen that holds it. */
    interface FragmentListener {
        fun fragmentClicked()

        // Reports back a Boolean to the page that finished playing.
        fun videoEnded(): Boolean

        fun goToPrevItem()

        fun goToNextItem()

        fun isSlideShowActive(): Boolean
    }

    /** The extended details chosen in the settings, one a line. */
    protected fun getMediumExtendedDetails(medium: Medium): String {
        // A missing file gives an empty string, which showExtendedDetails treats as nothing to
        // show.
        val file = File(medium.path)
        if (!file.exists()) return ""
        // This is a bit mask. Each EXT_ flag that is set adds one line, in the fixed order below
        // and not in the order of the flags.
        val details = requireContext().config.extendedDetails
        val lines = ArrayList<String>()
        // The EXIF data is read only when a chosen detail needs it. A file that cannot be parsed
        // gives null, and every EXIF-based line is then skipped.
        val exif = if (details and (EXT_CAMERA_MODEL or EXT_EXIF_PROPERTIES or EXT_GPS or EXT_RESOLUTION) != 0) {
            try {
                ExifInterface(medium.path)
            } catch (e: Exception) {
                null
            }
        }
        else {
            null
        }
        if (details and EXT_NAME != 0) lines.add(medium.name)
        if (details and EXT_PATH != 0) lines.add(medium.parentPath)
        // Uses the platform's short size format for the current locale, taking the size from the
        // file on disk rather than from the medium.
        if (details and EXT_SIZE != 0) lines.add(android.text.format.Formatter.formatShortFileSize(requireContext(), file.length()))
        if (details and EXT_RESOLUTION != 0) {
            // The resolution comes from EXIF tags only. A missing tag reads as 0, and then the
            // line is left out rather than showing 0 x 0.
            val w = exif?.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0) ?: 0
            val h = exif?.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0) ?: 0
            if (w > 0 && h > 0) lines.add("$w x $h")
        }
        if (details and EXT_LAST_MODIFIED != 0) lines.add(DateFormat.getDateTimeInstance().format(Date(file.lastModified())))
        // A taken time of 0 or less is treated as unknown and left out.
        if (details and EXT_DATE_TAKEN != 0 && medium.taken > 0) lines.add(DateFormat.getDateTimeInstance().format(Date(medium.taken)))
        if (details and EXT_CAMERA_MODEL != 0) exif?.getAttribute(ExifInterface.TAG_MODEL)?.let { lines.add(it) }
        if (details and EXT_EXIF_PROPERTIES != 0) {
            // Each raw EXIF string gets its prefix or suffix, such as "F/" or "mm". Absent tags
            // drop out, and when none are present the whole line is skipped.
            val parts = listOfNotNull(
                exif?.getAttribute(ExifInterface.TAG_F_NUMBER)?.let { "F/$it" },
                exif?.getAttribute(ExifInterface.TAG_FOCAL_LENGTH)?.let { "${it}mm" },
                exif?.getAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS)?.let { "ISO-$it" }
            )
            if (parts.isNotEmpty()) lines.add(parts.joinToString("  "))
        }
        // latLong holds the latitude then the longitude, or is null when the file has no GPS tags.
        if (details and EXT_GPS != 0) exif?.latLong?.let { lines.add("${it[0]}, ${it[1]}") }
        return lines.joinToString("\n")
    }

    /** Shows or hides the extended details over the page, as the settings and fullscreen say. */
    protected fun showExtendedDetails(view: TextView, medium: Medium, isFullscreen: Boolean) {
        val config = requireContext().config
        val text = if (config.showExtendedDetails) getMediumExtendedDetails(medium) else ""
        view.text = text
        // The details are hidden when there is nothing to show, or in fullscreen when the settings
        // ask to hide them there.
        view.visibility = if (text.isNotEmpty() && !(isFullscreen && config.hideExtendedDetails)) android.view.View.VISIBLE else android.view.View.GONE
    }
}
