package ads.admob

import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.nativead.NativeAd
import com.zendavia.jedy_core_sdk.data.models.AdLoadingState
import com.zendavia.jedy_core_sdk.data.models.SuccessResult
import kotlinx.coroutines.flow.FlowCollector

/** Puts the preloaded native ad into [templateView] as soon as it has loaded (mode 0). */
class TemplateViewCollector(
    private val templateView: TemplateView,
    mode: Int
) : FlowCollector<AdLoadingState> {

    override suspend fun emit(value: AdLoadingState) {
        if (value is SuccessResult) {
            (value.data as? NativeAd)?.let(templateView::setNativeAd)
        }
    }
}
