/*
 * Lets one object act as many single-method callbacks: Task continuations, suppliers, player
 * listener events, decoder scoring, track info building, FLAC time conversion, paid-ad events,
 * content commits and menu clicks. Each method casts captured to the type it expects. Methods with
 * several behaviours choose one by kind, so a kind paired with the wrong captured value fails with
 * a ClassCastException only when the method is called. The remaining methods ignore kind and
 * always treat captured the same way. The object holds no mutable state of its own; its changes
 * land on listeners or on objects reached through captured.
 */
package app.tasks

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.MenuItem

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.media3.common.AudioAttributes
import androidx.media3.common.Format
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

import com.applovin.impl.tl
import com.google.common.base.Supplier
import com.welbetor.gallery.pro.events.EjectFolderEvent
import com.welbetor.gallery.pro.events.EnterFolderEvent
import com.welbetor.gallery.pro.events.FindEvent
import com.welbetor.gallery.pro.events.FixWallpaperEvent
import com.welbetor.gallery.pro.events.LookEvent
import com.welbetor.gallery.pro.events.PhotoVideoEvent
import com.welbetor.gallery.pro.events.RepostEvent
import com.welbetor.gallery.pro.events.SecretFolderEvent
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import com.google.common.collect.ImmutableList

import java.util.concurrent.CountDownLatch

import androidx.media3.common.TrackGroup

/**
 * One object serving many interfaces. captured is the single value it holds, and kind selects the
 * branch inside each method, so a method gives a meaningful result only for the kinds it handles.
 */
