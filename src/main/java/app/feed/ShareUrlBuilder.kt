/*
 * Builds download and share URLs for feed items. Video download URLs are chosen by the share
 * panel's transcode value and reported through DownloadVideoInfoReporter. For low quality, a URL
 * from the misc download JSON can replace the chosen one. The page URL builders take a base share
 * URL and append query parameters through Uri.Builder, and the profile builder first rebuilds the
 * existing query. getUrlFromList takes the first or last URL of a list, which is how quality maps
 * to a URL.
 */
package app.feed

import android.net.Uri
import android.text.TextUtils
import com.google.gson.Gson
import com.ss.android.ugc.aweme.ab.IdentifyMarketplaceExp
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.music.model.Music

object ShareUrlBuilder {
    /**
     * Shared Gson used by parseMiscDownloadUrl, exposed to Java as a static field.
     */
    @JvmField
    val gson = Gson()

    @JvmStatic
    fun parseMiscDownloadUrl(aweme: Aweme, miscJson: String?, fallback: String): String {
        // The fallback is returned when the JSON is empty, when parsing or reporting throws, or
        // when the suffix scene has no URLs.
        if (miscJson.isNullOrEmpty()) return fallback
        try {
            val misc = gson.fromJson(miscJson, MiscDownloadModel::class.java)
            val scene = misc.suffixScene
            // The report always passes false as its last flag, and it runs before the URL is
            // picked.
            DownloadVideoInfoReporter.reportDownloadInfo(scene?.size,
                aweme.video?.videoLength,
                aweme.awemeACLShareInfo?.downloadMaskPanel?.transcode ?: 0,
                false)
            return scene?.urlList?.firstOrNull() ?: fallback
        } catch (t: Throwable) {
            return fallback
        }
    }

    @JvmStatic
    fun getVideoDownloadUrl(aweme: Aweme, isHighQuality: Boolean): String {
        val downloadPanel = aweme.awemeACLShareInfo?.downloadMaskPanel
        // Gives "" when there is no panel or transcode; values outside 1 to 3 also end in "".
        val transcode = downloadPanel?.transcode ?: return ""
        when (transcode) {
            2, 3 -> {
                // Only transcode 2 honours the mute flag
                if (transcode == 2 && downloadPanel.mute) return ""
                val downloadAddr = aweme.video?.downloadAddr
                // High quality takes the last download URL, low quality the first.
                val url = downloadAddr?.urlList.getUrlFromList(isHighQuality)
                // For example, transcode 3, low quality, with download URLs [a, b]: "a" becomes
                // the fallback and the first misc URL replaces it if one parses. High quality
                // reports here and returns "b".
                if (isHighQuality) {
                    DownloadVideoInfoReporter.reportDownloadInfo(downloadAddr?.size,
                        aweme.video?.videoLength,
                        transcode,
                        true)
                } else {
                    return parseMiscDownloadUrl(aweme, aweme.video?.miscDownloadAddrs, url)
                }
                return url
            }

            1 -> {
                // Transcode 1 uses playAddr instead of downloadAddr and passes isHighQuality as
                // the report flag.
                if (downloadPanel.mute) return ""
                val playAddr = aweme.video?.playAddr
                DownloadVideoInfoReporter.reportDownloadInfo(playAddr?.size,
                    aweme.video?.videoLength,
                    transcode,
                    isHighQuality)
                return aweme.video?.playAddr?.urlList.getUrlFromList(isHighQuality)
            }

        }
        return ""
    }

    @JvmStatic
    fun getSharePlatformsJson(playListId: String?): String {
        try {
            val storage = LoaderFactory.createLoader(AppEnvironmentHolder.application, "")
            // The playlist key is tried first, then the generic key; a null playListId is
            // templated as the text "null".
            val raw = storage.getParam("share_platforms$playListId")
                ?: storage.getParam("share_platforms")
            val platforms = SharePlatformStore.parsePlatforms(raw)
            // Yields a JSON array of platform keys only when the list is non-empty and contains a
            // special platform. Otherwise, or on any exception, it yields "".
            if (!platforms.isNullOrEmpty() && SharePlatformStore.hasSpecialPlatform(platforms)) {
                return AppGsonConverter.getInstance()
                    .toJson(platforms.map { it?.key?.key })
            }
        } catch (e: Exception) {
        }
        return ""
    }

    @JvmStatic
    fun buildMusicUrl(
        shareUrl: String, music: Music, groupId: String, enterFrom: String?,
        beginTime: Int, endTime: Int,
    ): String {
        val uri = Uri.parse(shareUrl).buildUpon().apply {
            val musicId = music.id_str
            appendQueryParameter("type", "music")
            appendQueryParameter("music_id", musicId)
            appendQueryParameter("hide_nav_bar", "1")
            appendQueryParameter("group_id", groupId)
            if (!enterFrom.isNullOrEmpty()) appendQueryParameter("enter_from", enterFrom)
            // Zero times are left out; for example, begin 0 and end 15000 adds only
            // music_end_time=15000.
            if (beginTime != 0) appendQueryParameter("music_begin_time", beginTime.toString())
            if (endTime != 0) appendQueryParameter("music_end_time", endTime.toString())
        }
        return uri.toString()
    }

