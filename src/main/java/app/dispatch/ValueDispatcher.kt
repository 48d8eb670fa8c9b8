/*
 * Funnels sixteen different value callbacks through one Function1 class. The owner and two extra
 * arguments are captured when the object is built, and the value arrives later through invoke. The
 * selector picks the branch: 0 to 14 each choose one target, and any other number falls to the
 * ManageSetupReadme branch. Each branch casts the captured objects to the types its target
 * expects, so a selector that does not match its arguments fails with a ClassCastException when
 * invoked, not when built.
 */
package app.dispatch

import com.welbetor.gallery.pro.converters.RubricConverter
import com.welbetor.gallery.pro.databinding.ReadmeChangingWithBinding
import com.welbetor.gallery.pro.events.LookEvent
import com.welbetor.gallery.pro.events.PrimaryEvent
import com.welbetor.gallery.pro.events.RepostEvent
import com.welbetor.gallery.pro.poser.ArchivePoser
import com.welbetor.gallery.pro.readme.ChangingWithReadme
import com.welbetor.genralpart.databinding.ReadmeEditingItemBinding
import com.welbetor.genralpart.databinding.ReadmeEditingItemsBinding
import com.welbetor.genralpart.databinding.ReadmeManageSetupBinding
import com.welbetor.genralpart.dynamic.DuplicateDynamic
import com.welbetor.genralpart.events.OrdinaryEvent
import com.welbetor.genralpart.extensions.handleFileItemResult
import com.welbetor.genralpart.extensions.handlePathResult
import com.welbetor.genralpart.poser.FileDirItem
import com.welbetor.genralpart.readme.EditingItemReadme
import com.welbetor.genralpart.readme.EditingItemsReadme
import com.welbetor.genralpart.readme.FilePinReadme
import com.welbetor.genralpart.readme.ManageSetupReadme
import androidx.appcompat.app.AlertDialog
import kotlin.Function1
import kotlin.jvm.internal.Ref
import java.io.ByteArrayOutputStream
import java.io.OutputStream

/** Value-taking callback whose [selector] picks which captured call receives the value. */
class ValueDispatcher(
    val owner: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val selector: Int,
) : Function1<Any?, Any?> {
    /**
     * The when is the expression body, so invoke returns whatever the chosen target call returns.
     */
    override fun invoke(value: Any?): Any? = when (selector) {
        // The picked value must be a non-null String, and the shared Ref.ObjectRef is passed
        // through unchanged.
        0 -> ChangingWithReadme.onTextPicked(owner as ReadmeChangingWithBinding, firstArg as ChangingWithReadme, secondArg as Ref.ObjectRef<*>, value as String)
        1 -> DuplicateDynamic.onItemsFound(owner as String, firstArg as DuplicateDynamic, secondArg as FileDirItem, value as ArrayList<Any?>)
        // Branches 2, 5, 6, 7, 8, 10, 11 and 14 take a Boolean value, so they can only be invoked
        // with true or false.
        2 -> RubricConverter.moveFoldersIfGranted(owner as RubricConverter, firstArg as String, secondArg as ArrayList<Any?>, value as Boolean)
        // Both folder strings are fixed when the object is built, and only the third string comes
        // from the value.
        3 -> RubricConverter.renameFolder(owner as RubricConverter, firstArg as String, secondArg as String, value as String)
        4 -> RubricConverter.pinFolderShortcut(owner as RubricConverter, firstArg as ArchivePoser, secondArg as String, value as String)
        5 -> LookEvent.onFileItemResult(owner as LookEvent, firstArg as FileDirItem, secondArg as String, value as Boolean)
        6 -> LookEvent.onPathResult(owner as LookEvent, firstArg as String, secondArg as String, value as Boolean)
        7 -> PrimaryEvent.onItemsResult(owner as PrimaryEvent, firstArg as ArrayList<Any?>, secondArg as String, value as Boolean)
        8 -> PrimaryEvent.onListsResult(owner as PrimaryEvent, firstArg as ArrayList<Any?>, secondArg as ArrayList<Any?>, value as Boolean)
        // The output stream is supplied at call time, while the ByteArrayOutputStream and the
        // nested callback are captured up front.
        9 -> RepostEvent.writeToStream(owner as ByteArrayOutputStream, firstArg as Function1<Any?, Any?>, secondArg as String, value as OutputStream)
        // Branches 10 and 11 pass a captured Function1 on to the path and file-item handlers.
        10 -> handlePathResult(owner as OrdinaryEvent, firstArg as String, secondArg as Function1<Any?, Any?>, value as Boolean)
        11 -> handleFileItemResult(owner as OrdinaryEvent, firstArg as FileDirItem, secondArg as Function1<Any?, Any?>, value as Boolean)
        // Branches 12 and 13 share a Ref.BooleanRef with their dialog code, and the value must be
        // the AlertDialog.
        12 -> EditingItemReadme.onDialogReady(owner as ReadmeEditingItemBinding, firstArg as Ref.BooleanRef, secondArg as EditingItemReadme, value as AlertDialog)
        13 -> EditingItemsReadme.onDialogReady(owner as ReadmeEditingItemsBinding, firstArg as Ref.BooleanRef, secondArg as EditingItemsReadme, value as AlertDialog)
        14 -> FilePinReadme.onPinResult(owner as FilePinReadme, firstArg as String, secondArg as Function1<Any?, Any?>, value as Boolean)
        else -> ManageSetupReadme.onSetupValuePicked(owner as ReadmeManageSetupBinding, firstArg as ManageSetupReadme, secondArg as Ref.ObjectRef<String>, value as String)
    }
}
