/*
 * Shows Google Mobile Ads banners and native ads in a caller's container, keeps one preloaded
 * banner and one preloaded native ad, and passes user consent to the mediation SDKs before the ad
 * SDK starts. applyConsent runs initializeSdk, which emits into initializationStatus.
 * preloadBannerAd, preloadNativeAd and createBannerAdView wait on that replayed value, so they
 * load nothing before it arrives. On each process ON_START, both preloads are launched once the
 * app is resumed, and they write into bannerAdState and nativeAdState. showAd loads per-placement
 * ads through flows that begin with LoadingResult, drive a shimmer placeholder through
 * updatePlaceholderState, and finish by calling the listener's loaded or failed method.
 */
package ads.admob

import ads.AdShowListener
import ads.Prime
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import billing.PurchaseManager
import billing.PurchaseState
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.ump.ConsentInformation
import com.zendavia.jedy_core_sdk.data.models.AdFormat
import com.zendavia.jedy_core_sdk.data.models.Result
import com.zendavia.jedy_core_sdk.data.models.ErrorResult
import com.zendavia.jedy_core_sdk.data.models.IdleResult
import com.zendavia.jedy_core_sdk.data.models.LoadingResult
import com.zendavia.jedy_core_sdk.data.models.SuccessResult
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.vungle.ads.VunglePrivacySettings
import config.AdConfig
import config.AdConfigRepository
import controller.AdController
import androidx.appcompat.app.AppCompatActivity
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import placement.AdPlacement
import placement.BannerAdType
import placement.BannerSize
import placement.NativeAdType
import utils.DimensionUtils

