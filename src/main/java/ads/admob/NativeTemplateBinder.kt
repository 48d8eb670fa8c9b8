/*
 * Collects AdManager's ad status into a TemplateViewCollector. bind suspends for as long as that
 * collection lasts.
 */
package ads.admob

import com.google.android.ads.nativetemplates.TemplateView

class NativeTemplateBinder(
    private val adManager: AdManager,
    private val templateView: TemplateView
) {
    suspend fun bind() {
        adManager.adStatus.collect(TemplateViewCollector(templateView, 0))
    }
}
