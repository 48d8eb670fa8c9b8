// Stand-in for Google's native ad templates module (no artifact is served): the frame that shows
// a native ad. The ad stand-ins load none, so it stays empty.
package com.google.android.ads.nativetemplates

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd

class TemplateView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Ignores the ad; the real template fills its views.
     */
    fun setNativeAd(nativeAd: NativeAd) {}
}
