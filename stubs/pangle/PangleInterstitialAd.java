// Stands in for the Pangle AdMob adapter's interstitial ad (the adapter is not served): the AdMob
// callback its Pangle events go to. The stand-in SDK loads no ad.
package pangle;

import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;

public class PangleInterstitialAd {
    public MediationInterstitialAdCallback adCallback;
}
