/*
 * Checks a URL with the security service before a Lynx template loads and returns the URL to use.
 * Also exposes the preload headers held by TemplateLoader.
 */
package app.feed;

import com.bytedance.hybrid.spark.security.api.SparkSecurityServiceCenter;
import com.bytedance.hybrid.spark.security.api.protocols.SparkSecurityLynxService;

import java.util.List;
import java.util.Map;

public final class UrlSecurityHelper {
    public static String resolveUrl(String url) {
        SparkSecurityLynxService centre = (SparkSecurityLynxService) SparkSecurityServiceCenter.innerProtocol;
        SecurityEndpoint from = SecurityEndpoint.SparkSecuritySolutionEndpointNative;
        SecurityEndpoint to = SecurityEndpoint.SparkSecuritySolutionEndpointLynx;
        SecurityChannel channel = SecurityChannel.SparkSecuritySolutionChannelHybridLoad;
        // The event describes a native-to-Lynx hand-off on the hybrid load channel, with the URL
        // under the "URL" key; the rewritten URL is read back from the same key.
        SecurityEvent event = new SecurityEvent(from, to, channel);
        event.params.put("URL", url);
        SecurityResult result = centre.handleWillLoadLynxTemplateWithEvent(event);
        // Without a verdict the original URL is kept; otherwise only a rewritten URL string is accepted.
        if (result == null) {
            return url;
        }
        Map extraData = result.getExtraData();
        Object value = extraData != null ? extraData.get("URL") : null;
        String resolved = value instanceof String ? (String) value : null;
        // A verdict whose extra data lacks a string under URL yields an empty string, not the
        // input; for example, a non-null result with null extra data returns "".
        return resolved != null ? resolved : "";
    }

    public static Map<String, List<String>> getPreloadHeaders() {
        return TemplateLoader.preloadHeaders.getValue();
    }
}
