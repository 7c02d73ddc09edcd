package com.ss.android.ugc.aweme.net.mock

import app.feed.ApiCallResponse
import app.feed.Interceptor
import app.feed.InterceptorChain
import common.RequestBuilder2
import app.feed.CharSequenceSearchUtils
import app.feed.QueryParamUrlBuilder

class FakerDidInterceptor : Interceptor {
    override fun intercept(chain: InterceptorChain): ApiCallResponse<*> {
        val request = chain.request()
        val builder = RequestBuilder2(request)

        // Only GET requests are rewritten. Other methods are forwarded in a rebuilt but unchanged
        // request.
        if (request.method == "GET") {

            val url = request.url

            // Adds a fixed device_id when missing, otherwise overwrites the existing value
            val newUrl = if (!CharSequenceSearchUtils.contains(url, "device_id", false)) {
                val newUrlBuilder = QueryParamUrlBuilder(url)
                newUrlBuilder.addParam("device_id", "6641757772407014917")
                newUrlBuilder.build()
            } else {
                val replacementString = "device_id=6641757772407014917"
                // The match stops before the next "&" or at the end of the URL, so a device_id
                // value is replaced whether or not another parameter follows it.
                url.replace("device_id\\=[^&]*".toRegex(), replacementString)
            }

            builder.url(newUrl)
        }

        return chain.proceed(builder.build())
    }
}
