/*
 * Clickable span for a link in a policy notice. It drops the underline, opens the URL through
 * AppRouter on click, and then applies the approve and dismiss flags from policyLinks.
 */
package app.feed

import android.content.Context
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ss.android.ugc.aweme.compliance.api.model.PolicyBodyLinkList

class PolicyLinkSpan(
    var url: String,
    var context: Context,
    var policyLinks: PolicyBodyLinkList?,
    var onApprove: (PolicyNoticeAction) -> Unit,
    var onDismiss: () -> Unit
) : ClickableSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        // An empty url skips navigation, but the approve and dismiss flags are still applied.
        if (url.isNotEmpty()) {
            val b = Uri.parse(url).buildUpon()
            // use_webview_title=true is appended while any existing query parameters are kept.
            b.appendQueryParameter("use_webview_title", "true")
            AppRouter.open(context, b.toString(), null, null)
        }
        policyLinks?.let {
            // Only an explicit true triggers an action; null and false do nothing. When both flags
            // are true, one click fires approve first and then dismiss.
            it.approve?.let { a ->
                if (a) {
                    // Only extra (bit 16) and operation (bit 64) are given; 1967 defaults the rest.
                    val policyNoticeAction = PolicyNoticeAction(
                        null, null, null, it.extra, it.operation, null, null, null, null, 1967
                    )
                    onApprove(policyNoticeAction)
                }
            }
            it.dismiss?.let { d ->
                if (d) {
                    onDismiss()
                }
            }
        }
    }
}
