/*
 * Builds security events for hybrid requests and resource loads and hands them to the Spark
 * security service. buildSecurityRequest creates a network event whose details sit in a nested
 * hybrid_info map. appendNetworkChannel tags the request URL with a random id and keeps the event
 * in pendingRequests under that same id. applyResourceHeaders asks the modify-resource service
 * about a loaded resource and copies any headers it returns onto the response.
 */
package app.feed

import android.net.Uri
import android.text.TextUtils
import android.webkit.WebResourceResponse

import com.bytedance.hybrid.spark.security.api.SparkSecurityServiceCenter
import com.bytedance.hybrid.spark.security.api.protocols.SparkSecurityModifyResourceService

import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap

internal object SecurityChannelHelper {
    val random = SecureRandom()
    /**
     * Concurrent map from each 13-digit request id to the event it tagged.
     */
    val pendingRequests = ConcurrentHashMap<String, SecurityEvent>()

    fun buildSecurityRequest(
        isWeb: Boolean?,
        url: String,
        hybridChannel: String,
        sourceLocation: String,
        extra: Map<*, *>?
    ): SecurityEvent {
        // true selects the WebView endpoint, false selects Lynx and null selects Native; the
        // target is the remote server over the network channel.
        val endpoint = when (isWeb) {
            true -> SecurityEndpoint.SparkSecuritySolutionEndpointWebView
            false -> SecurityEndpoint.SparkSecuritySolutionEndpointLynx
            else -> SecurityEndpoint.SparkSecuritySolutionEndpointNative
        }
        return SecurityEvent(
            endpoint,
            SecurityEndpoint.SparkSecuritySolutionEndpointRemoteServer,
            SecurityChannel.SparkSecuritySolutionChannelNetwork
        ).apply {
            putHybridInfo(this, "URL", url)
            putHybridInfo(this, "hybrid_channel", hybridChannel)
            putHybridInfo(this, "source_location", sourceLocation)
            // origin_url is copied only when extra holds it as a non-empty String.
            val originUrl = extra?.get("origin_url") as? String
            if (!originUrl.isNullOrEmpty()) {
                putHybridInfo(this, "origin_url", originUrl)
            }
        }
    }

    fun appendNetworkChannel(url: String, event: SecurityEvent): String {
        // With the security service disabled, the URL is returned untouched and nothing is
        // recorded.
        if (!SparkSecurityServiceCenter.enable) {
            return url
        }
        return kotlin.runCatching {
            val uri = kotlin.runCatching { Uri.parse(url) }.getOrNull()
            if (uri != null) {
                // Thirteen decimal digits from SecureRandom form the id. The event is stored
                // before the URL is rebuilt, and any failure while parsing or building returns the
                // original URL.
                val requestId = buildString {
                    repeat(13) { append(random.nextInt(10)) }
                }
                pendingRequests[requestId] = event
                uri.buildUpon()
                    .appendQueryParameter("sss-network-channel", requestId)
                    .build()
                    .toString()
            } else {
                url
            }
        }.getOrElse {
            url
        }
    }

    fun putHybridInfo(event: SecurityEvent, key: String, value: String) {
        // A missing or non-map hybrid_info entry is replaced by a fresh map so the cast below
        // succeeds; a repeated key overwrites its earlier value.
        if (event.params["hybrid_info"] !is MutableMap<*, *>) {
            event.params["hybrid_info"] = mutableMapOf<String, Any>()
        }
        (event.params["hybrid_info"] as MutableMap<String, Any>)[key] = value
    }

    fun applyResourceHeaders(url: String, accessKey: String, channelName: String, response: WebResourceResponse) {
        val service =
            SparkSecurityServiceCenter.innerProtocol as SparkSecurityModifyResourceService
        val securityEvent = SecurityEvent(
            SecurityEndpoint.SparkSecuritySolutionEndpointNative,
            if (true.equals(true)) {
                SecurityEndpoint.SparkSecuritySolutionEndpointWebView
            } else if (true.equals(false)) {
                SecurityEndpoint.SparkSecuritySolutionEndpointLynx
            } else {
                SecurityEndpoint.SparkSecuritySolutionEndpointNative
            },
            SecurityChannel.SparkSecurityWebSolutionChannelResourceLoad
        ).apply {
            params["URL"] = url
            params["access_key"] = accessKey
            params["channel"] = channelName
            params["is_main_frame"] = true
        }
        val result = service.handleWillModifyWebOfflineResourceWithEvent(securityEvent)
        // Only an "append_header" entry whose value is a Map is used, and each of its pairs is
        // written into the response headers, replacing any header of the same name. Each entry
        // runs in its own runCatching, so a non-String key or an unwritable header map skips just
        // that entry.
        result?.extraData?.forEach { entry ->
            kotlin.runCatching {
                if (TextUtils.equals(entry.key as String, "append_header")) {
                    val value = entry.value
                    if (value != null && value is Map<*, *>) {
                        for (header in value.entries) {
                            (response.responseHeaders as MutableMap<Any?, Any?>)[header.key] = header.value
                        }
                    }
                }
            }
        }
    }
}
