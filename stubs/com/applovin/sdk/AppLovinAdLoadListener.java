// Stands in for AppLovin's ad load listener (no served package); no member is called.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
}
