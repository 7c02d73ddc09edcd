/*
 * Maps page keys to lynxview URLs. resolveUrl() builds PROFILE and COMMENT locally; other keys go
 * through RomaSchemaResolver and follow redirect schemes, falling back to the local URL from
 * buildLynxUrl(). matchesPage() checks a page URL against a key by its roma_page_key parameter or,
 * failing that, by the resolved surl.
 */
package app.feed

import android.net.Uri

object LynxUrlResolver {
    /** The URL of the page of that type, as resolveUrl gives it for the key of the same name; a type with no such key throws. */
    fun resolveUrl(type: LynxUrlPageType): String? = resolveUrl(UrlKey.valueOf(type.name))

    fun resolveUrl(key: UrlKey): String? {
        var result: String? = when (key) {
            // These two keys skip schema resolution entirely.
            UrlKey.PROFILE, UrlKey.COMMENT -> buildLynxUrl(key)
            else -> {
                var current: String? = RomaSchemaResolver.resolveSchema("aweme://roma_redirect?roma_page_key=${key.path}")
                var depth = 0
                // Stays true unless a resolved scheme routes somewhere other than a roma redirect,
                // so a null schema or an overlong chain both end in the local URL.
                var redirect = true
                // Follow roma redirects, falling back to the local lynx url after too many hops
                while (current != null) {
                    val route = SchemeRouter.findRoute(current)
                    if (route == null || !route.startsWith("//roma_redirect")) {
                        // A scheme that does not route to a redirect is the answer and is used as
                        // the result as it stands.
                        redirect = false
                        break
                    }
                    current = RomaSchemaResolver.resolveSchema(current)
                    // After the first resolve, up to eleven further resolves happen; on the
                    // eleventh, depth reaches 11 and the loop gives up with redirect still true.
                    depth++
                    if (depth > 10) break
                }
                if (redirect) buildLynxUrl(key) else current
            }
        }
        // Applied to whichever URL the else branch produced, including the local fallback.
        if (key == UrlKey.SHARE) {
            result = HomePageServiceProxy.INSTANCE.buildWebUrl(result)
        }
        return result
    }

    fun matchesPage(page: String, key: UrlKey): Boolean {
        val uri = Uri.parse(page)
        if (uri.host != "lynxview") return false
        val param = uri.getQueryParameter("roma_page_key")
        // When the page names its roma key, only that is compared, and the surl check below is
        // skipped.
        if (param != null) return param == key.path
        // Otherwise the key is resolved afresh and its surl compared with the page's; two missing
        // surl values compare equal.
        val estimated = Uri.parse(resolveUrl(key)).getQueryParameter("surl")
        val pageParam = Uri.parse(page).getQueryParameter("surl")
        return pageParam == estimated
    }

    fun buildLynxUrl(key: UrlKey): String {
        // Most keys use their path as the page name; four are renamed, for example DISCOVER
        // becomes discover_v2.
        val pageName = when (key) {
            UrlKey.DISCOVER -> "discover_v2"
            UrlKey.AGGREGATION_CHALLENGE,
            UrlKey.AGGREGATION_EFFECT,
            UrlKey.AGGREGATION_MUSIC -> "aggregation"
            UrlKey.PROFILE_EDIT_DETAIL -> "profile_edit_detail_new"
            else -> key.path
        }
        val pageUrl = LynxSchemaCdn.buildPageUrl(pageName)
        val builder = Uri.Builder()
            .scheme("aweme")
            .authority("lynxview")
            .appendQueryParameter("surl", pageUrl)
        // surl is added through Uri.Builder and so is encoded, while the suffix is appended raw,
        // so its parameters remain separate query parameters.
        val uri = builder.build().toString()
        // Keys absent from suffixes get no extra parameters; for example DISCOVER ends in
        // &thread_strategy=2&group=search.
        return uri + (suffixes[key] ?: "")
    }