class AdManager(
    application: Application,
    configRepository: AdConfigRepository
) : Prime(application, configRepository), LifecycleEventObserver {

    companion object

    /**
     * Each holds the coroutine of the running preload, so that starting a new preload cancels the
     * previous one before it is replaced.
     */
    var nativeAdJob: Job? = null
    var bannerAdJob: Job? = null

    /**
     * Used only as the scope that keeps nativeAd and bannerAd collecting. SupervisorJob keeps a
     * failure in one child from cancelling the others.
     */
    val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * replay = 1 keeps the status after it is emitted, so awaitInitialization returns at once for
     * any collector that starts later.
     */
    val initializationStatus = MutableSharedFlow<InitializationStatus>(replay = 1)
    val nativeAdState = MutableStateFlow<Result>(IdleResult)
    val bannerAdState = MutableStateFlow<Result>(IdleResult)
    /**
     * Read-only view of nativeAdState. Because sharing is Eager, it starts at IdleResult and
     * follows every state from construction on, whether or not anyone collects it.
     */
    val nativeAd: StateFlow<Result> = nativeAdState
        .map { state -> state }
        .stateIn(scope, SharingStarted.Eagerly, IdleResult)
    val bannerAd: StateFlow<Result> = bannerAdState
        .map { state -> state }
        .stateIn(scope, SharingStarted.Eagerly, IdleResult)

    /**
     * Registering here means each ON_START of the process calls onStateChanged, which is what
     * starts the preloads.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    suspend fun showAd(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        placement: AdPlacement,
        container: ViewGroup,
        listener: AdShowListener
    ) {
        // The placeholder is sized to the expected ad height so the layout does not jump when the
        // ad replaces it. The template ids and banner sizes each choose a fixed dp height, and one
        // template takes the full screen height in pixels.
        val adType = placement.config.adType
        val placeholder = AdPlaceholderView(context)
        val placeholderHeight = when (adType) {
            // Layout resource ids of the native ad templates.
            is NativeAdType -> when (adType.layoutRes) {
                2131558534 -> DimensionUtils.dpToPx(context, 120)
                2131558533 -> DimensionUtils.dpToPx(context, 350)
                2131558529 -> context.resources.displayMetrics.heightPixels
                2131558532 -> DimensionUtils.dpToPx(context, 72)
                else -> DimensionUtils.dpToPx(context, 120)
            }

            is BannerAdType -> when (adType.size) {
                BannerSize.Standard -> DimensionUtils.dpToPx(context, 50)
                BannerSize.MediumRectangle -> DimensionUtils.dpToPx(context, 250)
                BannerSize.Large -> DimensionUtils.dpToPx(context, 100)
            }

            else -> throw NoWhenBranchMatchedException()
        }
        placeholder.setCustomHeight(placeholderHeight)

        if (adType is BannerAdType) {
            val adView = createBannerAdView(context, placement, adType)
            // A null or empty id on the placement falls back to the repository's banner id.
            val adUnitId = placement.config.adUnitId.takeUnless { it.isNullOrEmpty() }
                ?: configRepository.getBannerAdUnitId()

            // The flow emits null when the ad loads and the LoadAdError when it fails. The map
            // step turns that into SuccessResult carrying the AdView or an ErrorResult, so the
            // collector sees LoadingResult first and then one final state.
            flow<LoadAdError?> {
                adView.adUnitId = adUnitId
                val loadError = suspendCancellableCoroutine<LoadAdError?> { continuation ->
                    adView.adListener = object : AdListener() {
                        override fun onAdLoaded() {
                            // The isActive check keeps a late or repeated callback from resuming a
                            // continuation that was already resumed or cancelled.
                            if (continuation.isActive) continuation.resume(null)
                        }

                        override fun onAdFailedToLoad(error: LoadAdError) {
                            if (continuation.isActive) continuation.resume(error)
                        }
                    }
                    adView.loadAd(AdRequest.Builder().build())
                }
                emit(loadError)
            }.map { loadError ->
                if (loadError == null) {
                    SuccessResult(adView)
                } else {
                    ErrorResult(IllegalStateException(loadError.message))
                }
            }.onStart {
                emit(LoadingResult)
            }.catch {
                emit(ErrorResult(it))
            }.collect { state ->
                updatePlaceholderState(container, placeholder, state)
                if (state is SuccessResult) {
                    container.addView(adView)
                    listener.onAdLoaded()
                } else if (state is ErrorResult) {
                    listener.onAdFailedToLoad()
                }
            }
            return
        }

        if (adType is NativeAdType) {
            // The template is inflated without a parent, since it is added to the container later.
            // A layout that is not a TemplateView leads to nothing being added and the listener
            // not being called.
            val view = LayoutInflater.from(placement.anchorView.context).inflate(adType.layoutRes, null)
            if (view is TemplateView) {
                if (!adType.usePreloadedAd) {
                    // Only a null placement id falls back to the repository's native id.
                    val adUnitId = placement.config.adUnitId ?: configRepository.getNativeAdUnitId()

                    flow {
                        emit(loadNativeAd(context, adUnitId))
                    }.onStart {
                        emit(LoadingResult)
                    }.catch {
                        emit(ErrorResult(it))
                    }.collect { state ->
                        updatePlaceholderState(container, placeholder, state)
                        if (state is SuccessResult) {
                            (state.data as? NativeAd)?.let { ad ->
                                view.setNativeAd(ad)
                                // Loaded for this screen alone, so destroyed with it.
                                lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                                    if (event == Lifecycle.Event.ON_DESTROY) ad.destroy()
                                })
                            }
                            container.addView(view)
                            listener.onAdLoaded()
                        } else if (state is ErrorResult) {
                            listener.onAdFailedToLoad()
                        }
                    }
                    return
                }

                // The preloaded native ad is bound as soon as it is available.
                lifecycleOwner.lifecycleScope.launchWhenStarted {
                    nativeAd.collect { state ->
                        if (state is SuccessResult) {
                            (state.data as? NativeAd)?.let(view::setNativeAd)
                        }
                    }
                }
                container.removeAllViews()
                container.addView(view)
            }
        }
    }

    /**
     * Returns early while a preload is loading or already loaded, so repeated ON_START events
     * reuse one banner. An ErrorResult or IdleResult lets a new attempt start.
     */
    private suspend fun preloadBannerAd(lifecycleScope: LifecycleCoroutineScope) {
        if (bannerAdState.value is LoadingResult) {
            return
        }
        if (bannerAdState.value is SuccessResult) {
            return
        }
        if (configRepository.getPreloadAdFormat() == AdFormat.BANNER) {
            bannerAdJob?.cancel()
            // The job waits for SDK initialization, sets LoadingResult, and then builds and loads
            // a standard BANNER AdView on Main, which the ad view requires. The final Success or
            // Error state is stored in bannerAdState.
            bannerAdJob = lifecycleScope.launch(Dispatchers.Default) {
                awaitInitialization()
                bannerAdState.value = LoadingResult
                val adUnitId = configRepository.getBannerAdUnitId()
                bannerAdState.value = withContext(Dispatchers.Main) {
                    val adView = AdView(appContext)
                    adView.setAdSize(AdSize.BANNER)
                    adView.adUnitId = adUnitId
                    suspendCancellableCoroutine<Result> { continuation ->
                        adView.adListener = object : AdListener() {
                            override fun onAdLoaded() {
                                if (continuation.isActive) continuation.resume(SuccessResult(adView))
                            }

                            override fun onAdFailedToLoad(error: LoadAdError) {
                                if (continuation.isActive) {
                                    continuation.resume(ErrorResult(IllegalStateException(error.message)))
                                }
                            }
                        }
                        adView.loadAd(AdRequest.Builder().build())
                    }
                }
            }
        }
    }

    private suspend fun preloadNativeAd(lifecycleScope: LifecycleCoroutineScope) {
        if (nativeAdState.value is LoadingResult) {
            return
        }
        if (nativeAdState.value is SuccessResult) {
            return
        }
        // Preloads only when the repository's mode is not -1. A purchased status skips loading and
        // records an ErrorResult instead, so template collectors never receive an ad.
        if (configRepository.getNativeAdPreloadMode() != -1) {
            val purchaseStatus = PurchaseManager.getInstance().purchaseStatus.value
            if (purchaseStatus is SuccessResult && purchaseStatus.data == PurchaseState.PURCHASED) {
                // Writing the ErrorResult only once avoids pushing a new, unequal ErrorResult to
                // collectors on every ON_START.
                if (nativeAdState.value !is ErrorResult) {
                    nativeAdState.value = ErrorResult(IllegalStateException("Not free status"))
                }
            } else {
                nativeAdJob?.cancel()
                // Starts on IO, waits for initialization, then runs loadNativeAd on Main.
                nativeAdJob = lifecycleScope.launch(Dispatchers.IO) {
                    awaitInitialization()
                    nativeAdState.value = LoadingResult
                    val adUnitId = configRepository.getNativeAdUnitId()
                    nativeAdState.value = withContext(Dispatchers.Main) {
                        loadNativeAd(appContext, adUnitId)
                    }
                }
            }
        }
    }

    /**
     * Loading clears the container and shows the shimmering placeholder. Success stops the shimmer
     * and removes only the placeholder, so the caller's ad view added next stays. Error stops the
     * shimmer and clears everything, leaving an empty container. Idle changes nothing.
     */
    fun updatePlaceholderState(
        container: ViewGroup,
        placeholder: AdPlaceholderView,
        adLoadingState: Result
    ) {
        val binding = placeholder.binding
        when (adLoadingState) {
            is SuccessResult -> {
                binding.shimmerLayout.stopShimmer()
                container.removeView(placeholder)
            }

            is LoadingResult -> {
                container.removeAllViews()
                container.addView(placeholder)
                binding.shimmerLayout.startShimmer()
            }

            is ErrorResult -> {
                binding.shimmerLayout.stopShimmer()
                container.removeAllViews()
            }

            is IdleResult -> Unit
        }
    }

    /**
     * Resolves with SuccessResult carrying the NativeAd from forNativeAd, or with ErrorResult
     * wrapping the load error's message.
     */
    private suspend fun loadNativeAd(context: Context, adUnitId: String): Result =
        suspendCoroutine { continuation ->
            val adLoader = AdLoader.Builder(context, adUnitId)
                .forNativeAd { loadedAd ->
                    continuation.resume(SuccessResult(loadedAd))
                }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        continuation.resume(ErrorResult(IllegalStateException(error.message)))
                    }
                })
                .withNativeAdOptions(NativeAdOptions.Builder().build())
                .build()
            adLoader.loadAd(AdRequest.Builder().build())
        }

    private suspend fun initializeSdk() {
        // Emitting first releases every coroutine suspended in awaitInitialization before the
        // network callback is registered.
        initializationStatus.emit(initializeMobileAds())

        val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val builder = NetworkRequest.Builder()
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        builder.addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
        builder.addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        builder.addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH)
        val sdkInt = Build.VERSION.SDK_INT
        // These transport constants exist only from the API levels checked, so they are added only
        // on those versions.
        if (sdkInt >= Build.VERSION_CODES.O_MR1) {
            builder.addTransportType(NetworkCapabilities.TRANSPORT_LOWPAN)
        }
        if (sdkInt >= Build.VERSION_CODES.O) {
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI_AWARE)
        }
        // Each network that matches the request and becomes available calls onNetworkAvailable.
        connectivityManager.registerNetworkCallback(
            builder.build(),
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    onNetworkAvailable()
                }
            }
        )
    }

    // Suspends until the Mobile Ads SDK has reported its initialization status.
    private suspend fun awaitInitialization() {
        // Returns as soon as one status is available. Before initializeSdk emits, it suspends.
        initializationStatus.take(1).collect()
    }

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        // launchWhenResumed defers the preloads until the owner is resumed and pauses them while
        // it is not.
        if (event == Lifecycle.Event.ON_START) {
            source.lifecycleScope.launchWhenResumed {
                preloadBannerAd(source.lifecycleScope)
                preloadNativeAd(source.lifecycleScope)
            }
        }
    }

    suspend fun createBannerAdView(
        context: Context,
        placement: AdPlacement,
        bannerType: BannerAdType
    ): AdView {
        val anchorView = placement.anchorView
        val adView = AdView(context)

        // Standard uses an anchored adaptive size computed from the anchor width. The other two
        // sizes map to fixed sizes.
        val adSize = when (bannerType.size) {
            BannerSize.Standard -> {
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // On R and later the context's own display is required, and a null display
                    // throws.
                    context.display ?: throw IllegalArgumentException("Required value was null.")
                } else {
                    @Suppress("DEPRECATION")
                    windowManager.defaultDisplay
                }

                val outMetrics = DisplayMetrics()
                display.getMetrics(outMetrics)

                val density = outMetrics.density
                var adWidth = anchorView.width.toFloat()
                // An anchor that has not been laid out yet reports width 0, so the full screen
                // width is used instead. For example, 1080 px at density 2.75 gives 392 dp.
                if (adWidth == 0f) {
                    adWidth = outMetrics.widthPixels.toFloat()
                }

                val adWidthInDp = (adWidth / density).toInt()
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidthInDp)
            }

            BannerSize.MediumRectangle -> AdSize.MEDIUM_RECTANGLE
            BannerSize.Large -> AdSize.LARGE_BANNER
        }

        adView.setAdSize(adSize)

        // The size is set first, and the view is returned only after SDK initialization, so the
        // caller can load it right away.
        withContext(Dispatchers.Main) {
            awaitInitialization()
        }

        return adView
    }

    /**
     * Wraps the callback of MobileAds.initialize so that the status can be awaited.
     */
    suspend fun initializeMobileAds(): InitializationStatus = suspendCoroutine { continuation ->
        MobileAds.initialize(appContext) { status ->
            continuation.resume(status)
        }
    }

    fun applyConsent(activity: AppCompatActivity, consentStatus: Int, callback: ConsentCompleteListener) {
        val mBridgeSDK = MBridgeSDKFactory.getMBridgeSDK()
        // Consent counts as given only when it was obtained.
        val consent = if (consentStatus == ConsentInformation.ConsentStatus.OBTAINED) 1 else 0
        mBridgeSDK.setConsentStatus(activity, consent)
        // Do-not-track is the inverse of consent, and the two Vungle flags follow consent
        // directly.
        mBridgeSDK.setDoNotTrackStatus(consent == 0)
        VunglePrivacySettings.setGDPRStatus(consent != 0, "v1.0.0")
        VunglePrivacySettings.setCCPAStatus(consent != 0)
        // Initialization starts only once. The callback runs only after initializeSdk finishes on
        // this path, and it is not called when the SDK was already initialized.
        if (!isInitialized) {
            activity.lifecycleScope.launch {
                initializeSdk()
                callback.onComplete()
            }
        }
    }

    // The consent and init sequence (controller.AdController) and what its steps use.

    /** The stored ad preferences (PreferencesLoader). */
    val config = AdConfig(application)

    /**
     * Property initializers run in declaration order, so config is already set when AdController
     * receives this.
     */
    val controller = AdController(this)

    /** The preloaded native ad, as NativeTemplateBinder binds it. */
    val adStatus: StateFlow<Result>
        get() = nativeAd

    /**
     * Runs the same guards as the ON_START preload. A loading or loaded ad is kept, and a purchase
     * turns the state into ErrorResult.
     */
    suspend fun refreshAdStatus(lifecycleOwner: LifecycleOwner) {
        preloadNativeAd(lifecycleOwner.lifecycleScope)
    }

    /** As preloadBannerAd, once the SDK is up: a banner preload that is loading or loaded is kept. */
    suspend fun startBannerIfNeeded(lifecycleOwner: LifecycleOwner) {
        if (configRepository.getPreloadAdFormat() != AdFormat.BANNER) return
        if (bannerAdState.value is LoadingResult || bannerAdState.value is SuccessResult) return
        bannerAdJob?.cancel()
        // Bound to the owner's lifecycle scope, so the load ends with it or when bannerAdJob is
        // cancelled. LoadingResult is set before the AdView and BannerAdLoader are created.
        bannerAdJob = lifecycleOwner.lifecycleScope.launch {
            bannerAdState.value = LoadingResult
            val adView = AdView(appContext)
            adView.setAdSize(AdSize.BANNER)
            flow<Unit> {
                BannerAdLoader(this@AdManager, configRepository.getBannerAdUnitId(), adView).load(this)
            }.collect()
        }
    }

    /** An interstitial, or null when none fills or the SDK has not started yet. */
    suspend fun loadInterstitialAd(context: Context): InterstitialAd? {
        // An empty replay cache means initializeSdk has not emitted yet, so null is returned
        // without waiting.
        if (initializationStatus.replayCache.isEmpty()) return null
        return suspendCoroutine { continuation ->
            InterstitialAd.load(
                context,
                configRepository.getInterstitialAdUnitId(),
                AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        continuation.resume(interstitialAd)
                    }

                    // A failed load resumes with null rather than throwing, so callers only test
                    // for null.
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        continuation.resume(null)
                    }
                }
            )
        }
    }
}
