/*
 * When a hybrid page is created, resolves its extras into a message route and stores the route in
 * the page context under RouteTarget. It then applies side effects for conversation and QR-code
 * profile destinations.
 */
package app.feed

import androidx.fragment.app.FragmentActivity
import android.view.WindowManager
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.hybridkit.HybridKitTaskImpl

class HybridRouteHandler(private val extras: Map<*, *>?) : SelfTypedHolder() {
    override fun onCreate(view: SparkContext?) {
        super.onCreate(view)
        // A null context or null extras ends the call before a route is resolved; the extras are
        // cast unchecked to string keys and values.
        view ?: return
        @Suppress("UNCHECKED_CAST")
        val route = HybridKitTaskImpl.resolveMessageRoute((extras ?: return) as Map<String, String>)
        route?.let {
            view.put(RouteTarget::class.java, it)

            when (it.clazz) {
                // Tags the page with the conversation business param, then reports event 601 from
                // the hosting activity when one is found.
                ConversationActivity::class.java -> {
                    HybridKitTaskImpl.addBizParam(view, "conversation")
                    (HybridContainerCache.findCached(view.sessionKey)?.containerView?.context as? FragmentActivity)?.let {
                        ExperimentHost.INSTANCE.reportEvent(601, it, null, null)
                    }
                }

                // Forces full screen brightness on the hosting activity's window; if no container
                // is cached for this session, or its context is not a FragmentActivity, nothing
                // changes.
                ProfileQrcodeActivity::class.java -> (HybridContainerCache.findCached(view.sessionKey)?.containerView?.context as? FragmentActivity)?.let {
                    it.window.attributes = it.window.attributes.apply { screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL }
                }

                else -> {}
            }
        }
    }
}
