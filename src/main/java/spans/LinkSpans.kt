/*
 * Turns plain text into TextView text with tappable phrases: each link's phrase is located in the
 * text and covered by a span whose click opens that link's URL.
 */
package spans

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.zendavia.jedy_core_sdk.data.models.ClickableLink

/** Texts with phrases that open a web page when tapped. */
object LinkSpans {
    fun setLinkedText(view: TextView, text: String, links: Array<ClickableLink>) {
        val spannable = SpannableString(text)
        for (link in links) {
            // Only the first occurrence of each phrase is linked, and a phrase that is not found
            // is skipped; in "Terms and Terms", a link on "Terms" spans characters 0 to 5.
            val start = text.indexOf(link.text)
            if (start < 0) continue
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    try {
                        widget.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link.url)))
                    } catch (e: ActivityNotFoundException) {
                        // No browser: the phrase stays plain text.
                    }
                }
            }, start, start + link.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        view.text = spannable
        // Without LinkMovementMethod the spans are still drawn, but taps never reach onClick.
        view.movementMethod = LinkMovementMethod.getInstance()
    }
}
