/*
 * Wraps one of eight result handlers as a one-argument function, holding four captured values
 * until the result arrives. On invoke the captured values are cast in field order and the incoming
 * value is cast last. The type that value must have therefore depends on kind: an AlertDialog for
 * kind 0 and every kind outside 0 to 6, a Boolean for kinds 1, 2, 5 and 6, an OutputStream for
 * kind 3 and a LinkedHashMap for kind 4.
 */
package app.dispatch

import android.graphics.Bitmap
import com.welbetor.gallery.pro.converters.RubricConverter
import com.welbetor.gallery.pro.databinding.ReadmeChangingBinding
import com.welbetor.gallery.pro.extensions.ActivityKt
import com.welbetor.gallery.pro.poser.ArchivePoser
import com.welbetor.gallery.pro.readme.ChangingReadme
import com.welbetor.genralpart.databinding.ReadmeManageSetupBinding
import com.welbetor.genralpart.events.OrdinaryEvent
import com.welbetor.genralpart.poser.FileDirItem
import com.welbetor.genralpart.readme.ManageSetupReadme
import com.google.android.material.textfield.TextInputEditText
import androidx.appcompat.app.AlertDialog
import java.io.File
import java.io.OutputStream
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.jvm.functions.Function0

/**
 * Single-argument callback that passes its argument, together with the
 * captured [owner], [first], [second] and [third], to the handler chosen by
 * [kind].
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
class ReadmeResultDispatcher(
    val owner: Any,
    val first: Any,
    val second: Any,
    val third: Any,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * A value of the wrong type, or null where the handler's type is not nullable, makes the cast
     * throw instead of reaching the handler.
     */
    @Suppress("LongMethod", "MagicNumber", "NestedBlockDepth")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> ChangingReadme.onDialogReady(
            owner as ReadmeChangingBinding,
            first as ChangingReadme,
            second as TextInputEditText,
            third as TextInputEditText,
            value as AlertDialog,
        )

        1 -> RubricConverter.moveFolderIfGranted(
            owner as RubricConverter,
            first as File,
            second as ArchivePoser,
            third as String,
            value as Boolean
        )

        2 -> ActivityKt.resizeInPlaceIfGranted(
            owner as OrdinaryEvent,
            first as File,
            second as Map<*, *>,
            third as Function0<*>,
            value as Boolean
        )

        // Here owner is itself a one-argument function and is handed on to writeBitmap with the
        // bitmap, the target file and the shared ObjectRef.
        3 -> ActivityKt.writeBitmap(
            owner as (Any?) -> Any?,
            first as Bitmap,
            second as File,
            third as kotlin.jvm.internal.Ref.ObjectRef<*>,
            value as OutputStream
        )

        4 -> OrdinaryEvent.onItemsMapped(
            owner as OrdinaryEvent,
            first as ArrayList<*>,
            second as String,
            third as kotlin.jvm.internal.Ref.IntRef,
            value as LinkedHashMap<*, *>
        )

        5 -> com.welbetor.genralpart.extensions.onListResult(
            owner as OrdinaryEvent,
            first as List<*>,
            second as (Any?, Any?) -> Any?,
            third as String,
            value as Boolean
        )

        // As in kind 3, owner is a function; the OrdinaryEvent sits in first rather than owner.
        6 -> com.welbetor.genralpart.extensions.onFileDirResult(
            owner as (Any?) -> Any?,
            first as OrdinaryEvent,
            second as FileDirItem,
            third as File,
            value as Boolean
        )

        else -> ManageSetupReadme.onDialogReady(
            owner as ReadmeManageSetupBinding,
            first as ManageSetupReadme,
            second as kotlin.jvm.internal.Ref.ObjectRef<String>,
            third as (String, String) -> Unit,
            value as AlertDialog,
        )
    }
}
