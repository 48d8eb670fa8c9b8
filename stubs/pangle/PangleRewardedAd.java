// Stands in for the Pangle AdMob adapter's rewarded ad (the adapter is not served): the AdMob
// callback its Pangle events go to. The stand-in SDK loads no ad.
package pangle;

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

public class PangleRewardedAd {
    public MediationRewardedAdCallback adCallback;
}
