/*
 * Lets one Runnable class stand for thirty posted jobs: a caller pairs a target with a kind, and
 * run casts the target and performs that kind's work. Most kinds forward to a handler on the
 * target's own type. The rest do their work inline: a batched metadata flush, an elapsed-time
 * reset, a countdown step, a side-sheet settle step, a review launch and process lifecycle
 * dispatch. Locks are taken only in the metadata and countdown branches, and only by those
 * branches themselves.
 */
package app.dispatch

import ads.AdFacade
import ads.AdManager
import ads.ReviewStartCoroutine
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.welbetor.gallery.pro.events.FindEvent
import com.welbetor.gallery.pro.events.PhotoVideoEvent
import com.welbetor.gallery.pro.extensions.ActivityKt
import com.welbetor.gallery.pro.readme.PinDirectoryReadme
import com.welbetor.gallery.pro.readme.ResizeMultipleImagesReadme
import com.welbetor.gallery.pro.rubble.VideoRubble
import com.welbetor.genralpart.watch.FingerprintTab
import com.welbetor.genralpart.watch.MyRecyclerView
import com.welbetor.genralpart.watch.MySearchMenu
import com.welbetor.genralpart.watch.MyViewPager
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.revenuecat.purchases.amazon.AmazonBilling
import androidx.appcompat.app.AppCompatActivity
import counter.PendingCounter
import androidx.customview.widget.ViewDragHelper
import latch.CountdownTask
import metadata.KeyMap
import metadata.MetadataKeys
import crashmetadata.MetadataStore
import scheduler.ScheduledTask
import sheet.StateSettler
import storage.StoreRef
import tracking.ElapsedTracker
import tracking.TrackerState
import updates.StateUpdater
import updates.UpdateAction
import worker.WorkerTask
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * Runnable that runs one of several posted tasks on [target], chosen by [kind].
 */
@Suppress(
    "UNCHECKED_CAST", "LocalVariableName",
    "TooGenericExceptionCaught", "NestedBlockDepth",
    "MagicNumber", "MaximumLineLength",
)
/**
 * The kind is fixed at construction, and a target that does not match it fails only when run
 * executes, with a ClassCastException.
 */
