// Stand-in for AdMob's initialization status (play-services-ads is not served).
package com.google.android.gms.ads.initialization

class InitializationStatus(val adapterStatusMap: Map<String, AdapterStatus>)
