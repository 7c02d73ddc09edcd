/*
 * Opens webview links in a hybrid kit page rather than through an intent of its own.
 */
package app.feed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.ss.android.ugc.aweme.hybridkit.HybridKitTaskImpl
import com.ss.android.ugc.aweme.spark.api.IHybridKitService

/**
 * Opens `webview` links through the hybrid kit service.
 */
class WebViewHandler : BaseDeepLinkHandler() {

    override fun matches(host: String, path: String): Boolean {
        return host == "webview"
    }

    override fun createIntent(activity: Activity, uri: Uri, host: String, isFromSDK: Boolean, params: DeepLinkParams): Intent? {
        return null
    }

    override fun handle(activity: Activity, uri: Uri, isFromSDK: Boolean) {
        val intent = WebDeepLinkHelper.buildWebIntent(activity, uri)
        val bundle: Bundle? = intent?.extras
        // The url extra from the built web intent wins; without it, the raw link is used.
        val url = bundle?.getString("url") ?: uri.toString()

        val config = SparkPageCacheConfig(url, "")
        val hybridKitService: IHybridKitService? = HybridKitTaskImpl.getInstance()
        // With no hybrid kit service, nothing opens.
        if (hybridKitService != null) {
            hybridKitService.openSchema(activity, config, bundle)
        }
    }
}
