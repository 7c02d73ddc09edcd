/*
 * Shares the page shown in a share bar when a key/value pair arrives. onPair parses a string from
 * the spark context of the captured share bar and takes its "url" or "surl" query value, or the
 * whole string. It drops the title parameter from that address and passes it, along with the bar's
 * title text, the value and the key, to the home page service. Nothing happens when that service
 * is unavailable.
 */
package app.feed

import android.net.Uri
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.HomePageServiceImpl

class ShareReporter constructor(var owner: SharedTwoTargetClickListener) :
    KeyValueCallback {

    override fun onPair(
        key: String?,
        value: String?
    ) {

        val service = HomePageServiceImpl.getHomePageService(false)
        if (service != null) {
            // The owner's captured target is cast to ShareBarViewHolder; if the cast fails, it
            // throws.
            val shareBarViewHolder = this.owner.capturedTarget as ShareBarViewHolder
            // Any failure while reading the context or parsing gives a null uri, which leaves
            // schemeWithoutUrl empty.
            val uri = runCatching {
                val sparkContext = shareBarViewHolder.contextRef?.get() as SparkContext?
                Uri.parse(sparkContext?.LIIILL)
            }.getOrNull()
            var schemeWithoutUrl: String? = ""
            if (uri != null) {
                val queryParameterNames = uri.queryParameterNames
                if (queryParameterNames != null) {
                    schemeWithoutUrl = if (queryParameterNames.contains("url")) {
                        uri.getQueryParameter("url")
                    } else if (queryParameterNames.contains("surl")) {
                        uri.getQueryParameter("surl")
                    } else {
                        uri.toString()
                    }
                    if (schemeWithoutUrl == null) {
                        schemeWithoutUrl = ""
                    }
                }
            }
            val params = mutableMapOf<String, String>()
            val parsedUri = try {
                Uri.parse(schemeWithoutUrl)
            } catch (e: Exception) {
                null
            }
            val builder =
                parsedUri?.let {
                    it.queryParameterNames?.forEach { param ->
                        if (param != "title") {
                            it.getQueryParameter(param)?.let { v -> params[param] = v }
                        }
                    }
                    // The query is cleared and rebuilt from params, so the shared URL drops only
                    // the title parameter.
                    it.buildUpon()?.clearQuery()
                }
            // Parameters are appended in insertion order, which follows the original order; a
            // repeated name keeps only its first value.
            params.forEach { (key, value) ->
                builder?.appendQueryParameter(key, value)
            }
            // With no parsable uri, the shared URL is "".
            val shareUrl = builder?.build()?.toString() ?: ""
            val text = shareBarViewHolder.titleView?.text?.toString() ?: ""
            // A null value or key is passed as an empty string; the last argument reads LD from
            // the captured context, which must be a SparkContext.
            service.shareWebPage(
                shareUrl,
                text,
                value ?: "",
                key ?: "",
                (this.owner.capturedContext as SparkContext).LD
            )
        }
    }
}
