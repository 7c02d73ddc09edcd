/*
 * Turns a page URL into a SparkPageCacheConfig, adding Spark query parameters. The path depends on
 * whether the URL is a web address.
 */
package app.feed

import android.net.Uri

object SparkUrlResolver {
    fun buildSparkUrl(url: String, path: String): SparkPageCacheConfig {
        // Non-http URLs reached through a path other than //webview are treated as app links and
        // parsed for channel and bundle.
        if (!url.startsWith("http") && !path.startsWith("//webview")) {
            return try {
                val uri = Uri.parse(url)
                val surl = SurlLinkParser.extractSurl(uri)
                val channelInfo = SurlLinkParser.findChannel(uri)
                // The channel parameter comes from extractSurl; findChannel only supplies the
                // bundle, which is empty when no channel info is found.
                val channel = surl
                val bundle = channelInfo?.bundle ?: ""
                val codeCacheChannels: Array<String>? = ListSetting.lazyList.value as Array<String>?
                val builder = uri.buildUpon()
                builder.appendQueryParameter("use_spark", "1")
                builder.appendQueryParameter("channel", channel)
                builder.appendQueryParameter("bundle", bundle)
                val hideNav = uri.getQueryParameter("hide_nav_bar")
                // The status bar is made transparent when hide_nav_bar is "1", missing or empty.
                if (hideNav == "1" || hideNav == null || hideNav.isEmpty()) {
                    builder.appendQueryParameter("trans_status_bar", "1")
                }
                // enable_code_cache is added only when the setting lists this channel; a missing
                // setting adds nothing.
                if (codeCacheChannels != null && ArrayUtils.contains(codeCacheChannels, channel)) {
                    builder.appendQueryParameter("enable_code_cache", "1")
                }
                val cacheable = PageCache.isCacheable(channel)
                if (cacheable) {
                    builder.appendQueryParameter("enable_page_cache", "1")
                }
                val finalUrl = builder.build().toString()
                SparkPageCacheConfig(finalUrl, if (channel == null) "" else channel, cacheable)
            } catch (e: Exception) {
                SparkPageCacheConfig(url, "")
            }
        } else {
            // http URLs and //webview paths: an empty URL gives an empty config, and the local
            // test API mode decides whether use_spark is added.
            if (url.isEmpty()) return SparkPageCacheConfig("", "")
            val api = LocalTestApiHolder.instance.api
            val mode = api.allPageUseSparkOrBullet()
            if (mode == "bullet") {
                return SparkPageCacheConfig(url, "")
            }
            val uri = Uri.parse(url)
            val sparkUrl = uri.buildUpon().appendQueryParameter("use_spark", "1").build().toString()
            return SparkPageCacheConfig(sparkUrl, "")
        }
    }
}
