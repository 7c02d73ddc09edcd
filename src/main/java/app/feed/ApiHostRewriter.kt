/*
 * Rewrites an API URL from the main host to a mirror host. The mirror is chosen by whether the
 * configured name is in ApiAlisgInterceptorTTNet.targetNames. The result is a builder with only
 * the host changed, or null when the URL doesn't parse or its host isn't the main one.
 */
package app.feed

import com.ss.android.ugc.aweme.net.interceptor.ApiAlisgInterceptorTTNet

object ApiHostRewriter {

    fun switchHost(url: String): UrlBuilder? {
        // When the config or its name provider is null, contains receives null, and the second
        // mirror is chosen unless targetNames holds null.
        if (ApiAlisgInterceptorTTNet.targetNames.contains(NetworkConfigHolder.config?.nameProvider?.get())) {
            ParsedUrl.parse(url)?.apply parsed@{
                newBuilder()?.apply {
                    if (this@parsed.host == "api-main.backend.example") {
                        host("api-mirror1.backend.example")
                        // Inside the inner apply, this is the builder, and the return leaves
                        // switchHost itself because apply is inline.
                        return this
                    }
                }
            }
        } else {
            ParsedUrl.parse(url)?.apply parsed@{
                newBuilder()?.apply {
                    if (this@parsed.host == "api-main.backend.example") {
                        host("api-mirror2.backend.example")
                        return this
                    }
                }
            }
        }
        return null
    }
}
