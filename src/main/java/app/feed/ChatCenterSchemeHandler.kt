/*
 * Opens the direct-message area for chat links whose host and path together start with
 * "chat/center". For a logged-in user with IM initialized it routes to the conversations page,
 * copying the link's own query only in one narrow case. Otherwise it routes to the main screen's
 * notification tab. Both routes log the same "click_push_im" event first.
 */
package app.feed

import android.app.Activity
import android.net.Uri
import com.ss.android.ugc.aweme.im.service.IMServiceImpl
import com.ss.android.ugc.aweme.main.homepage.widget.tab.ValueIndexer
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager

class ChatCenterSchemeHandler : SchemeHandler() {

    override fun matches(host: String, path: String): Boolean {
        // Host and path are joined with no separator, so host "chat" with path "/center/1" becomes
        // "chat/center/1" and matches.
        return (host + path).startsWith("chat/center")
    }

    override fun open(
        activity: Activity,
        uri: Uri,
        fromNotification: Boolean,
    ) {
        // A uri with any other host is ignored: nothing is tracked or routed.
        if (uri.host == "chat") {
            if (IMServiceImpl.getInstance().isInitialized) {
                val accountService = AccountManager.getAccountService()
                if (accountService != null && accountService.isLogin) {
                    val conversationId = uri.getQueryParameter("conversation_id")
                    val chatType = uri.getQueryParameter("chat_type")
                    val isMemberRequest = uri.getQueryParameter("is_member_request")
                    val messagePreviewEnabled = uri.getQueryParameter("message_preview_enabled")
                    val messengerUrl = Uri.parse(LynxUrlResolver.resolveUrl(UrlKey.DM_CONVERSATIONS)).buildUpon()
                    messengerUrl.appendQueryParameter("enter_from", "outer_push")
                    messengerUrl.appendQueryParameter("enter_method", "outer_push")
                    // The incoming query is copied only for a non-empty conversation_id with
                    // chat_type "0", is_member_request "0" and message_preview_enabled "1".
                    if (conversationId != null && conversationId.length != 0
                        && chatType == "0" && isMemberRequest == "0" && messagePreviewEnabled == "1"
                    ) {
                        try {
                            for (name in uri.queryParameterNames) {
                                // Uri.Builder appends rather than replaces, so a repeated name
                                // adds a second value. Only the first value of each name is taken.
                                // An exception stops the copy, but everything appended before it
                                // is kept.
                                messengerUrl.appendQueryParameter(name, uri.getQueryParameters(name)[0])
                            }
                        } catch (_: Exception) {
                        }
                    }
                    SchemaTracker.track("click_push_im", uri, fromNotification)
                    SchemeRouter.route(messengerUrl.toString())
                    return
                }
            }
            // Reached when IM is not initialized, there is no account service, or the user is
            // logged out.
            val messagesUrl = "aweme://main?extra_push_tab=" +
                    ValueIndexer.findIndex("NOTIFICATION")
            SchemaTracker.track("click_push_im", uri, fromNotification)
            SchemeRouter.route(messagesUrl)
        }
    }
}
