/*
 * Wraps one object, chosen by the constructor used, in a single type that implements many callback
 * and factory interfaces. One instance can act as a byte writer, print sink, Glide loader factory,
 * Media3 video listener, ad listener, content-info builder, Crashlytics helper or attribution
 * handler. Each constructor sets kind and fills target, and each method casts target to the type
 * it expects, so a method must only be called on an instance built for it; otherwise it throws
 * ClassCastException. The integer and byte writers share one ByteArrayOutput and always put a
 * varint header or length first, through writeDefaultInt, and then the payload.
 */
package app.adapter

import accessibility.ViewCommand
import adutil.PangleErrors
import analytics.AnalyticsEventReceiver
import breadcrumbs.BreadcrumbSource
import com.squareup.picasso.LruCache
import androidx.media3.exoplayer.RendererCapabilities
import compat.ContentInfoApi31
import contentinfo.ContentInfoBuilder
import contentinfo.ContentInfoWrapper
import kotlin.coroutines.Continuation
import crashlytics.BreadcrumbHandler
import crashlytics.CommonUtils
import crashlytics.ContinuationAdapter
import crashlytics.CrashHandlingTask
import crashlytics.CrashlyticsController
import crashlytics.LogRunnable
import crashlytics.TaskUtils
import fbnative.FacebookNativeAd
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import holder.MultiHolder
import inputcontent.InputContentInfoApi25
import jsonutil.JsonUtils
import legacy.InputContentInfoImpl
import com.bumptech.glide.load.model.AssetUriLoader
import loader.AssetResourceLoader
import loader.LoaderFactory
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.UriLoader
import media.FrameListener
import output.ErrorPrinter
import pager.PagerAccessibility
import pangle.PangleInterstitialAd
import pangle.PangleRewardedAd
import persistence.FileStore
import androidx.media3.common.util.Util
import protobuf.ByteArrayOutput
import protoformat.ProtoIntegerType
import registry.RegistryHolder
import reward.PangleRewardItem
import settings.SettingsProvider
import singular.ApiResponseHandler
import singular.LicenseCheckRunnable
import singular.RequestParams
import singular.SingularCore
import singular.SingularUtils
import threading.NamedThreadFactory
import video.SurfaceRenderedRunnable
import video.VideoRenderer
import video.VideoSinkListener
import viewjson.ViewJson
import wrapping.WrappedModelLoader

import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipDescription
import android.content.ContentResolver
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.load.data.DataFetcher
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.vungle.ads.BaseAd
import com.vungle.ads.VungleError
import com.vungle.ads.BaseAdListener
import com.vungle.mediation.VungleInterstitialAdapter

import freemarker.template.TemplateException

import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.PrintStream
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import org.json.JSONException
import org.json.JSONObject

/**
 * Nothing here is synchronized except the crash handler. setAnalyticsReceiver reassigns target, so
 * an instance used for analytics changes its object after it is built.
 */
