/*
 * A collector of load results: each success whose data is a NativeAd is set on the template view,
 * so a later success replaces the ad on show, and any other value leaves the view as it is.
 */
package ads.admob

import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.nativead.NativeAd
import com.zendavia.jedy_core_sdk.data.models.Result
import com.zendavia.jedy_core_sdk.data.models.SuccessResult
import kotlinx.coroutines.flow.FlowCollector

/** Puts the preloaded native ad into [templateView] as soon as it has loaded (mode 0). */
class TemplateViewCollector(
    private val templateView: TemplateView,
    mode: Int
) : FlowCollector<Result> {

    override suspend fun emit(value: Result) {
        if (value is SuccessResult) {
            (value.data as? NativeAd)?.let(templateView::setNativeAd)
        }
    }
}
