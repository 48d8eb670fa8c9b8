// Stands in for the Vungle SDK's base ad (Vungle is not served; the stand-in SDK loads no ad).
package com.vungle.ads

open class BaseAd
