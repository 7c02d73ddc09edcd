/*
 * Sends every private link to the main screen's notification tab. The tab index comes from
 * ValueIndexer, and the incoming uri is ignored.
 */
package app.feed

import android.app.Activity
import android.net.Uri
import com.ss.android.ugc.aweme.main.homepage.widget.tab.ValueIndexer

class PrivateSchemeHandler : SchemeHandler() {

    override fun matches(host: String, path: String): Boolean {
        return host == "private"
    }

    override fun open(activity: Activity, uri: Uri, fromNotification: Boolean) {
        val url = "aweme://main?extra_push_tab=" + ValueIndexer.findIndex("NOTIFICATION")
        SchemeRouter.route(url)
    }
}