class MultiCallback(@JvmField val captured: Any?, @JvmField val kind: Int) : Continuation<Any?, Any?>, Supplier<Any?>,
    ListenerSet.Event<Any?>, exoplayer.ScoreProvider, exoplayer.TrackInfoFactory, extractor.SeekTimestampConverter,
    OnPaidEventListener, androidx.arch.core.util.Function<Any?, Any?>,
    com.applovin.impl.sdk.c_2.b_2, Toolbar.OnMenuItemClickListener {

    /**
     * Takes kind first and captured last, the reverse of the primary constructor; the middle
     * argument is not stored.
     */
    constructor(kind: Int, ignored: Any?, captured: Any?) : this(captured, kind)

    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            0 -> {
                val logger = crashlytics.Logger.DEFAULT_LOGGER;
                if (task.isSuccessful) {
                    val result = task.result as crashlytics.CrashlyticsReportWithSessionId;
                    logger.d("Crashlytics report successfully enqueued to DataTransport: " + result.sessionId);
                    val reportFile = result.reportFile;
                    // A failed delete is only logged at warn level, and both paths return true.
                    // The result therefore reports that enqueuing succeeded, not that the file was
                    // removed.
                    if (reportFile.delete()) {
                        logger.d("Deleted report file: " + reportFile.path);
                        return true
                    } else {
                        logger.w("Crashlytics could not delete report file: " + reportFile.path, null);
                        return true
                    }
                } else {
                    // A failed task yields false instead of throwing, and its exception is
                    // attached to the log entry.
                    android.util.Log.w(
                        "FirebaseCrashlytics",
                        "Crashlytics report could not be enqueued to DataTransport",
                        task.exception
                    )
                    return false
                }
            }
            
            1 -> {
                // Counting down releases any thread waiting on the latch once the task finishes,
                // whether it succeeded or not. The continuation result is null.
                val latch = captured as CountDownLatch;
                latch.countDown();
                null
            }
            
            // Kind 9 chains on: the continuation's result is the task returned by the callable,
            // not a plain value.
            9 -> (captured as crashlytics.NextTaskCallable).call() as Task<*>
            else -> {
                // Every other kind runs captured on the calling thread and returns an already
                // completed task holding null.
                val runnable = captured as Runnable;
                runnable.run();
                Tasks.forResult(null)
            }
        }
    }

    override fun a(result: com.applovin.impl.sdk.c_2.a_2) {
        val target = captured as com.applovin.impl.sdk.d_2?;
        com.applovin.impl.sdk.d_2.d(target, result);
    }

    /**
     * Ignores kind. input must be null or a tl, or the cast throws.
     */
    override fun apply(input: Any?): Any? {
        val ad = captured as com.applovin.impl.sdk.ad.e_2?;
        return com.applovin.impl.sdk.ad.b_2.V(ad, input as tl?);
    }

    override fun get(): Any? {
        return when (kind) {
            // Both branches return captured unchanged, and either cast lets null through.
            2 -> (captured as D0.j_2?)
            else -> (captured as K0.g_2?)
        }
    }

    override fun getScore(candidate: Any?): Int {
        val info = (candidate as MediaCodecInfo);
        val format = captured as Format;
        // sampleMimeType can be null while the decoder's mimeType cannot, so equals is called on
        // infoMime to keep a null from being the receiver.
        val formatMime: String? = format.sampleMimeType
        val infoMime: String = info.mimeType
        // Returns 1 only when the decoder's MIME type equals the format's or its alternative codec
        // MIME type, and the decoder supports the format. A null sampleMimeType never matches.
        if ((infoMime.equals(formatMime) || infoMime.equals(MediaCodecUtil.getAlternativeCodecMimeType(format)))
            && info.isFormatFunctionallySupported(format)
        ) {
            return 1;
        }
        return 0;
    }

    /**
     * Every entry shares index and the captured parameters; only the track position i and its
     * value support[i] differ. For a group.length of 3, the list holds entries for positions 0, 1
     * and 2.
     */
    override fun create(index: Int, group: TrackGroup, support: IntArray): ImmutableList<Any> {
        val builder = ImmutableList.builder<Any>();
        // One entry per index from 0 until group.length, so support needs at least group.length elements.
        for (i in 0 until group.length) {
            val entry = exoplayer.TrackInfo(index, group, i, captured as DefaultTrackSelector.Parameters?, support[i]);
            builder.add(entry)
        }
        return builder.build();
    }

    /**
     * Negative results clamp to 0, and results past the last sample clamp to totalSamples - 1, so
     * the target stays inside the stream's sample range.
     */
    override fun timeUsToTargetTime(value: Long): Long {
        val source = captured as extractor.FlacStreamMetadata;
        // Multiplies before dividing by 1,000,000. For example, value 2,500,000 with sampleRate
        // 44,100 gives 110,250, which is passed on with 0 and totalSamples - 1.
        return Util.constrainValue(value * source.sampleRate / 1000000L, 0L, source.totalSamples - 1L);
    }

    // Commits IME content, asking for read permission first when the flags request it.
    fun commitContent(content: contentinfo.ContentCompat, flags: Int, opts: Bundle?): Boolean {
        val sdkInt = Build.VERSION.SDK_INT
        var extras = opts
        // The permission step runs only from API 25 (N_MR1) and only when bit 0 of flags is set.
        // Otherwise opts is used as given.
        if (sdkInt >= Build.VERSION_CODES.N_MR1 && (flags and 1) != 0) {
            try {
                (content.impl as inputcontent.InputContentInfoCompatImpl).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                // A failed permission request ends the commit with false before any content
                // reaches the view.
                return false
            }
            val parcelable = (content.impl as inputcontent.InputContentInfoCompatImpl).getInputContentInfo() as Parcelable
            // Copies opts into a new Bundle, so the caller's Bundle is not modified, and then adds
            // the content info under the extra key.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val info = content.impl as inputcontent.InputContentInfoCompatImpl
        val data = ClipData(info.getDescription(), ClipData.Item(info.getContentUri()))
        val builder: contentinfo.BuilderCompat
        // From API 31 the ContentCompat builder is used, and before that BuilderCompatImpl with its
        // fields set directly. Both receive the same data and the value 2.
        if (sdkInt >= Build.VERSION_CODES.S) {
            builder = contentinfo.ContentCompat(data, 2)
        } else {
            val compatBuilder = contentinfo.BuilderCompatImpl()
            builder = compatBuilder
            compatBuilder.clip = data
            compatBuilder.source = 2
        }
        builder.setLinkUri(info.getLinkUri())
        builder.setExtras(extras)
        val payload = builder.build()
        // performReceiveContent returns the part of the payload that was not consumed. A null
        // result means everything was accepted, and the method returns true.
        return ViewCompat.performReceiveContent(captured as AppCompatEditText, payload) == null
    }

    /**
     * Kinds 4 to 8 send captured, or data read from it, to a Player.Listener. Kind 11 and any
     * other kind update a PlaybackStatsTracker, so the listener's type must match the kind.
     */
    override fun invoke(listener: Any) {
        when (kind) {
            4 -> {
                val playerListener = (listener as Player.Listener);
                playerListener.onMediaMetadataChanged(captured as MediaMetadata)
            }
            
            5 -> {
                val playerListener = (listener as Player.Listener);
                playerListener.onAudioAttributesChanged((captured as AudioAttributes))
            }
            
            6 -> {
                val playerListener = (listener as Player.Listener);
                playerListener.onCues((captured as CueGroup))
            }
            
            7 -> {
                val playerListener = (listener as Player.Listener);
                // Kind 7 reads the player's current mediaMetadata each time a listener is invoked,
                // instead of using a value taken earlier.
                playerListener.onMediaMetadataChanged((captured as exoplayer.ComponentListener).player.mediaMetadata);
            }
            
            8 -> {
                val playerListener = (listener as Player.Listener);
                playerListener.onMetadata((captured as Metadata));
            }
            
            11 -> {
                val stats = (listener as exoplayer.PlaybackStatsTracker);
                // Overwrites playerError, and a null captured clears it.
                stats.playerError = (captured as PlaybackException?);
            }
            
            else -> {
                val stats = (listener as exoplayer.PlaybackStatsTracker);
                val counters = captured as DecoderCounters;
                // The else branch adds to the counters instead of replacing them, so repeated calls
                // accumulate.
                stats.droppedBufferCount += counters.droppedBufferCount;
                stats.renderedOutputBufferCount += counters.renderedOutputBufferCount;
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (kind) {
            // Only kinds 22 to 28 are mapped. Any other value goes to SecretFolderEvent.
            22 -> EjectFolderEvent.handleMenuItemClick(captured as EjectFolderEvent, item)
            23 -> EnterFolderEvent.handleMenuItemClick(captured as EnterFolderEvent, item)
            24 -> FindEvent.handleMenuItemClick(captured as FindEvent, item)
            25 -> FixWallpaperEvent.handleMenuItemClick(captured as FixWallpaperEvent, item)
            26 -> LookEvent.handleMenuItemClick(captured as LookEvent, item)
            27 -> PhotoVideoEvent.handleMenuItemClick(captured as PhotoVideoEvent, item)
            28 -> RepostEvent.handleMenuItemClick(captured as RepostEvent, item)
            else -> SecretFolderEvent.handleMenuItemClick(captured as SecretFolderEvent, item)
        }
    }

    /**
     * valueMicros is divided by 1,000,000.0 to give currency units, so 2,500,000 micros becomes
     * 2.5. The format is always INTERSTITIAL, whatever ad raised the event.
     */
    override fun onPaidEvent(adValue: AdValue) {
        val code = adValue.currencyCode;
        val res = adValue.valueMicros / 1000000.0;
        val format = adrevenue.AdFormat.INTERSTITIAL;
        // captured must be a non-null String, or the cast throws before anything is tracked.
        adrevenue.AdRevenueTracker.trackAdRevenue((captured as String), code, res, format);
    }
}
