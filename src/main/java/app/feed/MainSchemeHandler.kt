package app.feed

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Opens the main page for `main` and `feed` links (aweme://main?extra_push_tab=3,
 * aweme://feed?tab=0), handing the link's query parameters to MainActivity as its string extras.
 */
class MainSchemeHandler : SchemeHandler() {

    override fun matches(host: String, path: String): Boolean {
        return host == "main" || host == "feed"
    }

    override fun open(
        activity: Activity,
        uri: Uri,
        host: String,
        fromNotification: Boolean,
        navParams: DeepLinkParams?,
    ): Intent? {
        val intent = IntentFactory.create(activity)
        for (name in uri.queryParameterNames) {
            intent.putExtra(name, uri.getQueryParameter(name))
        }
        return intent
    }
}
