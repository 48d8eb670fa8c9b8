/*
 * Packs a numeric kind, a target and an argument into one Runnable, so many different callbacks
 * can be posted to a handler or executor through a single class. When run, the kind picks a branch
 * that casts target and argument to the types that branch expects and forwards them. A mismatched
 * pair therefore fails with a ClassCastException only when the task runs, not when it is built.
 * Kinds 0 to 28 have their own branches, and any other value falls to the final branch.
 */
package app.dispatch

import androidx.media3.exoplayer.DecoderCounters
import exoplayer.PlaybackUpdate
import exoplayer.PlayerEvent
import exoplayer.PlayerImpl
import exoplayer.PlayerInfo
import exoplayer.PlaylistTimeline
import androidx.media3.exoplayer.PlayerMessage
import exoplayer.SizeChangedEvent
import exoplayer.SourceHolder

import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import source.ProgressivePeriod

import androidx.media3.common.Timeline
import androidx.media3.common.VideoSize

import androidx.media3.common.util.Assertions
import mediautil.ValueConsumer

import crashlytics.CrashlyticsController
import crashlytics.CrashlyticsCore
import exoplayer.AnalyticsEvent
import crashreport.SessionReporter
import crashmetadata.MetadataStore
import crashsend.ReportSender

import transport.SendPriority
import transportruntime.TransportService
import transportruntime.TransportTarget

import androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig
import renderer.AudioTrackRenderer
import renderer.DispatchEventTask
import renderer.RendererEventDispatcher
import holder.RendererHolder

import androidx.core.content.res.ResourcesCompat.FontCallback
import mapstore.MapStore
import pathload.PathLoader
import extractor.SeekIndex
import extractor.UnseekableIndex

import android.graphics.Bitmap
import android.graphics.Typeface
import android.util.Log
import android.view.MotionEvent
import android.webkit.WebView

import androidx.media3.exoplayer.ExoPlaybackException

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.welbetor.gallery.pro.converters.RubricConverter
import com.welbetor.gallery.pro.events.FindEvent
import com.welbetor.gallery.pro.events.PhotoVideoEvent
import com.welbetor.gallery.pro.events.PrimaryEvent
import com.welbetor.gallery.pro.events.RepostEvent
import com.welbetor.gallery.pro.events.SecretFolderEvent
import com.welbetor.gallery.pro.readme.PinDirectoryReadme
import com.welbetor.gallery.pro.readme.PinMediumReadme

import java.util.Arrays
import java.util.concurrent.CountDownLatch

/**
 * kind selects the branch in run; target and argument stay untyped here and are only cast inside
 * that branch.
 */
class DispatchTask(val kind: Int, val target: Any?, val argument: Any?) : Runnable {

    /**
     * Fixes kind 25, so run hands the results list to FindEvent.onResultsLoaded.
     */
    constructor(event: FindEvent, results: ArrayList<*>) : this(25, event, results)

