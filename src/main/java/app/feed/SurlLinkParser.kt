/*
 * Reads the surl carried in a URI's a_surl or surl query parameter, with a_surl taking precedence.
 * It matches the surl's host and path against the offline resource prefixes. extractSurl and
 * findSurlTarget both go through findChannel. appendSurlParams adds query parameters for the
 * settings of one channel through a QueryParamAppender.
 */
package app.feed

import android.net.Uri

object SurlLinkParser {

    @JvmField
    val SURL_PARAM_PROVIDERS = listOf<QueryParamAppender>(StorageQueryParam.INSTANCE, ConfigQueryParam.INSTANCE)

    @JvmStatic
    fun extractSurl(uri: Uri): String? {
        val surlParam = uri.getQueryParameter("a_surl")
            ?: uri.getQueryParameter("surl")
            ?: return null

        val match = findChannel(Uri.parse(surlParam))
        // A surl that matches no prefix yields an empty string here but null from findSurlTarget;
        // a missing parameter gives null in both.
        return match?.key ?: ""
    }

    @JvmStatic
    fun appendSurlParams(settings: List<PreloadJsbInfo>, appender: QueryParamAppender, channel: String?, builder: Uri.Builder) {
        for (setting in settings) {
            if (setting.channel == channel) {
                val key = setting.key
                val type = setting.type
                // Settings of the channel with an empty key or type are skipped.
                if (key.length > 0 && type.length > 0) {
                    appender.appendQuery(key, type, setting.repo, builder)
                }
            }
        }
    }

    // The resource named by the "a_surl" (else "surl") parameter, or null when neither is present
    // or the surl matches no configured prefix.
    @JvmStatic
    fun findSurlTarget(uri: Uri): SurlTarget? {
        val surlParam = uri.getQueryParameter("a_surl")
            ?: uri.getQueryParameter("surl")
            ?: return null
        val match = findChannel(Uri.parse(surlParam)) ?: return null
        return SurlTarget(match.key, match.bundle)
    }

    // Returns the first match of host + path against the configured prefixes.
    @JvmStatic
    fun findChannel(uri: Uri): OfflineChannelMatch? {
        var match: OfflineChannelMatch? = null
        for (prefix in OfflineResources.geckoSetting.prefixList) {
            // The match text is the host followed by the path; Kotlin writes a null host or path
            // as the text null.
            match = OfflineChannelMatcher.match(uri.host + uri.path, prefix)
            if (match != null) break
        }
        return match
    }
}
