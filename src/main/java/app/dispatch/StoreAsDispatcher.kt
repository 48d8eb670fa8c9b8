/*
 * Gives StoreAsReadme's dialog-ready and name-entered steps one function type. Both steps receive
 * the same binding, readme and state reference, so a value one step puts in state can be read by
 * the other.
 */
package app.dispatch

import com.welbetor.gallery.pro.databinding.ReadmeStoreAsBinding
import com.welbetor.gallery.pro.readme.StoreAsReadme
import androidx.appcompat.app.AlertDialog

/**
 * Callback for [StoreAsReadme]: kind 0 receives the dialog, any other kind
 * receives a string.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
class StoreAsDispatcher(
    val binding: ReadmeStoreAsBinding,
    val readme: StoreAsReadme,
    val state: kotlin.jvm.internal.Ref.ObjectRef<*>,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val result = value as AlertDialog
            StoreAsReadme.onDialogReady(binding, readme, state, result)
        }
        else -> StoreAsReadme.onNameEntered(binding, readme, state, value as String)
    }
}
