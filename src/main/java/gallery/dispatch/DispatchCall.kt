/*
 * Defers one call into the gallery's widgets, converters, screens and file helpers until invoke
 * runs it. caseId picks the call, and first and second are its two captured arguments. Each branch
 * casts them to the types its call takes, so a mismatch with caseId surfaces as a
 * ClassCastException only at invoke time. invoke returns whatever the chosen call returns.
 */
package gallery.dispatch

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.welbetor.gallery.pro.converters.DigitalConverter
import com.welbetor.gallery.pro.converters.DirectoryItemBinding
import com.welbetor.gallery.pro.converters.MediaItemBinding
import com.welbetor.gallery.pro.converters.RubricConverter
import com.welbetor.gallery.pro.databinding.PhotoRubbleBinding
import com.welbetor.gallery.pro.events.DigitalEvent
import com.welbetor.gallery.pro.events.FindEvent
import com.welbetor.gallery.pro.events.FixWallpaperEvent
import com.welbetor.gallery.pro.events.LookEvent
import com.welbetor.gallery.pro.events.PhotoVideoEvent
import com.welbetor.gallery.pro.events.PlainEvent
import com.welbetor.gallery.pro.events.PrimaryEvent
import com.welbetor.gallery.pro.events.RepostEvent
import com.welbetor.gallery.pro.events.SecretFolderEvent
import com.welbetor.gallery.pro.events.SetupEvent
import com.welbetor.gallery.pro.events.WidgetConfigureEvent
import com.welbetor.gallery.pro.extensions.ActivityKt
import com.welbetor.gallery.pro.extensions.ContextKt
import com.welbetor.gallery.pro.poser.FilterItem
import com.welbetor.gallery.pro.poser.Widget
import com.welbetor.gallery.pro.rubble.PhotoRubble
import com.welbetor.gallery.pro.santas.MyWidgetProvider
import com.welbetor.genralpart.events.OrdinaryEvent
import com.welbetor.genralpart.poser.FileDirItem

import java.io.File
import java.io.InputStream
import java.io.OutputStream

import kotlin.jvm.internal.Ref

import com.canhub.cropper.CropImageView

/**
 * caseId values 0 to 28 each name one call; any other value reaches PhotoRubble.showDetails.
 */
class DispatchCall(
    @JvmField val caseId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : () -> Any? {

    /**
     * Sets caseId to 26 and places the Context in second and the list in first, matching the casts
     * of that branch.
     */
    constructor(second: Context, first: ArrayList<*>) : this(26, first, second)

    override fun invoke(): Any? = when (caseId) {
        0  -> MyWidgetProvider.refreshWidgets(first as IntArray, second as Context)
        // The list's element type is not checked at runtime. An ArrayList holding other items
        // passes this cast and fails only when the call reads those items.
        1  -> DigitalConverter.deleteForGood(first as DigitalConverter, second as ArrayList<FileDirItem>)
        2  -> DigitalConverter.applyThumbnailSpacing(first as MediaItemBinding, second as DigitalConverter)
        3  -> DigitalConverter.scrollToMedium(first as Ref.ObjectRef<*>, second as DigitalConverter)
        4  -> RubricConverter.showDragHandle(first as DirectoryItemBinding, second as RubricConverter)
        5  -> DigitalEvent.openViewerAt(first as DigitalEvent, second as String)
        // Here, as in cases 9, 11 and 14, the event object comes in second, after the item, result
        // or callback in first. This is the reverse of cases 5 and 7.
        6  -> DigitalEvent.handleFileDirItem(first as FileDirItem, second as DigitalEvent)
        7  -> FindEvent.search(first as FindEvent, second as String)
        8  -> FindEvent.handleResults(first as FindEvent, second as ArrayList<*>)
        9  -> FixWallpaperEvent.handleResult(first as CropImageView.CropResult, second as FixWallpaperEvent)
        10 -> LookEvent.handleBundle(first as LookEvent, second as Bundle)
        11 -> LookEvent.handleFileDirItem(first as FileDirItem, second as LookEvent)
        12 -> PhotoVideoEvent.handleBundle(first as PhotoVideoEvent, second as Bundle)
        13 -> PlainEvent.rememberCreatedFolder(first as PlainEvent, second as String)
        // Only that first is a no-argument function is checked at runtime, not that it returns a
        // String.
        14 -> PrimaryEvent.runCallback(first as (() -> String), second as PrimaryEvent)
        15 -> PrimaryEvent.handleItemList(first as PrimaryEvent, second as ArrayList<FileDirItem>)
        16 -> RepostEvent.handleItemList(first as RepostEvent, second as ArrayList<ImageView>)
        17 -> RepostEvent.applyFilterItem(first as RepostEvent, second as FilterItem)
        18 -> SecretFolderEvent.hideFolder(first as SecretFolderEvent, second as String)
        19 -> SetupEvent.importSettings(first as SetupEvent, second as String)
        // Case 20 expects the InputStream in first, while case 21 expects the OutputStream in
        // second.
        20 -> SetupEvent.readFromStream(first as InputStream, second as SetupEvent)
        21 -> SetupEvent.writeToStream(first as SetupEvent, second as OutputStream)
        22 -> WidgetConfigureEvent.saveWidget(first as WidgetConfigureEvent, second as Widget)
        23 -> WidgetConfigureEvent.findCover(first as WidgetConfigureEvent, second as String)
        24 -> ActivityKt.rescanItems(first as OrdinaryEvent, second as ArrayList<FileDirItem>)
        25 -> ActivityKt.rescanFile(first as OrdinaryEvent, second as File)
        // Only this branch passes second before first, which is why the secondary constructor
        // stores its Context in second.
        26 -> ContextKt.dropGoneMedia(second as Context, first as ArrayList<FileDirItem>)
        // Only that first is a one-argument function is checked at runtime; its parameter and
        // return types are not.
        27 -> ContextKt.passFavoritePaths(first as (Any?) -> Unit, second as Context)
        28 -> PhotoRubble.playGif(first as PhotoRubbleBinding, second as pl.droidsonroids.gif.GifDrawable)
        else -> PhotoRubble.showDetails(first as PhotoRubble, second as TextView)
    }
}
