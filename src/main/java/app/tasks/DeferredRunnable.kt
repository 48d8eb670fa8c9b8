/*
 * Runs one deferred action picked by caseId, using target, flag, tertiary and secondary as its
 * captured arguments. Cases 0 to 8 persist a Crashlytics event, forward AppLovin MAX listener
 * notifications, track an event or call an activity helper. Any other caseId goes to
 * AdEventBridge.onEvent. The public constructors differ only in parameter order and all feed the
 * private one, so what a field holds depends on the branch, not on the constructor used.
 */
package app.tasks

import crashlytics.SessionEvent

import android.util.Log
import androidx.appcompat.app.AppCompatActivity

import com.applovin.impl.MaxListenerNotifier
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.TrackedEvent
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdExpirationListener
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.welbetor.gallery.pro.extensions.ActivityKt

class DeferredRunnable private constructor(
    @JvmField val caseId: Int,
    @JvmField val target: Any?,
    @JvmField val flag: Boolean,
    @JvmField val tertiary: Any?,
    @JvmField val secondary: Any?
) : Runnable {

    /**
     * Sets caseId to 9. That value is not among the listed cases 0 to 8, so it reaches the else
     * branch.
     */
    constructor(target: com.vungle.ads.internal.presenter.AdEventBridge, flag: Boolean, tertiary: String?, secondary: String?) :
        this(9, target, flag, tertiary, secondary)

    /**
     * caseId comes from the caller, and the arguments arrive as target, secondary, tertiary, flag,
     * which differs from the field order.
     */
    constructor(target: Any?, secondary: Any?, tertiary: Any?, flag: Boolean, caseId: Int) :
        this(caseId, target, flag, tertiary, secondary)

    constructor(flag: Boolean, target: Any?, secondary: Any?, tertiary: Any?, caseId: Int) :
        this(caseId, target, flag, tertiary, secondary)

    /**
     * Typed for the branches that read tertiary as a String and secondary as a MaxError, as cases
     * 3 and 6 do.
     */
    constructor(flag: Boolean, target: Any?, tertiary: String?, secondary: MaxError?, caseId: Int) :
        this(caseId, target, flag, tertiary, secondary)

    override fun run() {
        when (caseId) {
            0 -> {
                val crashlytics = target as crashlytics.SessionReportingCoordinator;
                // The debug line depends on the FirebaseCrashlytics tag being loggable at DEBUG.
                // The event is persisted either way.
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", "disk worker: log non-fatal event to persistence", null);
                }
                val persistence = crashlytics.reportPersistence as crashlytics.CrashlyticsReportPersistence;
                // secondary must be a SessionEvent or null, and tertiary a String or null. flag is
                // passed through unchanged.
                persistence.persistEvent(secondary as SessionEvent?, tertiary as String?, flag);
            }
            
            1 -> {
                MaxListenerNotifier.notifyUserRewarded(flag, target as MaxAdListener?, secondary as MaxAd?, tertiary as MaxReward?);
            }
            
            2 -> {
                MaxListenerNotifier.notifyNativeAdLoaded(flag, target as MaxNativeAdListener?, secondary as MaxNativeAdView?, tertiary as MaxAd?);
            }
            
            // Cases 3 and 6 take the String from tertiary and the MaxError from secondary. Case 4
            // takes its MaxError from tertiary, so callers must place the error according to the
            // case.
            3 -> MaxListenerNotifier.notifyNativeAdLoadFailed(
                flag,
                target as MaxNativeAdListener?,
                tertiary as String?,
                secondary as MaxError?
            )
            
            4 -> {
                MaxListenerNotifier.notifyAdDisplayFailed(flag, target as MaxAdListener?, secondary as MaxAd?, tertiary as MaxError?);
            }
            
            5 -> {
                MaxListenerNotifier.notifyExpiredAdReloaded(flag, target as MaxAdExpirationListener?, secondary as MaxAd?, tertiary as MaxAd?);
            }
            
            6 -> MaxListenerNotifier.notifyAdLoadFailed(flag, target as MaxAdListener?, tertiary as String?, secondary as MaxError?)
            
            7 -> {
                val map = tertiary as Map<String, Any>?;
                EventServiceImpl.trackEvent(target as EventServiceImpl?, secondary as TrackedEvent?, map, flag);
            }
            
            8 -> {
                // Unlike most casts here, these are non-null, so a null secondary, tertiary or
                // target throws instead of being passed on.
                val ref = secondary as kotlin.jvm.internal.Ref.BooleanRef;
                val callback = tertiary as () -> Boolean;
                ActivityKt.reportDateTakenFix(flag, target as AppCompatActivity, ref, callback);
            }
            
            else -> com.vungle.ads.internal.presenter.AdEventBridge.onEvent(
                target as com.vungle.ads.internal.presenter.AdEventBridge,
                flag,
                tertiary as String,
                secondary as String
            )
        }
    }
}
