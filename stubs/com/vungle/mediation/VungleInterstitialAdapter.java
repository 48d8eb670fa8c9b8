// Stands in for the Vungle AdMob adapter's interstitial adapter (the adapter is not served), with
// the accessor for the AdMob listener it reports to. The stand-in SDK loads no ad.
package com.vungle.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public class VungleInterstitialAdapter implements MediationInterstitialAdapter {
    private MediationInterstitialListener mediationInterstitialListener;

    public static MediationInterstitialListener getMediationInterstitialListener(VungleInterstitialAdapter adapter) {
        return adapter.mediationInterstitialListener;
    }
}
