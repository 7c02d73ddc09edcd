/*
 * Registers interceptors on a Spark context. A LynxViewClient is wrapped in a LynxClientHook,
 * search-route parameters are added, and a load-timing tracker is added. handleSearchRoute acts
 * only on the search-home URL and only when the search experiment is enabled.
 */
package app.feed

import android.net.Uri
import com.bytedance.hybrid.spark.SparkContext
import com.lynx.tasm.LynxViewClient

/**
 * Spark 容器的 Lynx 客户端与拦截器注册助手。
 */
object SparkRouteHelper {

    fun addDefaultLynxClient(context: SparkContext) {
        val url = context.url
        addLynxViewClient(context, LynxResourceClient(url))
    }

    @JvmStatic
    fun addLynxViewClient(context: SparkContext, client: LynxViewClient?) {
        // A null client is ignored and no interceptor is added.
        if (client == null) return

        context.addInterceptor(LynxClientHook(client))
    }

    fun handleSearchRoute(context: SparkContext, predicate: String?, url: String?) {
        // The route key is matched against url, while the query values are read from predicate.
        if (url != UrlKey.SEARCH_HOME.value) {
            return
        }
        if (!SearchExperimentGate.isEnabled()) {
            return
        }

        try {
            val uri = Uri.parse(predicate)

            // A missing query parameter becomes "".
            val keyword = uri.getQueryParameter("firstKeyword") ?: ""
            val tab = uri.getQueryParameter("destination") ?: ""
            val sug = uri.getQueryParameter("enter_method") ?: ""
            val overlay = uri.getQueryParameter("enter_from") ?: ""

            val params = SearchRouteParams(keyword, tab, sug, overlay, null)

            // For a "searchTransfer" destination nothing is registered and routeHandled is not
            // touched. For any other destination the client and the params interceptor are added,
            // and routeHandled is set to false.
            if (tab != "searchTransfer") {
                addLynxViewClient(context, AdLynxViewClient(params))
                context.addInterceptor(params)
                context.routeHandled = false
            }
        } catch (e: Exception) {
            // Any exception during parsing or registration also sets routeHandled to false.
            context.routeHandled = false
            e.printStackTrace()
        }
    }

    fun addDefaultInterceptor(context: SparkContext) {
        // A new tracker is created on each call, so calling this twice adds two trackers.
        val trackerInterceptor = SparkLoadTimingTracker()
        context.addInterceptor(trackerInterceptor)
    }
}
