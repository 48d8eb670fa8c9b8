// Stands in for Audience Network's holder of the last proxied method (dynamic loading internals);
// the SDK is not served.
package com.facebook.ads.internal.dynamicloading

import java.lang.reflect.Method

class MethodHolder {
    @JvmField
    var method: Method? = null
}