    override fun run() {
        when (kind) {
            0 -> PinDirectoryReadme.onDirectoriesLoaded(
                target as PinDirectoryReadme,
                argument as ArrayList<*>
            )

            1 -> PinMediumReadme.onMediaLoaded(target as PinMediumReadme, argument as ArrayList<*>)

            2 -> (target as CrashlyticsController).openSession(argument as String, false)

            // Persists the argument Throwable as a non-fatal event for the current session, but
            // only while the controller's exception handler is absent or not already handling an
            // exception.
            3 -> {
                val controller = (target as CrashlyticsCore).controller
                val thread = Thread.currentThread()
                val currentTimeMillis = System.currentTimeMillis()
                val exceptionHandler = controller.exceptionHandler
                if (exceptionHandler == null || !exceptionHandler.isHandlingException.get()) {
                    // persistEvent receives whole seconds, so 12345678 ms becomes 12345.
                    val timestampSeconds = currentTimeMillis / 1000L
                    val sessionId = controller.currentSessionId()
                    // With no open session the event is dropped and only a warning is logged.
                    if (sessionId == null) {
                        Log.w(
                            "FirebaseCrashlytics",
                            "Tried to write a non-fatal exception while no session was open.", null
                        )
                    } else {
                        val reporter = controller.sessionReporter
                        val message = "Persisting non-fatal event for session ".plus(sessionId)
                        // The message string is always built, but it is only logged when verbose
                        // logging is enabled for the tag.
                        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                            Log.v("FirebaseCrashlytics", message, null)
                        }
                        reporter.persistEvent(timestampSeconds, thread, argument as Throwable, sessionId, "error", false)
                    }
                }
            }

            // Applies a playback update from the internal player. Acks are counted down first, and
            // the new playback info is published only once no operations remain pending; earlier
            // updates only record discontinuity data.
            4 -> {
                val player = target as PlayerImpl
                val update = argument as PlaybackUpdate
                // Example: 3 pending acks and an update carrying 2 leaves 1, so this info is not
                // applied; a later update carrying 1 brings the count to 0 and is applied.
                player.pendingOperationAcks -= update.operationAcks
                val pendingAcks = player.pendingOperationAcks
                // The discontinuity is remembered even when this update's info is not applied, so
                // it is reported with the update that brings the count to zero.
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                if (pendingAcks == 0) {
                    val info = update.playbackInfo as PlayerInfo
                    val timeline = info.timeline
                    // Going from a non-empty to an empty timeline resets the masking window index
                    // and position.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingWindowPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        val timelines = Arrays.asList(*(timeline as PlaylistTimeline).timelines)
                        // The playlist timeline must have one child per media source holder; the
                        // state check throws if the counts differ, before each holder receives its
                        // child by index.
                        Assertions.checkState(timelines.size == player.mediaSourceHolders.size)
                        for (i in 0 until timelines.size) {
                            (player.mediaSourceHolders[i] as SourceHolder).timeline = timelines[i] as Timeline
                        }
                    }
                    // A pending discontinuity is suppressed when period and position match the
                    // current info. For a content period the position is moved from period to
                    // window time by adding the period's offset in its window, e.g. 2000000 µs
                    // plus an offset of 500000 µs gives 2500000.
                    var positionDiscontinuity = true
                    // This sentinel value stays when no discontinuity is reported.
                    var discontinuityPositionUs = -9223372036854775807L
                    if (player.pendingDiscontinuity) {
                        if (info.periodId == player.playbackInfo.periodId &&
                            info.contentPositionUs == player.playbackInfo.positionUs
                        ) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            if (!timeline.isEmpty() && !info.periodId.isAd()) {
                                val periodId = info.periodId
                                val contentPositionUs = info.contentPositionUs
                                val periodUid = periodId.periodUid
                                val period = player.period
                                // Fills the player's reusable period object for this uid; the
                                // offset is read from it on the next line.
                                timeline.getPeriodByUid(periodUid, period)
                                discontinuityPositionUs = contentPositionUs + period.positionInWindowUs
                            } else {
                                // Ad periods and empty timelines use the content position
                                // unchanged.
                                discontinuityPositionUs = info.contentPositionUs
                            }
                        }
                    } else {
                        positionDiscontinuity = false
                        discontinuityPositionUs = -9223372036854775807L
                    }
                    // Cleared before updatePlaybackInfo, so the next batch of updates starts
                    // without a pending discontinuity.
                    player.pendingDiscontinuity = false
                    player.updatePlaybackInfo(
                        info, 1, positionDiscontinuity,
                        player.pendingDiscontinuityReason, discontinuityPositionUs, -1
                    )
                }
            }

            // Delivers a player message on this thread; markAsProcessed runs in finally, so the
            // message is marked processed even when handleMessage throws.
            5 -> {
                val message = argument as PlayerMessage
                try {
                    // Entering and leaving the message's monitor gives a happens-before edge with
                    // writes made under the same lock by other threads, so its fields are read up
                    // to date.
                    synchronized(message) {}
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        message.markAsProcessed(true)
                    }
                } catch (e: ExoPlaybackException) {
                    androidx.media3.common.util.Log.e(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.", e
                    )
                    // The checked playback exception is rethrown unchecked, since Runnable.run
                    // cannot declare it.
                    throw RuntimeException(e)
                }
            }

            6 -> {
                // Writes the argument list to the reporter's metadata store under the reporter's
                // session id.
                val reporter = target as SessionReporter
                (reporter.store as MetadataStore).writeEntries(reporter.sessionId as String, argument as List<*>)
            }

            7 -> {
                val dispatcher = target as RendererEventDispatcher
                val counters = argument as DecoderCounters
                // The empty synchronized block makes writes to the counters made under their lock
                // visible before the event is sent; the counters themselves are not passed on.
                synchronized(counters) {}
                val listener = dispatcher.listener
                val analytics = listener.player.analyticsCollector
                analytics.sendEvent(
                    analytics.eventTimeFor(analytics.queueTracker.readingPeriodId as MediaPeriodId),
                    1013, PlayerEvent(24)
                )
            }

            8 -> {
                val config = argument as AudioTrackConfig
                // Reposts the config to the audio renderer's event handler as a DispatchEventTask
                // of kind 2; nothing is posted when the dispatcher has no handler.
                val dispatcher = ((target as RendererHolder).owner as AudioTrackRenderer).eventDispatcher
                val handler = dispatcher.handler
                if (handler != null) {
                    handler.post(DispatchEventTask(dispatcher, config, 2))
                }
            }

            9 -> {
                // Asks the transport runtime to upload for the transport's context at the highest
                // priority, then counts down the latch so a thread waiting on it can continue.
                val sender = target as ReportSender
                try {
                    val transport = sender.transport
                    val priority = SendPriority.HIGHEST
                    val context = (transport.transportContext as TransportTarget).withPriority(priority)
                    TransportService.getInstance().uploader.upload(context, 1)
                } catch (e: Exception) {
                    // The latch is released whether or not the upload could be started
                }
                (argument as CountDownLatch).countDown()
            }

            10 -> (target as ValueConsumer).accept(argument)

            11 -> {
                // Applies a seek index from the extractor to a progressive period.
                val period = target as ProgressivePeriod
                val seekIndex = argument as SeekIndex
                // When ICY headers are present the period gets an unseekable index with the
                // sentinel duration in place of the extractor's index.
                period.seekMap = if (period.icyHeaders == null) seekIndex else UnseekableIndex(-9223372036854775807L)
                period.durationUs = seekIndex.getDurationUs()
                // Live only when the length is unknown and the index reports the sentinel
                // duration; dataType is then 7 instead of 1.
                val isLive = !period.isLengthKnown && seekIndex.getDurationUs() == -9223372036854775807L
                period.isLive = isLive
                period.dataType = if (isLive) 7 else 1
                // A prepared period reports the new duration, seekability and live flag to its
                // listener; an unprepared one calls maybeFinishPrepare instead.
                if (period.prepared) {
                    val durationUs = period.durationUs
                    val seekable = seekIndex.isSeekable()
                    val live = period.isLive
                    period.listener.onSourceInfoRefreshed(durationUs, seekable, live)
                } else {
                    period.maybeFinishPrepare()
                }
            }

            12 -> (target as FontCallback).onFontRetrieved(argument as Typeface)

            13 -> MapStore.applyEntries(target as MapStore, argument as HashMap<String, String>)

            14 -> PathLoader.load(target as PathLoader, argument as String)

            15 -> {
                val dispatcher = target as RendererEventDispatcher
                val player = dispatcher.listener.player
                // Wraps the new video size and sends it to the player's listeners as event 25.
                val event = SizeChangedEvent(argument as VideoSize)
                player.listeners.sendEvent(25, event)
            }

            16 -> {
                val dispatcher = target as RendererEventDispatcher
                val counters = argument as DecoderCounters
                // Same visibility step as kind 7, but here the counters are passed along with the
                // event time.
                synchronized(counters) {}
                val listener = dispatcher.listener
                val analytics = listener.player.analyticsCollector
                val eventTime = analytics.eventTimeFor(analytics.queueTracker.readingPeriodId as MediaPeriodId)
                analytics.sendEvent(eventTime, 1020, AnalyticsEvent(12, eventTime, counters))
            }

            17 -> {
                // Enqueues the runnable and then drains the queue; a full queue throws instead of
                // dropping the runnable.
                val queue = target as lifecycle.DispatchQueue
                val runnable = argument as Runnable
                if (!queue.queue.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                queue.drainQueue()
            }

            18 -> {
                val command = target as Runnable
                val executor = argument as room.TransactionExecutor
                // scheduleNext is reached even when the command throws, because it runs in
                // finally.
                try {
                    command.run()
                } finally {
                    executor.scheduleNext()
                }
            }

            // Kinds 19 to 24 forward target and argument unchanged to static methods on the
            // target's class.
            19 -> AppLovinFullscreenActivity.b(
                target as AppLovinFullscreenActivity,
                argument as Long
            )

            20 -> com.applovin.impl.adview.a_2.o(target as com.applovin.impl.adview.a_2, argument as AppLovinAd)

            21 -> com.applovin.impl.adview.a_2.a(target as com.applovin.impl.adview.a_2, argument as MotionEvent)

            22 -> com.applovin.impl.adview.a_2.t(target as com.applovin.impl.adview.a_2, argument as WebView)

            23 -> com.applovin.impl.sdk.nativeAd.b_2.e(
                target as com.applovin.impl.sdk.nativeAd.b_2,
                argument as AppLovinNativeAdImpl
            )

            24 -> AppLovinAdapterAdViewListener.a(
                target as AppLovinAdapterAdViewListener,
                argument as AppLovinAd
            )

            // Kinds 25 to 28 pass the argument to a static callback on the target's event class.
            25 -> FindEvent.onResultsLoaded(target as FindEvent, argument as ArrayList<*>)
            26 -> PhotoVideoEvent.onPathReady(target as PhotoVideoEvent, argument as String)
            27 -> PrimaryEvent.onConverterReady(target as PrimaryEvent, argument as RubricConverter)
            28 -> RepostEvent.onBitmapReady(target as RepostEvent, argument as Bitmap)

            else -> {
                // Every kind not matched above, including negative values, lands here and is
                // treated as a SecretFolderEvent with an item list.
                SecretFolderEvent.onItemsLoaded(target as SecretFolderEvent, argument as ArrayList<*>)
            }
        }
    }
}
