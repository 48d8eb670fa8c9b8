/*
 * Fills the terms text view by handing LinkSpans a resource string and one ClickableLink, whose
 * target is read from the SDK config's privacy-policy URL at call time.
 */
package app.offer

import com.zendavia.jedy_core_sdk.data.models.ClickableLink
import com.zendavia.jedy_core_sdk.data.models.ConfigKey
import com.zendavia.jedy_core_sdk.ui.OfferPageActivity
import coresdk.CoreSdk
import spans.LinkSpans

suspend fun termsPrivacyTextSetter(activity: OfferPageActivity){
    LinkSpans.setLinkedText(
        activity.offerPageTermsPrivacyAgreeText,
        activity.getString(2131952418),
        arrayOf(
            ClickableLink(
                activity.getString(2131952411),
                CoreSdk.getInstance().config.getString(ConfigKey.PRIVACY_POLICY_URL)
            )
        )
    )
}
