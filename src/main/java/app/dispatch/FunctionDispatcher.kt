/*
 * Packs the arguments of one deferred call into a zero-argument function, so the call can be
 * handed around and run later. Each public constructor fixes the kind and spreads its five
 * arguments over the shared fields target, payload, event, arg and extra, in a slot layout that
 * differs per kind. invoke reads the same slots back and passes them to the handler in the
 * constructor's parameter order. The last constructor takes its kind from the caller and is the
 * only way to reach kinds 2 and 3.
 */
package app.dispatch

import android.content.pm.ShortcutManager
import android.graphics.Point
import android.graphics.drawable.Drawable
import com.welbetor.gallery.pro.converters.RubricConverter
import com.welbetor.gallery.pro.events.LookEvent
import com.welbetor.gallery.pro.extensions.ActivityKt
import com.welbetor.gallery.pro.poser.ArchivePoser
import com.welbetor.gallery.pro.poser.Medium
import com.welbetor.gallery.pro.readme.ResizeMultipleImagesReadme
import com.welbetor.genralpart.events.OrdinaryEvent
import androidx.documentfile.provider.DocumentFile
import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.jvm.functions.Function0

/**
 * Zero-argument function that runs one of several deferred actions, chosen by
 * [kind], with the values captured by its constructors.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName", "LongParameterList")
class FunctionDispatcher private constructor(
    val kind: Int,
    val target: Any?,
    val payload: Serializable?,
    val event: Any?,
    val arg: Any?,
    val extra: Any?,
) : () -> Any? {

    constructor(
        readme: ResizeMultipleImagesReadme,
        items: ArrayList<*>,
        event: OrdinaryEvent,
        results: ArrayList<*>,
        map: LinkedHashMap<*, *>,
    ) : this(0, readme, items, event, results, map)

    /**
     * A call passing an ArrayList second and a LinkedHashMap last matches both overloads; it
     * resolves to the more specific one above and gets kind 0. Here the ArrayList goes into
     * payload because that field is typed Serializable, and the List goes into arg.
     */
    constructor(
        readme: ResizeMultipleImagesReadme,
        list: List<*>,
        event: OrdinaryEvent,
        items: ArrayList<*>,
        map: Map<*, *>,
    ) : this(1, readme, items, event, list, map)

    constructor(
        event: OrdinaryEvent,
        document: DocumentFile,
        first: String,
        callback: (Any?, Any?) -> Any?,
        second: String,
    ) : this(6, document, first, event, callback, second)

    constructor(
        event: OrdinaryEvent,
        path: String,
        callback: Function0<*>,
        size: Point,
        name: String,
    ) : this(4, path, name, event, size, callback)

    constructor(
        event: OrdinaryEvent,
        items: ArrayList<*>,
        path: String,
        ref: kotlin.jvm.internal.Ref.IntRef,
        map: LinkedHashMap<*, *>,
    ) : this(5, path, items, event, ref, map)

    /**
     * The caller must pass kind 2 with a RubricConverter owner and ArchivePoser item, or kind 3
     * with a LookEvent owner and Medium item. The drawable is stored in the event field. Any other
     * kind makes invoke cast these values to another handler's types.
     */
    constructor(
        owner: Any,
        label: String,
        item: Any,
        drawable: Drawable,
        manager: ShortcutManager,
        kind: Int,
    ) : this(kind, owner, label, drawable, item, manager)

    /**
     * A kind with no branch of its own, negative ones included, falls to the document-action
     * branch at the end, which the DocumentFile constructor sets up as kind 6.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> ResizeMultipleImagesReadme.resizeImages(
            target as ResizeMultipleImagesReadme,
            payload as ArrayList<*>,
            event as OrdinaryEvent,
            arg as ArrayList<*>,
            extra as LinkedHashMap<*, *>
        )
        1 -> ResizeMultipleImagesReadme.resizeImageList(
            target as ResizeMultipleImagesReadme,
            arg as List<*>,
            event as OrdinaryEvent,
            payload as ArrayList<*>,
            extra as Map<*, *>
        )
        2 -> RubricConverter.addShortcut(
            target as RubricConverter, payload as String, arg as ArchivePoser, event as Drawable, extra as ShortcutManager
        )
        3 -> LookEvent.addShortcut(
            target as LookEvent, payload as String, arg as Medium, event as Drawable, extra as ShortcutManager
        )
        4 -> ActivityKt.resizeImage(
            event as OrdinaryEvent, target as String, extra as Function0<*>, arg as Point, payload as String
        )
        5 -> OrdinaryEvent.onItemsReady(
            event as OrdinaryEvent,
            payload as ArrayList<*>,
            target as String,
            arg as kotlin.jvm.internal.Ref.IntRef,
            extra as LinkedHashMap<*, *>
        )
        else -> com.welbetor.genralpart.extensions.runDocumentAction(
            event as OrdinaryEvent, target as DocumentFile, payload as String, arg as (Any?, Any?) -> Any?, extra as String
        )
    }


}