    /**
     * Extra query parameters per key, appended verbatim after the surl parameter by
     * buildLynxUrl().
     */
    val suffixes = mapOf(
        UrlKey.AGGREGATION_CHALLENGE to "&thread_strategy=2&hide_nav_bar=1&type=challenge",
        UrlKey.AGGREGATION_EFFECT to "&thread_strategy=2&hide_nav_bar=1&type=effect",
        UrlKey.AGGREGATION_MUSIC to "&thread_strategy=2&hide_nav_bar=1&type=music",
        UrlKey.COMMENT to "&thread_strategy=2&hide_nav_bar=1",
        UrlKey.DISCOVER to "&thread_strategy=2&group=search",
        UrlKey.DM_CONTACT to "&thread_strategy=2&hide_nav_bar=1&is_adjust_pan=0&group=im",
        UrlKey.DM_CONVERSATIONS to "&thread_strategy=2&hide_nav_bar=1&group=im",
        UrlKey.DM_IM_SDK to "&hide_nav_bar=1&group=im",
        UrlKey.DM_MESSAGES to "&thread_strategy=2&hide_nav_bar=1&group=im",
        UrlKey.FIND_CONTACT to "&thread_strategy=2",
        UrlKey.FIND_FRIENDS to "&thread_strategy=2",
        UrlKey.FIND_FRIENDS_INVITE to "&thread_strategy=2&hide_nav_bar=1",
        UrlKey.HEADLESS_LYNX to "&thread_strategy=3&hide_nav_bar=1&group=im",
        UrlKey.INBOX to "&thread_strategy=2&group=im",
        UrlKey.LONG_PRESS_LIST to "&thread_strategy=2&group=im",
        UrlKey.MANAGE_PHONE_OR_EMAIL to "&thread_strategy=2&hide_nav_bar=1",
        UrlKey.MARKETPLACE to "&thread_strategy=2",
        UrlKey.PROFILE to "&thread_strategy=2&hide_nav_bar=1",
        UrlKey.PROFILE_EDIT to "&thread_strategy=2",
        UrlKey.PROFILE_EDIT_DETAIL to "&thread_strategy=2&is_adjust_pan=1",
        UrlKey.PROFILE_FAVOURITE to "&thread_strategy=2",
        UrlKey.PROFILE_FOLLOWING_LIST to "&thread_strategy=2&hide_nav_bar=1",
        UrlKey.PROFILE_VIEWS to "&thread_strategy=2&hide_nav_bar=1&group=im",
        UrlKey.SEARCH_HOME to "&thread_strategy=2&group=search&use_mutable_context=1&spark_perf_bid=search&skeleton_path=skeleton.svg",
        UrlKey.SHARE to "&thread_strategy=2&hide_nav_bar=1&group=im&is_adjust_pan=1",
        UrlKey.SHARE_LINK_POPUP to "&thread_strategy=2&hide_nav_bar=1",
        UrlKey.SUGGEST_ACCOUNT_POPUP to "&thread_strategy=2&hide_status_bar=1&hide_nav_bar=1",
        UrlKey.ZERO_RATING_HALF_DIALOG to "&thread_strategy=2&hide_nav_bar=1",
        UrlKey.FRIENDS_TAB_SUGGESTED to "&thread_strategy=2&hide_status_bar=1&hide_nav_bar=1",
        UrlKey.PROFILE_QRCODE_SHARE to "&thread_strategy=2&hide_status_bar=1&hide_nav_bar=1",
        UrlKey.PROFILE_QRCODE to "&thread_strategy=2&hide_status_bar=1&hide_nav_bar=1",
        UrlKey.NEARBY_SHARE_QRCODE to "&thread_strategy=2&hide_status_bar=1&hide_nav_bar=1",
        UrlKey.NEARBY_SHARE_INTRODUCE to "&thread_strategy=2&hide_status_bar=1&hide_nav_bar=1",
        UrlKey.NEARBY_SHARE_PERMISSIONS to "&thread_strategy=2&hide_status_bar=1&hide_nav_bar=1"
    )
}
