package app.offer

import android.text.format.DateUtils
import coresdk.CoreSdk
import kotlinx.coroutines.delay
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime

// Ticks once a second until the stored end time, then signals that it is over
internal suspend fun InAppPurchaseViewModel.countdownTimerCoroutine() {
    val finishTime = CoreSdk.getInstance().markStart()
    var currentTime = LocalDateTime.now()

    while (currentTime.isBefore(finishTime)) {
        currentTime = currentTime.plusSeconds(1L)
        val currentDuration = Duration.between(currentTime, finishTime)
        // Whole seconds are shown as elapsed time, e.g. 90 s becomes "01:30".
        planFlag.emit(DateUtils.formatElapsedTime(currentDuration.toMillis() / 1000L))
        delay(1000L)
    }
    // Emitted once, only after the loop ends.
    retryEvents.emit(Unit)
}
