/*
 * A function object that sets the restart flag to true on a given SharedPreferences editor;
 * committing or applying the edit is left to the caller.
 */
package repository

import android.content.SharedPreferences
import com.zendavia.jedy_core_sdk.data.sources.local.datastore.DataStoreProvider

/** The data store edit RestartActivityCoroutine makes: the restart flag is set. */
class RestartFlagUpdate(
    val arity: Int,
    // Always null: the edit is run afresh, not resumed.
    continuation: Any?
) : (SharedPreferences.Editor) -> Unit {

    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putBoolean(DataStoreProvider.RESTART_FLAG, true)
    }
}
