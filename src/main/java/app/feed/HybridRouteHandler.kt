package app.feed

import androidx.fragment.app.FragmentActivity
import android.view.WindowManager
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.hybridkit.HybridKitTaskImpl

class HybridRouteHandler(private val extras: Map<*, *>?) : SelfTypedHolder() {
    override fun onSparkCreated(view: SparkContext?) {
        super.onSparkCreated(view)
        // A null context ends handling with no route stored.
        view ?: return
        val route = HybridKitTaskImpl.resolveMessageRoute(extras)
        route?.let {
            // Stored in the context so later consumers can read the resolved route; an unresolved
            // route does nothing.
            view.put(RouteResult::class.java, it)

            when (it.targetClass) {
                ConversationRoute::class.java -> {
                    HybridKitTaskImpl.addBizParam(view, "conversation")
                    (TemplateCache2.findCached(view.eventKey)?.containerView?.context as? FragmentActivity)?.let {
                        ExperimentHost.reportEvent(601, it, null, null)
                    }
                }

                BrightnessRoute::class.java -> (TemplateCache2.findCached(view.eventKey)?.containerView?.context as? FragmentActivity)?.let {
                    // Forces full brightness on that activity's window for this route.
                    it.window.attributes.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
                }
            }
        }
    }
}
