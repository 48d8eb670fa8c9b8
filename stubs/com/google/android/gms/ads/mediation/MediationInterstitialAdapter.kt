// Stand-in for AdMob's legacy mediation interstitial adapter type (play-services-ads is not served);
// nothing calls its members here.
package com.google.android.gms.ads.mediation

interface MediationInterstitialAdapter
