/*
 * Refreshes the Spark page whose page context session key equals page_session, searching the
 * activity stack and stopping at the first match. A missing page_session or no match answers with
 * code 0 and a message. A match answers success even when it has no fragment or view to refresh.
 */
package app.feed

import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.ies.ugc.appcontext.ActivityStack

class RefreshPageMethod : BaseBridgeMethod() {
    override fun handle(params: MapReader, callback: ResultCallback, bridgeScope: BridgeScope) {
        val pageSession = params.getString("page_session")
        if (pageSession.isEmpty()) {
            sendResponse(callback, 0, "Missing page_session param", linkedMapOf<String, Any>())
            return
        }

        for (activity in ActivityStack.getActivityStack()) {
            if (activity is SparkActivity) {
                val y = activity.pageContext
                if (pageSession != y?.sessionKey) {
                    continue
                }

                activity.sparkFragment?.sparkView?.refresh()
                sendResult(callback, linkedMapOf<String, Any>(), "")
                return
            }
        }

        sendResponse(callback, 0, "Cannot found correct activity", linkedMapOf<String, Any>())
    }

    override fun getName(): String = "x.refreshPage"
}
