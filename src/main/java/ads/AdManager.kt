package ads

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.dispatch.TaskDispatcher
import billing.InAppPurchaseManager
import billing.PurchaseState
import com.google.android.gms.ads.AdActivity
import com.zendavia.jedy_core_sdk.data.models.ErrorResult
import com.zendavia.jedy_core_sdk.data.models.RateUsFeedback
import com.zendavia.jedy_core_sdk.data.models.RemoteConfigKey
import com.zendavia.jedy_core_sdk.data.models.SuccessResult
import com.zendavia.jedy_core_sdk.ui.ExitDialogFragment
import com.zendavia.jedy_core_sdk.ui.OfferOneTimePageActivity
import com.zendavia.jedy_core_sdk.ui.OfferPageActivity
import com.zendavia.jedy_core_sdk.ui.RateUsBottomSheetDialogFragment
import com.zendavia.jedy_core_sdk.ui.RateUsDialogFragment
import coresdk.CoreSdk
import coresdk.requireCoreSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

class AdManager(
    context: Context,
    val repository: CoreSdk
) {

    var job: Job? = null

    // When set, the next interval check is skipped once (and reported as not passed).
    var skipNextCheck: Boolean = false

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { owner, event ->
            // app moved to foreground
            if (event == Lifecycle.Event.ON_START && !isOfferOrAdOnTop(context)) {
                launchForegroundCheck(owner)
            }
        })
    }

    val launchArgKey = "ARG_LAUNCH_INTERSTITIAL_SHOW"

    /**
     * Ad-free launches return before both launch counters are raised, so they never count toward
     * the rate-us or one-time-offer thresholds. With an ad-free limit of 2, the first two splash
     * launches only raise the ad-free count and go home; the third reaches the offer logic.
     */
    private suspend fun handleLaunch(
        activity: AppCompatActivity,
        rateUsOnly: Boolean,
        fromSplash: Boolean
    ) {
        // Only a splash launch raises the ad-free count, so launches that do not come from the
        // splash stay ad-free without using up the limit.
        if (isAdFreeLaunch()) {
            if (fromSplash) {
                repository.incrementAdFreeLaunchCount()
                openHomeActivity(activity, false)
            }
            return
        }
        // Both counters are raised before any check below reads them, so the launch in progress is
        // already counted when shouldShowRateUs compares against its minimum.
        incrementOneTimeOfferLaunchCount()
        incrementAppLaunchCount()

        if (rateUsOnly) {
            if (shouldShowRateUs()) {
                if (fromSplash) openHomeActivity(activity, false)
                showRateUsDelayed()
            } else if (fromSplash) {
                openHomeActivity(activity, false)
            }
            return
        }

        val offerType = repository.getLaunchOfferType()
        // Branches on the ordinal, not on named constants. 0 shows rate-us at most. 1 prefers
        // rate-us, otherwise asks home for a launch interstitial or, away from the splash, opens
        // the offer page here. 2 opens the offer page and 3 the one-time page, each only when
        // shouldShowOffer allows it.
        when (offerType.ordinal) {
            0 -> {
                if (shouldShowRateUs()) {
                    if (fromSplash) openHomeActivity(activity, false)
                    showRateUsDelayed()
                } else if (fromSplash) {
                    openHomeActivity(activity, false)
                }
            }
            1 -> {
                if (shouldShowRateUs()) {
                    if (fromSplash) openHomeActivity(activity, false)
                    showRateUsDelayed()
                } else if (fromSplash) {
                    // The true flag becomes the launchArgKey extra on the home intent.
                    openHomeActivity(activity, true)
                } else {
                    showOfferOnCurrentActivity()
                }
            }
            2, 3 -> {
                val openOffer: suspend () -> Unit = {
                    if (offerType.ordinal == 2) startOfferPage(activity, fromSplash)
                    else startOfferOneTimePage(activity, fromSplash)
                }
                // Runs the eligibility check inside the activity's own scope, so it waits until
                // the activity is at least created.
                activity.lifecycleScope.launchWhenCreated {
                    if (shouldShowOffer(activity)) {
                        openOffer()
                    } else if (fromSplash) {
                        openHomeActivity(activity, false)
                    }
                }
            }
        }
    }

    /**
     * The lookup uses the activity that AdFacade last recorded, not the lifecycle owner passed in.
     * Nothing runs if that activity is gone or is not an AppCompatActivity, and the coroutine
     * starts only once the activity is started.
     */
    private fun launchForegroundCheck(owner: LifecycleOwner) {
        val activity = AdFacade.activityRef?.get() as? AppCompatActivity ?: return
        activity.lifecycleScope.launchWhenStarted(
            ForegroundCheckCoroutine(this, activity, activity, null) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * Has side effects as well as a result: a true answer uses up one of the daily offer slots,
     * stamps the last-shown date and, on first success, starts a 24-hour end time. It shares the
     * first-shown date, day counts and last-shown date with shouldShowOffer, so either offer uses
     * the same quota.
     */
    suspend fun shouldShowOneTimeOffer(): Boolean {
        if (InAppPurchaseManager.purchaseResult.value is ErrorResult) return false
        if (InAppPurchaseManager.subscriptionResult.value is ErrorResult) return false

        val launchCount = repository.getOneTimeOfferLaunchCount()
        if (launchCount < repository.getOneTimeOfferMinLaunches()) return false
        if (repository.getOneTimeOfferProductId().isEmpty()) return false

        val endTime = repository.getOneTimeOfferEndTime()
        if (endTime != null) {
            val now = LocalDateTime.now()
            // Whole hours are truncated. With 90 minutes left, 5400 s / 3600 gives 1 and the offer
            // may show. With 40 minutes left it gives 0, and with 30 hours left it gives 30, so
            // both are refused.
            val hoursLeft = Duration.between(now, repository.getOneTimeOfferEndTime()).seconds / 3600L
            if (hoursLeft !in 1L..24L) return false
        }

        var firstShown = repository.getOfferFirstShownDate()
        if (firstShown == null) {
            firstShown = LocalDateTime.now()
            repository.setOfferFirstShownDate(firstShown)
        }
        val now = LocalDateTime.now()
        // Days are counted from the first time any offer was checked. 26 hours after that gives 1,
        // the second-day bucket, which allows two shows (counts 0 and 1). From day 2 on, this
        // one-time check always refuses.
        val eligible = when (firstShown.until(now, ChronoUnit.DAYS)) {
            0L -> {
                val count = repository.getFirstDayOfferCount()
                if (count >= 0 && count < repository.getFirstDayOfferLimit()) {
                    repository.setFirstDayOfferCount(count + 1)
                    true
                } else false
            }
            1L -> {
                val count = repository.getSecondDayOfferCount()
                if (count in 0..1) {
                    repository.setSecondDayOfferCount(count + 1)
                    true
                } else false
            }
            else -> false
        }
        if (!eligible) return false

        repository.setLastOfferShownDate(now)
        if (endTime == null) {
            repository.setOneTimeOfferEndTime(LocalDateTime.now().plusHours(24L))
        }
        return true
    }

    /**
     * Returns true at most on the schedule below and records the show date only when it says yes.
     * A false result leaves the counts untouched.
     */
    private suspend fun shouldShowOffer(context: Context): Boolean {
        if (InAppPurchaseManager.purchaseResult.value is ErrorResult) return false
        if (InAppPurchaseManager.subscriptionResult.value is ErrorResult) return false

        if (repository.isOfferForNewInstallsOnly()) {
            // Only fresh installs (never updated) may see the offer; a lookup failure counts as fresh.
            try {
                // A package whose install and update times differ has been updated at least once.
                if (context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime !=
                    context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime
                ) {
                    return false
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        if (repository.getOfferProductId().isEmpty()) return false

        var firstShown = repository.getOfferFirstShownDate()
        if (firstShown == null) {
            firstShown = LocalDateTime.now()
            repository.setOfferFirstShownDate(firstShown)
        }
        val now = LocalDateTime.now()
        val eligible = when (firstShown.until(now, ChronoUnit.DAYS)) {
            0L -> {
                val count = repository.getFirstDayOfferCount()
                if (count >= 0 && count < repository.getFirstDayOfferLimit()) {
                    repository.setFirstDayOfferCount(count + 1)
                    true
                } else false
            }
            1L -> {
                val count = repository.getSecondDayOfferCount()
                if (count in 0..1) {
                    repository.setSecondDayOfferCount(count + 1)
                    true
                } else false
            }
            2L -> {
                val count = repository.getThirdDayOfferCount()
                if (count == 0) {
                    repository.setThirdDayOfferCount(count + 1)
                    true
                } else false
            }
            else -> repository.getLastOfferShownDate().until(now, ChronoUnit.DAYS) >= 3L
        }

        if (eligible) {
            repository.setLastOfferShownDate(now)
        }
        return eligible
    }

    /**
     * Shows the offer-one-time page.
     */
    fun startOfferOneTimePage(activity: AppCompatActivity, fromSplash: Boolean) {
        // When coming from the splash, the splash is finished after the start, so back does not
        // return to it.
        val i = Intent(activity, OfferOneTimePageActivity::class.java).apply {
            putExtra(OfferOneTimePageActivity.ARG_FROM_SPLASH_SCREEN, fromSplash)
        }
        activity.startActivity(i)
        if (fromSplash) activity.finish()

    }

    /**
     * Shows the offer page.
     */
    private suspend fun startOfferPage(activity: AppCompatActivity, fromSplash: Boolean) {
        // The first-launch flag is read at start time and passed to the page with the other
        // extras.
        val isFirstLaunch = repository.isFirstLaunch()
        val i = Intent(activity, OfferPageActivity::class.java).apply {
            putExtra(OfferPageActivity.ARG_FIRST_LAUNCH, isFirstLaunch)
            putExtra(OfferPageActivity.ARG_FROM_SPLASH_SCREEN, fromSplash)
            putExtra(OfferPageActivity.ARG_MANUAL_START, false)
        }
        activity.startActivity(i)
        if (fromSplash) activity.finish()
    }

    /**
     * Matches the class against the package's launcher intent. If there is no launch intent and
     * className is null, both sides are null and the result is true.
     */
    fun isLaunchActivity(context: Context, className: String?): Boolean {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        return launchIntent?.component?.className == className
    }

    /**
     * True when an offer page or an ad is the top activity, or a rate-us/exit dialog is showing.
     */
    fun isOfferOrAdOnTop(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only the first app task's top activity is checked.
        val topClassName = activityManager.appTasks.firstOrNull()?.taskInfo?.topActivity?.className
        if (topClassName == OfferPageActivity::class.java.name ||
            topClassName == OfferOneTimePageActivity::class.java.name ||
            topClassName == AdActivity::class.java.name
        ) {
            return true
        }
        // The dialog check uses AdFacade's remembered fragment, so it depends on that reference
        // being kept current.
        val fragmentClassName = AdFacade.fragmentRef?.get()?.javaClass?.name
        return fragmentClassName == RateUsDialogFragment::class.java.name ||
                fragmentClassName == RateUsBottomSheetDialogFragment::class.java.name ||
                fragmentClassName == ExitDialogFragment::class.java.name
    }

    fun isPurchased(): Boolean {
        val result = InAppPurchaseManager.purchaseResult.value
        // Only the one-time purchase result is checked here, not the subscription result.
        return result is SuccessResult && result.purchaseState == PurchaseState.PURCHASED
    }

    /**
     * With exitDirectly, the back action runs instead of any launch flow. While an earlier flow
     * job is still active, a second call is ignored, so two flows never start at once.
     */
    fun launchFlow(activity: AppCompatActivity, fromSplash: Boolean, exitDirectly: Boolean) {
        if (exitDirectly) {
            activity.onBackPressed()
            return
        }
        if (job?.isActive == true) return
        job = activity.lifecycleScope.launchWhenCreated {
            handleLaunch(activity, false, fromSplash)
        }
    }

    suspend fun incrementOneTimeOfferLaunchCount() {
        if (repository.getOneTimeOfferProductId().isEmpty()) return
        repository.setOneTimeOfferLaunchCount(repository.getOneTimeOfferLaunchCount() + 1)
    }

    suspend fun incrementAppLaunchCount() {
        repository.setAppLaunchCount(repository.getAppLaunchCount() + 1)
    }

    /**
     * Throws if the package reports no activities, or if no activity name contains the configured
     * value.
     */
    fun getHomeActivityClassName(context: Context): String {
        val home = repository.remoteConfig.getString(RemoteConfigKey.HOME_ACTIVITY_CLASS_NAME)
        val acts = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
            .activities!!
            .map { it.name }

        // prefer one inside the app's own package
        return acts.firstOrNull { it.startsWith(context.packageName) && it.contains(home) }
            ?: acts.first { it.contains(home) }
    }

    suspend fun isInterstitialIntervalPassed(ignoreInterval: Boolean): Boolean {
        if (skipNextCheck) {
            skipNextCheck = false
            return false
        }
        // A purchase turns interstitials off entirely, even when ignoreInterval is true.
        if (isPurchased()) return false

        val interval = repository.getInterstitialInterval()
        // Among the configured values, -1 disables interstitials and 0 shows one every time.
        if (interval == -1) return false
        if (interval == 0) return true

        val lastShown = repository.getLastInterstitialTime()
        // An interval of 1 is counted in minutes, any other value in seconds.
        val unit = if (interval != 1) ChronoUnit.SECONDS else ChronoUnit.MINUTES
        // With interval 30 (seconds) and the last show 45 s ago, the result is true. With interval
        // 1 (minutes) and the last show 50 s ago, 0 whole minutes < 1, so it is false. A missing
        // last time always passes.
        return ignoreInterval || lastShown == null ||
                lastShown.until(LocalDateTime.now(), unit) >= interval
    }

    /**
     * Stores the time that isInterstitialIntervalPassed measures against, so it should be called
     * after each interstitial shown.
     */
    suspend fun markInterstitialShown() {
        repository.updateLastInterstitialTime()
    }

    suspend fun isAdFreeLaunch(): Boolean {
        val limit = repository.getAdFreeLaunchLimit()
        // A launch is ad-free while the stored count is below the limit: with limit 3, counts 0, 1
        // and 2 are ad-free.
        return limit > repository.getAdFreeLaunchCount()
    }

    suspend fun shouldShowRateUs(): Boolean {
        // Negative feedback suppresses the prompt for good. Otherwise, with a minimum of 3, the
        // third counted launch is the first that qualifies.
        if (repository.getRateUsFeedback() == RateUsFeedback.NEGATIVE) return false
        val launchCount = repository.getAppLaunchCount()
        return launchCount >= repository.getRateUsMinLaunches()
    }

    fun showOfferOnCurrentActivity() {
        // The offer opens only if the remembered activity still exists and is an
        // AppCompatActivity, and never as a splash exit.
        val activity = AdFacade.activityRef?.get()
        if (activity != null && activity is AppCompatActivity) {
            activity.lifecycleScope.launchWhenCreated {
                startOfferPage(activity, false)
            }
        }
    }

    fun showRateUsDelayed() {
        // TaskDispatcher kind 11 looks the activity up when the 500 ms delay ends, and starts the
        // prompt only on the home screen.
        Handler(Looper.getMainLooper()).postDelayed(TaskDispatcher(this, 11), 500L)
    }

    /**
     * The home class name is resolved at once, so a lookup failure throws in the caller. The start
     * and finish wait until the activity is started, so a backgrounded activity does not navigate.
     */
    fun openHomeActivity(activity: AppCompatActivity, launchInterstitial: Boolean) {
        val homeClassName = getHomeActivityClassName(activity)
        activity.lifecycleScope.launchWhenStarted {
            val intent = Intent().setClassName(activity, homeClassName)
                .putExtra(launchArgKey, launchInterstitial)
            activity.startActivity(intent)
            activity.finish()
        }
    }

    /** Intent extra that marks an activity started again by RestartActivityCoroutine. */
    val restartExtraKey = "ARG_RESTARTED_KEEP_TASK"

    /**
     * Leaves an offer page: for a page the splash opened, on to the home screen; otherwise back
     * to the screen below it.
     */
    fun nextStep(context: AppCompatActivity, fromSplashScreen: Boolean, isManualStart: Boolean) {
        // Only a page the splash opened automatically goes home. A manually started page, or one
        // not from the splash, is finished and reveals what lies below it.
        if (fromSplashScreen && !isManualStart) {
            openHomeActivity(context, false)
        } else {
            context.finish()
        }
    }

    /** Shows an interstitial on the current screen when the interval allows one. */
    suspend fun awaitAd() {
        // Returns quietly when no activity is remembered. The false flag is passed through to
        // AdFacade as is.
        val activity = AdFacade.activityRef?.get() ?: return
        AdFacade.showInterstitialAd(activity, false)
    }

    /** While the caller runs, billing is connected again whenever it drops, so products load. */
    suspend fun observeConnection() {
        val purchases = InAppPurchaseManager.instance ?: return
        // Suspends for as long as the flow is collected and calls connect after every false
        // emission.
        purchases.connected.collect { connected ->
            if (!connected) purchases.connect()
        }
    }

    /** The same top-task lookup as isOfferOrAdOnTop, for a caller that read the top class itself. */
    fun isExcludedActivity(context: Context, className: String?): Boolean = isOfferOrAdOnTop(context)

    /** Rate-us is over (asked, reviewed or failed): a launch screen that asked goes on home. */
    fun onRateUsHandled(activity: AppCompatActivity) {
        // The isFinishing check keeps a screen that is already closing from starting home a second
        // time.
        if (!activity.isFinishing && isLaunchActivity(activity, activity.javaClass.name)) {
            openHomeActivity(activity, false)
        }
    }

    companion object {
        /**
         * Volatile together with the second null check inside the lock means concurrent first
         * calls create only one instance, and each thread sees it once it is published.
         */
        @Volatile
        var instance: AdManager? = null

        /** The process's launch controller, made on first use over the core SDK. */
        fun getInstance(context: Context): AdManager =
            instance ?: synchronized(this) {
                // Built over the application context, so the singleton and its lifecycle observer
                // keep no activity alive.
                instance ?: AdManager(context.applicationContext, requireCoreSdk()).also { instance = it }
            }
    }
}