    @JvmStatic
    fun buildMarketplaceUrl(shareUrl: String, groupId: String, enterFrom: String?): String {
        val uri = Uri.parse(shareUrl).buildUpon().apply {
            appendQueryParameter("type", "marketplace")
            appendQueryParameter("hide_nav_bar", "1")
            appendQueryParameter("group_id", groupId)
            // The value is the experiment status at build time, converted to text.
            appendQueryParameter("is_marketplace_enable",
                IdentifyMarketplaceExp.INSTANCE.refreshStatus().toString())
            if (!enterFrom.isNullOrEmpty()) appendQueryParameter("enter_from", enterFrom)
        }
        return uri.toString()
    }

    @JvmStatic
    fun buildSearchUrl(
        enterFrom: String, groupId: String, firstKeyword: String,
        uid: String, clickStartTime: String?, isFromOutside: Int,
        imprId: String?, enterMethod: String?, tabName: String?,
        isFromVideo: Int?, useRsTop1Query: Boolean, destination: String,
        searchType: String?, disableAnim: Boolean,
    ): String {
        // The base URL comes from the resolved search home URL combined with destination, and
        // destination is also appended as its own parameter.
        val baseUrl = SearchUrlBuilder.buildUrl(LynxUrlResolver.resolveUrl(UrlKey.SEARCH_HOME), destination)
        val uri = Uri.parse(baseUrl).buildUpon().apply {
            appendQueryParameter("group_id", groupId)
            appendQueryParameter("firstKeyword", firstKeyword)
            appendQueryParameter("uid", uid)
            // Null text arguments are appended as empty values, so these keys are always present.
            // The optional flags below are added only when set.
            appendQueryParameter("enter_method", enterMethod ?: "")
            appendQueryParameter("enter_from", enterFrom)
            appendQueryParameter("search_type", searchType ?: "")
            appendQueryParameter("block_back_press", "1")
            appendQueryParameter("is_from_outside", isFromOutside.toString())
            appendQueryParameter("impr_id", imprId ?: "")
            appendQueryParameter("tab_name", tabName ?: "")
            appendQueryParameter("destination", destination)
            appendQueryParameter("cancel_discover_req",
                CancelDiscoverRequestConfig.getValue().toString())
            if (useRsTop1Query) appendQueryParameter("use_rs_top1_query", "true")
            if (isFromVideo != null) appendQueryParameter(
                "is_from_video", isFromVideo.toString())
            if (disableAnim) appendQueryParameter("activity_anim", "no_enter_anim")
            if (!TextUtils.isEmpty(clickStartTime)) appendQueryParameter(
                "click_start_time", clickStartTime)
        }
        return uri.toString()
    }

    @JvmStatic
    fun buildProfileUrl(
        shareUrl: String, uid: String, from: String?,
        uniqueId: String, secUid: String, extraParams: Map<String, String>?,
    ): String {
        val uri = Uri.parse(shareUrl)
        val paramNames = uri.queryParameterNames
        // The query is cleared and rebuilt so that "from" can be replaced in place. Because names
        // form a set and getQueryParameter returns the first value, repeated parameters collapse
        // to one value.
        val builder = uri.buildUpon().clearQuery()
        for (name in paramNames) {
            // For example, "?from=x&a=1" with a null from becomes "?from=reflow&a=1". A URL
            // without "from" gets none.
            val value = if (name == "from") (from ?: "reflow")
            else uri.getQueryParameter(name)
            builder.appendQueryParameter(name, value)
        }
        with(builder) {
            appendQueryParameter("type", "profile")
            // Empty ids are left out rather than sent blank.
            if (secUid.isNotEmpty()) appendQueryParameter("sec_user_id", secUid)
            if (uid.isNotEmpty()) appendQueryParameter("uid", uid)
            if (uniqueId.isNotEmpty()) appendQueryParameter("unique_id", uniqueId)
            appendQueryParameter("hide_nav_bar", "1")
            if (extraParams != null) {
                for ((k, v) in extraParams.entries) {
                    // Extra parameters come after the fixed ones, and null values from Java maps
                    // are skipped.
                    if (v != null) appendQueryParameter(k, v)
                }
            }
        }
        return builder.toString()
    }

    @JvmStatic
    fun buildChallengeUrl(
        shareUrl: String, cid: String?, groupId: String,
        enterFrom: String?, hashtagName: String?, isCommerce: Boolean,
        searchScene: String?,
    ): String {
        val uri = Uri.parse(shareUrl).buildUpon()
        with(uri) {
            appendQueryParameter("type", "challenge")
            appendQueryParameter("hide_nav_bar", "1")
            appendQueryParameter("group_id", groupId)
            appendQueryParameter(
                "searchParams",
                AppGsonConverter.getInstance().toJson(mapOf("is_search_tag_scene" to searchScene)),
            )
            appendQueryParameter("is_commerce", if (isCommerce) "1" else "0")
            if (!cid.isNullOrEmpty()) appendQueryParameter("ch_id", cid)
            if (!hashtagName.isNullOrEmpty()) appendQueryParameter("hashtag_name", hashtagName)
            if (!enterFrom.isNullOrEmpty()) appendQueryParameter("enter_from", enterFrom)
        }
        return uri.toString()
    }

    @JvmStatic
    fun List<String>?.getUrlFromList(preferLast: Boolean): String {
        // A null or empty list gives "".
        val list = this ?: return ""
        return (if (preferLast) list.lastOrNull() else list.firstOrNull()).orEmpty()
    }
}
