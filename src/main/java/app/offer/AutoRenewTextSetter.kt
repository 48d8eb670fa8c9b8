/*
 * Fills the auto-renew text view by handing LinkSpans a resource string and one ClickableLink,
 * whose label is another resource string and whose target is fixed.
 */
package app.offer

import com.zendavia.jedy_core_sdk.data.models.ClickableLink
import com.zendavia.jedy_core_sdk.ui.OfferPageActivity
import spans.LinkSpans

suspend fun autoRenewTextSetter(activity: OfferPageActivity){
    LinkSpans.setLinkedText(
        activity.offerPageSubscriptionAutoRenewText,
        activity.getString(2131952413),
        arrayOf(
            ClickableLink(
                activity.getString(2131952403),
                "https://support.google.com/googleplay/answer/7018481"
            )
        )
    )
}
