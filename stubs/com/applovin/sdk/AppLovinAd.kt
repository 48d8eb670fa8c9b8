// Stands in for AppLovin's ad (not served).
package com.applovin.sdk

interface AppLovinAd