open class AdapterHolder : BreadcrumbSource, AnalyticsEventReceiver, ApiResponseHandler, FrameListener,
    UriLoader.LocalUriFetcherFactory<InputStream>, AssetUriLoader.AssetFetcherFactory<InputStream>, LoaderFactory, VideoSinkListener, BaseAdListener, MediaViewListener,
    ContentInfoBuilder, ErrorPrinter, ViewCommand, OnCompleteListener<Void?>,
    PAGInterstitialAdInteractionListener, PAGRewardedAdInteractionListener {

    /**
     * Set once by a constructor. createDecoder reads it to choose between 8, 9, 10 and any other
     * value, and the Pangle callbacks read it to choose between 28 and anything else.
     */
    @JvmField
    val kind: Int

    /**
     * The object every method casts. It stays null after the (kind, direct) constructor until
     * setAnalyticsReceiver or a direct assignment fills it.
     */
    @JvmField
    var target: Any? = null

    /**
     * The direct flag is never read, and target is left null.
     */
    constructor(kind: Int, direct: Boolean) {
        this.kind = kind
    }

    /**
     * Stores any object under a caller-chosen kind. The caller must make kind match the type the
     * called methods cast target to.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Binds the integer and byte writers to out, which receives every header and payload they
     * append.
     */
    constructor(out: ByteArrayOutput) {
        kind = 17
        target = out
    }

    /**
     * Sizes a Picasso LruCache from the device's per-app memory class. The large-heap manifest
     * flag selects largeMemoryClass instead of memoryClass.
     */
    constructor(context: Context) {
        kind = 5
        val manager = context.getSystemService(
            Context.ACTIVITY_SERVICE) as ActivityManager
        val largeHeap = (
            context.applicationInfo.flags and
            ApplicationInfo.FLAG_LARGE_HEAP) != 0
        val dynamicLimit = if (largeHeap) manager.largeMemoryClass
            else manager.memoryClass
        // A seventh of the app's memory class, in bytes
        val memoryCacheBytes = 1024L * 1024L * dynamicLimit /
            7L
        // With a memory class of 256 MB, 1024 * 1024 * 256 / 7 gives 38347922 bytes. The product
        // is computed as a Long, and the result fits in an Int for any class below 14336 MB.
        target = LruCache(memoryCacheBytes.toInt())
    }

    /**
     * Kinds 6, 7, 11 and 13 each get their own object. Any other kind falls back to an empty
     * HashSet, so a forwarding listener has to be built with the (target, kind) constructor
     * instead.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            6 -> target = Any()
            7 -> target = RegistryHolder(28)
            // When kind is 11, createDecoder's default branch wraps this MultiHolder.
            11 -> target = MultiHolder(13)
            // getViewBounds reuses this two-element array as its screen x/y buffer on every call.
            13 -> target = IntArray(2)
            else -> target = HashSet<Any>()
        }
    }

    /**
     * Points target at the settings JSON file under the store's root directory. readCachedSettings
     * opens this path later, and the file does not need to exist yet.
     */
    constructor(fileStore: FileStore) {
        kind = 12
        target = File(fileStore.rootDir as File, "com.crashlytics.settings.json")
    }

    /**
     * Uses the platform-backed class on API 25 (N_MR1) and newer and the fallback class on older
     * devices. Callers pass the same three values either way.
     */
    constructor(
        contentUri: Uri,
        description: ClipDescription,
        linkUri: Uri) {
        kind = 24
        target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
            InputContentInfoApi25(contentUri, description, linkUri)
            else InputContentInfoImpl(contentUri, description, linkUri, 23)
    }

    /**
     * Builds an unbounded cached pool. It has no core threads, and the SynchronousQueue hands each
     * task straight to a thread. A new thread is started whenever none is idle, and idle threads
     * end after 60 seconds.
     */
    constructor(
        threadFactory: NamedThreadFactory) {
        kind = 22
        target = ThreadPoolExecutor(0,  Int.MAX_VALUE,
            /* keepAliveTime = */ 60L,  TimeUnit.SECONDS,  SynchronousQueue<Runnable>(), threadFactory)
    }

    /**
     * Starts a ContentInfo.Builder from the clip and its source. setUri, setFlags and setExtras
     * then change that builder, and build reads its state at the moment it is called.
     */
    constructor(
        data: ClipData,
        source: Int) {
        kind = 20
        target = ContentInfoApi31.createBuilder(data, source)
    }

    /**
     * Appends output to target as a length-delimited block: a varint length first, then the bytes
     * from index 0 up to output.position. For a 3-byte output, target gains the encoded length 3
     * followed by those three bytes.
     */
    fun appendOutput(output: ByteArrayOutput) {
        val size = output.position
        val dst = target as ByteArrayOutput
        writeDefaultInt(this, dst, size)
        val length = output.position
        // Space is reserved before the copy, because copyInto writes straight into dst.array
        // starting at dst.position.
        dst.ensureCapacity(length)
        output.array.copyInto(dst.array, dst.position, 0, length)
        // Moving position past the copied bytes keeps later writes from overwriting them.
        dst.position += length
    }

    /**
     * Picks the encoding from format's ordinal: 0 is a plain varint, 1 is a zigzag varint and 2 is
     * a byte-reversed 32-bit value. Any other ordinal writes nothing.
     */
    fun writeInt(output: ByteArrayOutput, value: Int, format: ProtoIntegerType) {
        val ordinal = format.ordinal
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    // For example, 0x01020304 becomes 0x04030201 before it is written.
                    val reversed = Integer.reverseBytes(value)
                    (target as ByteArrayOutput).writeInt(reversed)
                }
            } else {
                // ZigZag encoding
                val zigzag = (value shr 31) xor (value shl 1)
                // Zigzag maps 0 to 0, -1 to 1, 1 to 2 and -2 to 3, so small negative numbers stay
                // short. Five bytes covers the longest varint a 32-bit value can need.
                output.ensureCapacity(5)
                // When no bit above the low seven is set, the value fits in one byte and is stored
                // directly, skipping the length lookup. For example, value 63 zigzags to 126 and
                // is written as 0x7E, while 64 zigzags to 128 and takes the varint path.
                if ((zigzag and 0x7f.inv()) == 0) {
                    output.array[output.position++] = zigzag.toByte()
                } else {
                    // Larger values look up their byte count in VARINT_LENGTHS, indexed by the
                    // number of leading zeros in their 64-bit form, and writeVarint emits that
                    // many bytes.
                    val longValue = zigzag.toLong()
                    output.writeVarint(
                        ByteArrayOutput.VARINT_LENGTHS[java.lang.Long.numberOfLeadingZeros(longValue)], longValue)
                }
            }
        } else {
            // In the plain form a negative int is sign-extended to 64 bits. It then has no leading
            // zeros and gets the longest length in the table.
            val longValue = value.toLong()
            val length = ByteArrayOutput.VARINT_LENGTHS[java.lang.Long.numberOfLeadingZeros(longValue)]
            output.ensureCapacity(length + 1)
            output.writeVarint(length, longValue)
        }
    }

    /**
     * Uses the same three encodings as writeInt, but for 64-bit values and without the one-byte
     * shortcut.
     */
    fun writeLong(output: ByteArrayOutput, value: Long, format: ProtoIntegerType) {
        val ordinal = format.ordinal
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    val reversed = java.lang.Long.reverseBytes(value)
                    (target as ByteArrayOutput).writeLong(reversed)
                }
            } else {
                // ZigZag encoding
                val zigzag = (value shr 63) xor (value shl 1)
                // Here zigzag shifts right by 63 bits. Long.MIN_VALUE therefore maps to -1 (all
                // bits set) and gets the longest length.
                val length = ByteArrayOutput.VARINT_LENGTHS[java.lang.Long.numberOfLeadingZeros(zigzag)]
                output.ensureCapacity(length + 1)
                output.writeVarint(length, zigzag)
            }
        } else {
            // A negative long has no leading zeros, so in the plain form it always takes the
            // longest length.
            val length = ByteArrayOutput.VARINT_LENGTHS[java.lang.Long.numberOfLeadingZeros(value)]
            output.ensureCapacity(length + 1)
            output.writeVarint(length, value)
        }
    }

    /**
     * Writes a varint byte count and then the bytes. An empty array writes only the count and
     * skips the copy.
     */
    fun writeBytes(bytes: ByteArray) {
        val length = bytes.size
        val dst = target as ByteArrayOutput
        writeDefaultInt(this, dst, length)
        val size = bytes.size
        if (size != 0) {
            dst.ensureCapacity(size)
            bytes.copyInto(dst.array, dst.position, 0, size)
            dst.position += size
        }
    }

    /**
     * Writes a field key and then the value. Field 3 gives the key (3 shl 3) or 0 = 24, or 29 when
     * the format is FIXED. The key itself is written as a varint through writeDefaultInt.
     */
    fun writeTaggedInt(value: Int, fieldNumber: Int, format: ProtoIntegerType) {
        // Field number and wire type (5 = fixed 32-bit, 0 = varint)
        val header = (fieldNumber shl 3) or (if (format == ProtoIntegerType.FIXED) 5 else 0)
        val dst = target as ByteArrayOutput
        writeDefaultInt(this, dst, header)
        writeInt(dst, value, format)
    }

    /**
     * These print methods require target to be a PrintStream. printObject ends the line, but
     * printText does not.
     */
    override fun printObject(output: Any?) {
        (target as PrintStream).println(output)
    }

    override fun printText(text: String?) {
        (target as PrintStream).print(text as Any?)
    }

    override fun newLine() {
        (target as PrintStream).println()
    }

    /**
     * A TemplateException is printed with its description attached. Every other throwable uses the
     * standard stack trace, and both go to the same stream.
     */
    override fun printError(result: Throwable) {
        val stream = target as PrintStream
        if (result is TemplateException) {
            result.printStackTraceWithDescription(stream)
        } else {
            result.printStackTrace(stream)
        }
    }

    /**
     * Needs the builder made by the ClipData constructor. ContentInfo.Builder exists only on API
     * 31 and newer.
     */
    override fun setUri(uri: Uri?) {
        ContentInfoApi31.setLinkUri(target as ContentInfo.Builder, uri)
    }

    /**
     * Requires target to be a ContentResolver. The returned Glide fetcher opens uri through that
     * resolver only when Glide asks it for data.
     */
    override fun build(uri: Uri?): DataFetcher<InputStream> {
        return com.bumptech.glide.load.data.StreamLocalUriFetcher(
            target as ContentResolver,
            uri,
        )
    }

    /**
     * Acts only once a display surface exists. It posts a rendered-to-surface event, stamped with
     * elapsedRealtime, on the dispatcher's handler and then sets firstFrameRendered. If there is
     * no handler, the event is skipped but the flag is still set.
     */
    override fun onFirstFrameRendered() {
        val renderer = target as VideoRenderer
        val surface = renderer.displaySurface
        if (surface != null) {
            val dispatcher = renderer.eventDispatcher
            val handler = dispatcher.handler
            if (handler != null) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                handler.post(SurfaceRenderedRunnable(dispatcher, surface, elapsedRealtime, 0))
            }
            renderer.firstFrameRendered = true
        }
    }

    /**
     * Updates the renderer's dropped-buffer counters only while a display surface is attached.
     */
    override fun refreshSurface() {
        val renderer = target as VideoRenderer
        if (renderer.displaySurface != null) {
            renderer.updateDroppedBufferCounters(0, 1)
        }
    }

    /**
     * Returns a Glide fetcher that streams the asset at path from assets. Nothing is opened until
     * Glide loads it.
     */
    override fun buildFetcher(
        assets: AssetManager?,
        path: String?
    ): DataFetcher<InputStream> {
        return com.bumptech.glide.load.data.StreamAssetPathFetcher(assets, path)
    }

    /**
     * A null view yields all-zero bounds. Otherwise x and y are the view's on-screen position,
     * written into the shared array, and width and height are its laid-out size; a view that has
     * not been laid out yet reports 0 for both.
     */
    fun getViewBounds(view: View?): JSONObject {
        if (view == null) {
            return ViewJson.bounds(0, 0, 0, 0)
        }
        val width = view.width
        val height = view.height
        val location = target as IntArray
        view.getLocationOnScreen(location)
        return ViewJson.bounds(location[0], location[1], width, height)
    }

    /**
     * kind picks the loader. Kind 8 wraps the AssetManager and passes this holder along, and 9
     * pairs Resources with a Uri-to-AssetFileDescriptor loader. Kind 10 builds a UriLoader that
     * calls back into this holder's build(Uri). Any other kind wraps target as a MultiHolder.
     */
    override fun createDecoder(
        factory: MultiModelLoaderFactory
    ): ModelLoader<*, *> {
        when (kind) {
            8 -> {
                val assets = target as AssetManager
                return AssetResourceLoader(0, assets, this)
            }
            9 -> {
                // The nested loader comes from the same factory, so it uses whichever loaders are
                // registered for the Uri and AssetFileDescriptor pair.
                val loader = factory.build(
                    Uri::class.java, AssetFileDescriptor::class.java
                )
                val resources = target as Resources
                return AssetResourceLoader(resources, loader)
            }
            10 -> return UriLoader(this)
            else -> return WrappedModelLoader(target as MultiHolder)
        }
    }

    /**
     * Non-images, including a null MIME type, give 0. A supported image type gives 4, and any
     * other image gives 1. AVIF needs API 34 (UPSIDE_DOWN_CAKE) and HEIC/HEIF need API 26 (O); on
     * older devices those types fall through to 1.
     */
    fun getImageSupportFlags(format: Format): Int {
        val mimeType = format.sampleMimeType
        if (mimeType != null && MimeTypes.isImage(mimeType)) {
            val deviceSdk = Util.SDK_INT
            when (mimeType) {
                "image/avif" -> if (deviceSdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    return RendererCapabilities.create(4, 0, 0, 0)
                }
                "image/heic", "image/heif" -> if (deviceSdk >= Build.VERSION_CODES.O) {
                    return RendererCapabilities.create(4, 0, 0, 0)
                }
                "image/jpeg", "image/webp", "image/bmp", "image/png" ->
                    return RendererCapabilities.create(4, 0, 0, 0)
            }
            return RendererCapabilities.create(1, 0, 0, 0)
        }
        return RendererCapabilities.create(0, 0, 0, 0)
    }

    /**
     * Holds the controller's lock for the whole call, so a second crashing thread waits for the
     * first to finish. The crash task is chained after the worker's current tail, so it runs after
     * everything already queued, and the calling thread blocks until it ends. Failures and
     * timeouts are logged, never rethrown.
     */
    fun handleUncaughtException(
        settingsProvider: SettingsProvider,
        exceptionThread: Thread, throwable: Throwable
    ) {
        val controller = target as CrashlyticsController
        synchronized(controller) {
            val message =
                ("Handling uncaught exception \""
                    + throwable
                    + "\" from thread "
                    + exceptionThread.name)
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            val timestampMillis =
                System.currentTimeMillis()
            val worker = controller.workers.worker
            val crashTask = CrashHandlingTask(
                controller,
                timestampMillis,
                throwable,
                exceptionThread,
                settingsProvider)
            // Reading and replacing tail under one lock stops two submissions from chaining onto
            // the same tail and losing one of them.
            val task = synchronized(worker.tailLock) {
                val next = worker.tail.continueWithTask(worker.executor, ContinuationAdapter(crashTask, 9))
                worker.tail = next
                next
            }
            try {
                // Blocks until the crash task finishes or TaskUtils.await gives up. A timeout is
                // logged as a failure to fetch settings.
                TaskUtils.await(task)
            } catch (ex: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (ex: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", ex)
            }
        }
    }

    /**
     * Returns the parsed settings, or null when the file is missing, unreadable or not valid JSON.
     * Errors are logged, not thrown. The finally block passes the stream to closeOrLog on every
     * path, including when the file was never opened.
     */
    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
        ) {
            Log.d(
                "FirebaseCrashlytics", "Checking for cached settings...",
                null
            )
        }
        var cachedSettings: JSONObject? = null
        var settingsCacheFile: FileInputStream? = null
        try {
            val settingsFile = target as File
            if (settingsFile.exists()) {
                settingsCacheFile =
                    FileInputStream(settingsFile)
                cachedSettings =
                    JSONObject(
                        CommonUtils.streamToString(settingsCacheFile)
                    )
            } else {
                if (Log.isLoggable(
                        "FirebaseCrashlytics", Log.VERBOSE
                    )
                ) {
                    Log.v(
                        "FirebaseCrashlytics",
                        "Settings file does not exist.",
                        null
                    )
                }
            }
        } catch (ex: Exception) {
            Log.e(
                "FirebaseCrashlytics",
                "Failed to fetch cached settings",
                ex
            )
        } finally {
            CommonUtils.closeOrLog(
                settingsCacheFile,
                "Error while closing settings cache file."
            )
        }
        return cachedSettings
    }

    /**
     * Only video completion is forwarded; the other MediaView events are ignored.
     */
    override fun onEnterFullscreen(videoView: MediaView?) {}

    override fun onExitFullscreen(videoView: MediaView?) {}

    override fun onFullscreenBackground(videoView: MediaView?) {}

    override fun onFullscreenForeground(videoView: MediaView?) {}

    override fun onPause(videoView: MediaView?) {}

    override fun onPlay(videoView: MediaView?) {}

    /**
     * target must be the native ad. If it has no callback set, the completion is dropped.
     */
    override fun onComplete(videoView: MediaView?) {
        val callback = (target as FacebookNativeAd).nativeAdCallback
        if (callback != null) {
            callback.onVideoComplete()
        }
    }

    override fun onVolumeChange(videoView: MediaView?, volume: Float) {}

    /**
     * Forwards load, failure, click and leave-application events to the interstitial adapter's
     * mediation listener, and only when one is set.
     */
    override fun onAdLoaded(baseAd: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.getMediationInterstitialListener(adapter) != null) {
            VungleInterstitialAdapter.getMediationInterstitialListener(adapter).onAdLoaded(adapter)
        }
    }

    /**
     * The SDK error is converted to an AdError and logged before it is forwarded, so the failure
     * is logged even when no listener is set.
     */
    override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
        val error: AdError = VungleMediationAdapter.getAdError(adError)
        Log.w(VungleMediationAdapter.TAG, error.toString())
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.getMediationInterstitialListener(adapter) != null) {
            VungleInterstitialAdapter.getMediationInterstitialListener(adapter).onAdFailedToLoad(adapter, error)
        }
    }

    /**
     * A play failure is only logged; nothing is forwarded.
     */
    override fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) {
        val error: AdError = VungleMediationAdapter.getAdError(adError)
        Log.w(VungleMediationAdapter.TAG, error.toString())
    }

    /**
     * A click is reported to the listener as clicked and then opened.
     */
    override fun onAdClicked(baseAd: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.getMediationInterstitialListener(adapter) != null) {
            VungleInterstitialAdapter.getMediationInterstitialListener(adapter).onAdClicked(adapter)
            VungleInterstitialAdapter.getMediationInterstitialListener(adapter).onAdOpened(adapter)
        }
    }

    override fun onAdLeftApplication(baseAd: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.getMediationInterstitialListener(adapter) != null) {
            VungleInterstitialAdapter.getMediationInterstitialListener(adapter).onAdLeftApplication(adapter)
        }
    }

    /**
     * Impression, start and end events are not forwarded.
     */
    override fun onAdImpression(baseAd: BaseAd) {}

    override fun onAdEnd(baseAd: BaseAd) {}

    override fun onAdStart(baseAd: BaseAd) {}

    /**
     * Kind 28 means target is the interstitial ad. Any other kind is treated as the rewarded ad,
     * so a mismatched kind throws ClassCastException.
     */
    override fun onAdClicked() {
        if (kind == 28) {
            (target as PangleInterstitialAd).adCallback?.reportAdClicked()
        } else {
            (target as PangleRewardedAd).adCallback?.reportAdClicked()
        }
    }

    /**
     * onAdOpened is called before the impression is reported. Both are skipped when no callback is
     * set.
     */
    override fun onAdShowed() {
        if (kind == 28) {
            val ad = target as PangleInterstitialAd
            val callback = ad.adCallback
            if (callback != null) {
                callback.onAdOpened()
                ad.adCallback.reportAdImpression()
            }
        } else {
            val ad = target as PangleRewardedAd
            val callback = ad.adCallback
            if (callback != null) {
                callback.onAdOpened()
                ad.adCallback.reportAdImpression()
            }
        }
    }

    override fun onAdDismissed() {
        if (kind == 28) {
            (target as PangleInterstitialAd).adCallback?.onAdClosed()
        } else {
            (target as PangleRewardedAd).adCallback?.onAdClosed()
        }
    }

    /**
     * Bridges a Play services Task to a suspended coroutine. The continuation always resumes
     * normally: with true on success, and with false on failure or cancellation. The task's
     * exception therefore never reaches the caller.
     */
    override fun onComplete(task: Task<Void?>) {
        val successful = task.isSuccessful
        @Suppress("UNCHECKED_CAST")
        val continuation = target as Continuation<Boolean>
        if (successful) {
            continuation.resumeWith(Result.success(true))
        } else {
            continuation.resumeWith(Result.success(false))
        }
    }

    override fun setFlags(flags: Int) {
        ContentInfoApi31.setFlags(target as ContentInfo.Builder, flags)
    }

    override fun setExtras(extras: Bundle?) {
        ContentInfoApi31.setExtras(target as ContentInfo.Builder, extras)
    }

    /**
     * Builds the platform ContentInfo from the builder's current state and wraps it.
     */
    override fun build(): ContentInfoWrapper {
        return ContentInfoWrapper(MultiHolder((target as ContentInfo.Builder).build()))
    }

    /**
     * Wraps the SDK reward item before forwarding it. If no callback is set, the reward is
     * dropped.
     */
    override fun onUserEarnedReward(rewardItem: PAGRewardItem?) {
        val adReward = PangleRewardItem(rewardItem)
        val callback = (target as PangleRewardedAd).adCallback
        if (callback != null) {
            callback.onUserEarnedReward(adReward)
        }
    }

    /**
     * A reward failure is only logged at debug level and is not passed to any callback.
     */
    override fun onUserEarnedRewardFail(code: Int, errorMsg: String?) {
        val error = PangleErrors.createSdkError(code, "Failed to reward user: $errorMsg")
        Log.d(PangleMediationAdapter.TAG, error.toString())
    }

    /**
     * Does nothing until setAnalyticsReceiver has stored a handler. Otherwise it serializes the
     * event, prefixes it with $A$: and queues it on the core's worker together with the
     * milliseconds elapsed since core.startTime. For example, event "buy" with value=1 becomes
     * $A$:{"name":"buy","parameters":{"value":1}}. An event JSON cannot hold is logged and
     * dropped.
     */
    override fun logEvent(parameters: Bundle, eventName: String?) {
        val handler = target as BreadcrumbHandler?
        if (handler != null) {
            try {
                val breadcrumb = "\$A\$:" + toEventJson(parameters, eventName)
                val core = handler.core
                val elapsedMillis = System.currentTimeMillis() - core.startTime
                core.workers.worker.submit(LogRunnable(core, elapsedMillis, breadcrumb, 0))
            } catch (ex: JSONException) {
                Log.w(
                    "FirebaseCrashlytics",
                    "Unable to serialize Firebase Analytics event to breadcrumb.",
                    null
                )
            }
        }
    }

    /**
     * Replaces target with the handler, so this instance must be one whose target is meant to hold
     * a BreadcrumbHandler.
     */
    override fun setAnalyticsReceiver(breadcrumbHandler: BreadcrumbHandler) {
        target = breadcrumbHandler
        if (Log.isLoggable(
                "FirebaseCrashlytics", Log.DEBUG
            )
        ) {
            Log.d(
                "FirebaseCrashlytics",
                "Registered Firebase Analytics event receiver for breadcrumbs",
                null
            )
        }
    }

    /**
     * The page index comes from targetView, but the move is applied to the pager held in target.
     * It animates only while user input is enabled, and it returns true even when nothing moved.
     */
    override fun scrollToPreviousPage(targetView: View): Boolean {
        val tabViewPos = (targetView as ViewPager2).currentItem - 1
        val pager = (target as PagerAccessibility).pager as ViewPager2
        if (pager.isUserInputEnabled) {
            pager.setCurrentItem(tabViewPos, true)
        }
        return true
    }

    /**
     * target is the window's decor view; a null target makes this a no-op. The keyboard is hidden
     * through the view's window token, so the view must be attached to a window.
     */
    fun hideKeyboard() {
        val decorView = target as View?
        if (decorView != null) {
            (decorView.context.getSystemService(
                Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(decorView.windowToken, 0)
        }
    }

    /**
     * Returns false for any status other than 200, a status field other than "ok"
     * (case-insensitive), or a body that is not valid JSON; otherwise it returns true. A resolved
     * link is parsed only when the request asked for resolution and fewer than
     * LINK_RESOLVE_TIMEOUT_SECONDS have passed since the request was created.
     */
    override fun handleAttributionResponse(
        task: SingularCore, statusCode: Int, responseString: String?
    ): Boolean {
        if (statusCode != 200) {
            return false
        }

        try {
            val rawResp = JSONObject(responseString)
            val status = rawResp.optString("status", "")
            if (!status.equals("ok", ignoreCase = true)) {
                return false
            }
            val ddl = rawResp.optString("ddl", null)
            val passThroughParams =
                rawResp.optString("deferred_passthrough", null)
            val resolvedLink = rawResp.optString("resolved_singular_link",
                null)
            val linkMissing = SingularUtils.isEmpty(resolvedLink)
            val params = target as RequestParams
            if (!linkMissing) {
                val resolveRequired = params.get("singular_link_resolve_required") as String?
                if (resolveRequired != null && resolveRequired.toBoolean()) {
                    val startedAt = params.creationTime()
                    // Converts milliseconds to seconds: 4500 ms gives 4.5, which is under the
                    // 10-second limit.
                    val elapsedSeconds = (System.currentTimeMillis() - startedAt) * 0.001
                    if (elapsedSeconds < LINK_RESOLVE_TIMEOUT_SECONDS) {
                        val uri = Uri.parse(resolvedLink)
                        if (SingularUtils.parseLink(uri) != null) {
                            uri.getQueryParameter("_p")
                        }
                    }
                }
            }
            val rawAttInfo = rawResp.optJSONObject("attribution_info")
            if (rawAttInfo != null) {
                try {
                    val emptyInfo = HashMap<String, Any>()
                    (if (rawAttInfo !== JSONObject.NULL) JsonUtils.toMap(rawAttInfo) else emptyInfo).toString()
                } catch (t: Throwable) {
                    t.message
                }
            }
            // Each user id is handled once per device. The first time an id appears, it is stored
            // as true in private preferences, and then a license check starts on a new thread.
            // Later responses with the same id skip both steps.
            val userId = params.get("u") as String?
            if (!SingularUtils.isEmpty(userId) &&
                !task.context
                    .getSharedPreferences("singular-licensing-api", Context.MODE_PRIVATE)
                    .getBoolean(userId, false)
            ) {
                val editor = task.context.getSharedPreferences("singular-licensing-api", Context.MODE_PRIVATE).edit()
                editor.putBoolean(userId, true)
                // commit writes synchronously, so the flag is saved before the check thread
                // starts.
                editor.commit()
                Thread(LicenseCheckRunnable(this, task, userId, 0)).start()
            }
            return true
        } catch (ex: JSONException) {
            return false
        }
    }

    companion object {
        /** How long after the request a resolved link is still used, in seconds. */
        private const val LINK_RESOLVE_TIMEOUT_SECONDS = 10.0

        /**
         * Volatile so that a value written on one thread is seen by readers on other threads.
         */
        @Volatile
        @JvmField
        var instance: AdapterHolder? = null

        /**
         * Shared by the length and key writes. It always uses the DEFAULT format and goes through
         * holder.writeInt.
         */
        @JvmStatic
        fun writeDefaultInt(holder: AdapterHolder, output: ByteArrayOutput, value: Int) {
            holder.writeInt(output, value, ProtoIntegerType.DEFAULT)
        }

        /**
         * Copies every bundle entry into a parameters object and pairs it with the event name. A
         * value JSONObject rejects, such as a non-finite double, throws JSONException, which
         * logEvent catches.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun toEventJson(parameters: Bundle, eventName: String?): String {
            val event = JSONObject()
            val eventParameters = JSONObject()
            for (key in parameters.keySet()) {
                eventParameters.put(key, parameters.get(key))
            }
            event.put("name", eventName)
            event.put("parameters", eventParameters)
            return event.toString()
        }
    }
}
