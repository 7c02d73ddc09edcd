/*
 * Routes lynxview and webview scheme paths, http links and remote lynx debug paths. For web routes
 * it starts and registers the JS bridge init task first. A lynxview URL that carries _lite_page_
 * but no surl has its query rebuilt with a surl built by LynxSchemaCdn. The hybrid kit service
 * then resolves and opens the URL, and search_home lynx URLs also go to the search service. A URL
 * whose path cannot be parsed, or that matches none of these, returns false.
 */
package app.feed

import android.content.Context
import android.net.Uri
import com.ss.android.ugc.aweme.bullet.JsBridge2InitTask
import com.ss.android.ugc.aweme.hybridkit.HybridKitTaskImpl
import com.ss.android.ugc.aweme.hybridkit.SparkServiceImpl
import com.ss.android.ugc.aweme.search.service.SearchServiceImpl
import com.ss.android.ugc.aweme.spark.api.IHybridKitService
import com.ss.android.ugc.aweme.spark.util.ISparkService

class LynxUrlInterceptor : UrlInterceptor {
    override fun onIntercept(context: Context, url: String, param: Int?): Boolean {
        val path = SchemeRouter.instance.parsePath(url) ?: return false
        val isLynx = path.startsWith("//lynxview")
        val isWeb = path.startsWith("//webview") || url.startsWith("http")
        if (isWeb || isLynx) {
            if (isWeb) {
                val bridgeTask = TaskProvider.getJsBridge2Task()
                (bridgeTask as? JsBridge2InitTask)?.start()
                Lego.processRegistry.registerTask(TaskProvider.getJsBridge2Task())
            }
            val finalUrl = if (isLynx) {
                val uri = Uri.parse(url)
                // _lite_page_ is used only when surl is absent, so an explicit surl wins.
                val litePageId = uri.getQueryParameter("_lite_page_").takeIf { uri.getQueryParameter("surl") == null }
                if (litePageId != null) {
                    // surl is appended first, followed by the original pairs in order with
                    // _lite_page_ dropped. For example, _lite_page_=p&a=1 becomes surl set to the
                    // page URL for p, then a=1. A pair without = keeps an empty value.
                    val builder = uri.buildUpon().clearQuery()
                    val surl = LynxSchemaCdn.buildPageUrl(litePageId)
                    builder.appendQueryParameter("surl", surl)
                    uri.query?.split("&")?.forEach {
                        val parts = it.split("=", limit = 2)
                        if (parts[0] != "_lite_page_") {
                            builder.appendQueryParameter(parts[0], parts.getOrElse(1) { "" })
                        }
                    }
                    builder.build().toString()
                } else {
                    url
                }
            } else {
                url
            }
            val hybridKitService: IHybridKitService? = HybridKitTaskImpl.getInstance()
            // A page the spark route declines (no use_spark=1) opens in the page host as it is.
            val resolved = hybridKitService?.resolveSchema(context, finalUrl, path)
            if (resolved != null && !resolved.first) {
                hybridKitService?.openSchema(context, resolved.second, null)
            }
            // Checks the original url, not the rewritten one.
            if (isLynx && url.contains("search_home")) {
                SearchServiceImpl.getInstance().handleSearchUrl(url)
            }
            return true
        }
        // Reached only for paths that are neither web nor lynx routes.
        if (path.contains("remote_debug_lynx")) {
            val sparkService: ISparkService? = SparkServiceImpl.getInstance()
            sparkService?.removeConversation(url)
            return true
        }
        return false
    }
}
