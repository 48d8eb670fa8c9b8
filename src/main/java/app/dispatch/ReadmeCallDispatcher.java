/*
 * Collapses nineteen unrelated single-argument callbacks from dialogs, converters, events and
 * context extensions into one Function1 type. Each instance fixes a kind plus two untyped captured
 * values. invoke casts target, argument and the incoming value to what that kind's handler needs,
 * then calls it. Nothing checks that kind and the stored objects agree, so a mismatch shows up
 * only when invoke runs, as a ClassCastException.
 */
package app.dispatch;

import android.content.Context;

import com.welbetor.gallery.pro.converters.DigitalConverter;
import com.welbetor.gallery.pro.converters.RubricConverter;
import com.welbetor.gallery.pro.converters.TryingHiddenFolderConverter;
import com.welbetor.gallery.pro.databinding.ReadmeAutoSlideBinding;
import com.welbetor.gallery.pro.databinding.ReadmeStaticRatioBinding;
import com.welbetor.gallery.pro.events.LookEvent;
import com.welbetor.gallery.pro.events.PrimaryEvent;
import com.welbetor.gallery.pro.events.RepostEvent;
import com.welbetor.gallery.pro.extensions.ContextKt;
import com.welbetor.gallery.pro.poser.FilterItem;
import com.welbetor.gallery.pro.readme.AutoSlideReadme;
import com.welbetor.gallery.pro.readme.PinDirectoryReadme;
import com.welbetor.gallery.pro.readme.StaticRatioReadme;
import com.welbetor.genralpart.databinding.ReadmeEditingBinding;
import com.welbetor.genralpart.databinding.ReadmeIntegrityBinding;
import com.welbetor.genralpart.databinding.ReadmeMakeNewFoldBinding;
import com.welbetor.genralpart.poser.FileDirItem;
import com.welbetor.genralpart.readme.DesclaimerReadme;
import com.welbetor.genralpart.readme.EditingReadme;
import com.welbetor.genralpart.readme.FilePinReadme;
import com.welbetor.genralpart.readme.MakeNewFoldReadme;
import com.welbetor.genralpart.readme.integrityReadme;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Routes invoke() to one of the callback bodies below, chosen by kind; the captured
// target and argument live on the instance.
public final class ReadmeCallDispatcher implements Function1 {
    public final int kind;
    /**
     * Usually an instance of the handler's own class. Kinds 2 and 17 store a view binding here
     * instead, kind 4 a Function1, and kinds 11 and 12 a Context.
     */
    public final Object target;
    /**
     * Its type ranges across bindings, collections, String paths and a Function0. Kind 16 passes
     * it to FilePinReadme without any cast.
     */
    public final Object argument;

    public ReadmeCallDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                // Kind 0 passes value through uncast, leaving the AutoSlideReadme handler to
                // interpret it.
                return AutoSlideReadme.onDialogResult((AutoSlideReadme) target, (ReadmeAutoSlideBinding) argument, value);
            case 1:
                return PinDirectoryReadme.onDialogCreated(
                    (PinDirectoryReadme) target,
                    (androidx.appcompat.app.AlertDialog.Builder) argument,
                    (androidx.appcompat.app.AlertDialog) value);
            case 2:
                // Kinds 2 and 17 put the binding in target and the readme in argument, the reverse
                // of kind 0, kind 15 and the default branch.
                return StaticRatioReadme.onDialogCreated(
                    (ReadmeStaticRatioBinding) target,
                    (StaticRatioReadme) argument,
                    (androidx.appcompat.app.AlertDialog) value);
            case 3:
                return DigitalConverter.onMediumRenamed(
                    (DigitalConverter) target,
                    (String) argument,
                    (String) value);
            case 4:
                // Kinds 4, 5, 6, 8 and 16 unbox value as a Boolean before the call, so a null
                // value throws NullPointerException rather than reaching the handler.
                return RubricConverter.onConfirmResult(
                    (Function1) target,
                    (Collection) argument,
                    ((Boolean) value).booleanValue());
            case 5:
                return TryingHiddenFolderConverter.onConfirmResult(
                    (TryingHiddenFolderConverter) target,
                    (ArrayList) argument,
                    ((Boolean) value).booleanValue());
            case 6:
                return LookEvent.onFileConfirmResult(
                    (LookEvent) target,
                    (FileDirItem) argument,
                    ((Boolean) value).booleanValue());
            case 7:
                return LookEvent.onPathResult(
                    (LookEvent) target,
                    (Function0) argument,
                    (String) value);
            case 8:
                return PrimaryEvent.onPathConfirmResult(
                    (PrimaryEvent) target,
                    (String) argument,
                    ((Boolean) value).booleanValue());
            case 9:
                // Kinds 9 and 12 each take two ArrayLists, the captured one in argument and the
                // fresh one in value. Swapping them at construction would still pass both raw
                // casts and reach the handler in the wrong order.
                return PrimaryEvent.onItemsLoaded(
                    (PrimaryEvent) target,
                    (ArrayList) argument,
                    (ArrayList) value);
            case 10:
                return RepostEvent.onFilterResult(
                    (RepostEvent) target,
                    (FilterItem) argument,
                    (String) value);
            case 11:
                return ContextKt.onPathItemsLoaded(
                    (Context) target,
                    (String) argument,
                    (ArrayList) value);
            case 12:
                return ContextKt.onItemsLoaded(
                    (Context) target,
                    (ArrayList) argument,
                    (ArrayList) value);
            case 13:
                return DesclaimerReadme.onMessageDialogCreated(
                    (DesclaimerReadme) target,
                    (String) argument,
                    (androidx.appcompat.app.AlertDialog) value);
            case 14:
                return DesclaimerReadme.onListDialogCreated(
                    (DesclaimerReadme) target,
                    (List) argument,
                    (androidx.appcompat.app.AlertDialog) value);
            case 15:
                // Kind 15 and the default branch both expect a TabLayout.Tab as value and differ
                // only in their readme and binding types.
                return EditingReadme.onResult(
                    (EditingReadme) target,
                    (ReadmeEditingBinding) argument,
                    (com.google.android.material.tabs.TabLayout.Tab) value);
            case 16:
                return FilePinReadme.onConfirmResult(
                    (FilePinReadme) target,
                    argument,
                    ((Boolean) value).booleanValue());
            case 17:
                return MakeNewFoldReadme.onDialogCreated(
                    (ReadmeMakeNewFoldBinding) target,
                    (MakeNewFoldReadme) argument,
                    (androidx.appcompat.app.AlertDialog) value);
            // Any kind above 17 or below 0 lands here. An unknown kind is therefore cast as
            // integrityReadme and fails unless the stored objects happen to have those types.
            default:
                return integrityReadme.onResult(
                    (integrityReadme) target,
                    (ReadmeIntegrityBinding) argument,
                    (com.google.android.material.tabs.TabLayout.Tab) value);
        }
    }
}