class TaskDispatcher(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        // Kinds outside 0 to 28, negative ones included, reach the final branch and must carry an
        // AmazonBilling target.
        when (kind) {
            0 -> PinDirectoryReadme.onRecyclerViewPosted(target as MyRecyclerView)
            1 -> ResizeMultipleImagesReadme.onPosted(target as ResizeMultipleImagesReadme)
            2 -> (target as CarouselLayoutManager).requestLayout()
            // The listener is notified only after update has been called with the current state;
            // 1028 and UpdateAction(6) are passed through unchanged.
            3 -> with(target as StateUpdater) {
                update(currentState(), 1028, UpdateAction(6))
                listener.notifyChanged()
            }
            // Clears the pending-write slot first. Then, under this object's lock, it copies the
            // key map only if the reference is marked as changed, and clears the mark. The copy is
            // taken under the map's own lock and wrapped read-only. The store write happens after
            // both locks are released. An unmarked reference means no copy and no write, so a
            // second run with no new change writes nothing.
            4 -> with(target as MetadataKeys) {
                (pendingWrite as AtomicReference<*>).set(null)
                var snapshot: Map<*, *>? = null
                synchronized(this) {
                    if ((keysRef as AtomicMarkableReference<*>).isMarked) {
                        val keys = (keysRef as AtomicMarkableReference<*>).reference as KeyMap
                        synchronized(keys) { snapshot = Collections.unmodifiableMap(HashMap(keys.map)) }
                        val marked = keysRef as AtomicMarkableReference<KeyMap>
                        marked.set(marked.reference, false)
                    }
                }
                snapshot?.let { s ->
                    val ref = storeRef as StoreRef
                    (ref.store as MetadataStore).writeKeys(ref.name as String, s, writeFlag)
                }
            }
            // Resets only from 300000 ms, five minutes, upward: at 300000 the reset flag is set
            // and the counter zeroed, while at 299999 nothing changes.
            5 -> with(target as ElapsedTracker) {
                if (elapsedMs >= 300000L) {
                    (owner.state as TrackerState).resetRequested = true
                    elapsedMs = 0L
                }
            }
            // A cancelled task returns without touching remaining. Otherwise remaining drops by
            // one: from 1 it reaches 0 and complete runs, and from 0 it becomes -1 and an
            // IllegalStateException is stored as failure instead. The nested lock on the same
            // monitor is reentrant, so it does not block.
            6 -> with(target as CountdownTask) {
                synchronized(lock) {
                    if (cancelled) return@with
                    if (--remaining <= 0) {
                        if (remaining < 0) {
                            val e = IllegalStateException()
                            synchronized(lock) { failure = e }
                        } else {
                            complete()
                        }
                    }
                }
            }
            7 -> WorkerTask.onPosted(target as WorkerTask)
            8 -> ScheduledTask.onPosted(target as ScheduledTask)
            9 -> with(target as PendingCounter) { pending-- }
            10 -> with(target as StateSettler) {
                posted = false
                val sheetBehavior = behavior as SideSheetBehavior<*>
                val dragHelper: ViewDragHelper? = sheetBehavior.viewDragHelper
                // While the drag helper is still settling, settling continues toward targetState.
                // Otherwise targetState goes to setStateInternal only when the state is 2
                // (settling), and in every other case nothing happens.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    settle(targetState)
                } else if (sheetBehavior.state == 2) {
                    sheetBehavior.setStateInternal(targetState)
                }
            }
            // The review coroutine starts only if a current activity exists, is an
            // AppCompatActivity and has the home activity's class name. launchWhenStarted holds
            // the block until that activity's lifecycle is at least STARTED. If any check fails,
            // the run ends with nothing launched.
            11 -> with(target as AdManager) {
                val ref = AdFacade.activityRef
                if (ref != null) {
                    val activity = ref.get() as Activity?
                    if (activity != null && activity is AppCompatActivity &&
                        activity.javaClass.name == getHomeActivityClassName(activity)
                    ) {
                        val scope = (activity as LifecycleOwner).lifecycleScope
                        val block = ReviewStartCoroutine(this, activity, null)
                        scope.launchWhenStarted(block as suspend CoroutineScope.() -> Unit)
                    }
                }
            }
            12 -> with(target as ProcessLifecycleOwner){
                // pauseSent is set when ON_PAUSE is sent. ON_STOP then needs startedCounter to be 0
                // and pauseSent already set, by this run or an earlier one, and stopSent records
                // that it was sent.
                if (resumedCounter == 0) {
                    pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // For example, when both counters are 0, one run sends ON_PAUSE and then ON_STOP.
                // With resumedCounter above 0 and pauseSent still false, ON_STOP is held back even
                // if startedCounter is 0.
                if (startedCounter == 0) {
                    if (pauseSent) {
                        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                        stopSent = true
                    }
                }
            }
            // Kinds 13 to 20 only cast the target and pass it to the named member, with no work of
            // their own here.
            13 -> AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity)
            14 -> com.applovin.exoplayer2.ui.FadingView.hide(target as com.applovin.exoplayer2.ui.FadingView)
            15 -> MessagingServiceImpl.c(target as AppLovinCommunicatorMessage)
            16 -> com.applovin.impl.sdk.b_2.a(target as com.applovin.impl.sdk.b_2)
            17 -> com.applovin.impl.sdk.f_2.a(target as com.applovin.impl.sdk.f_2)
            18 -> com.applovin.impl.sdk.k.b(target as com.applovin.impl.sdk.k)
            19 -> MaxNativeAdView.c(target as MaxNativeAdView)
            20 -> MaxAdPlacer.c(target as MaxAdPlacer)
            21 -> FindEvent.onPosted(target as FindEvent)
            22 -> PhotoVideoEvent.onPosted(target as PhotoVideoEvent)
            23 -> ActivityKt.clearGlideMemory(target as com.bumptech.glide.Glide)
            24 -> VideoRubble.fitSurfaceToVideo(target as VideoRubble)
            25 -> FingerprintTab.onPosted(target as FingerprintTab)
            26 -> MySearchMenu.onPosted(target as MySearchMenu)
            27 -> MyViewPager.onPosted(target as MyViewPager)
            28 -> with(target as com.google.android.material.timepicker.ChipsRefresh) { refresh() }
            else -> AmazonBilling.a(target as AmazonBilling)
        }
    }

}
