package ads

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Runs once the activity is created; for now it only notes the created screen. */
class ActivityCreatedCoroutine(
    val controller: AdManager,
    val activity: AppCompatActivity,
    // Always null: the block is launched afresh, not resumed.
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Log.d("AdManager", "created ${activity.javaClass.simpleName}")
    }
}
