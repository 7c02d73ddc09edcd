/*
 * Decides whether feed items and accounts may be promoted, logs promote-entrance and guide-bubble
 * analytics, and opens the promote page through SchemeRouter. The entrance methods share one gate:
 * for the "video" entry, the requested id must match the home page's last item. The show or click
 * event is logged, and for a click with openPage set a URL is built and opened. The native path
 * uses PromoteUrlsV2 with Uri.Builder; the other path uses PromoteUrls with string appends and
 * then strips some query parameters. Guide state is shared through the PromoteGuideState.shown
 * flag and a per-user timestamp in KeyValueStore. refreshPromote writes that timestamp and
 * isPromotable reads it.
 */
package com.ss.android.ugc.aweme.ad.promote

import android.net.Uri
import android.text.TextUtils
import app.feed.AdTypeIdList
import app.feed.Ad4adModel
import app.feed.AppEnvironmentHolder
import app.feed.LayeredConfigManager
import app.feed.EventParams
import app.feed.AppLogEventTracker
import app.feed.KeyValueStore
import app.feed.MutableListUtils
import app.feed.CollectionReadUtils
import app.feed.OfflineChannelChecker
import common.PromoteGuideState
import common.PromoteUrls
import common.PromoteUrlsV2
import common.PromoteUtils
import app.feed.SchemeRouter
import app.feed.ProviderFallbackServiceLocator
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.ad.feed.promote.ICommercePromoteService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import java.util.LinkedHashMap
import java.util.UUID
import org.json.JSONObject

/**
 * Promote service exposed as a process-wide singleton through getInstance.
 */
class CommercePromoteService : ICommercePromoteService {
    companion object {
        @JvmStatic
        fun getInstance(): ICommercePromoteService {
            // Lookup order is the service locator registry first, then the cached field, then
            // creation under a lock on the interface class. The second check inside the lock stops
            // two racing threads from each storing a new instance.
            return ProviderFallbackServiceLocator.getService(ICommercePromoteService::class.java, false) as ICommercePromoteService?
                ?: ProviderFallbackServiceLocator.commercePromoteService as CommercePromoteService?
                ?: synchronized(ICommercePromoteService::class.java) {
                    ProviderFallbackServiceLocator.commercePromoteService as CommercePromoteService? ?: CommercePromoteService().also {
                        ProviderFallbackServiceLocator.commercePromoteService = it
                    }
                }
        }
    }

    override fun isPromoteAvailable(): Boolean {
        // ensureInit runs before the read so the layered config is loaded. An unset "allow_lite"
        // reads as 0, which means unavailable.
        LayeredConfigManager.ensureInit()
        return LayeredConfigManager.getInt(true, "allow_lite", 0) != 0
    }

    override fun canPromote(aweme: Aweme?): Boolean {
        // Only ad4ad raw ads qualify, and they also need a non-null Ad4adModel from
        // getPromoteInfo.
        if (aweme?.awemeRawAd == null || !aweme.awemeRawAd.isAd4ad) {
            return false
        }
        return getPromoteInfo(aweme) != null
    }

    override fun canPromoteWithParams(
        awemeId: String?,
        enterFrom: String?,
        promoteBy: String?,
        pageType: String?,
        panelSource: String?
    ): Boolean {
        // Returns false only for the "video" entry when the ids differ; every other path logs
        // "Promote_entrance_show" and returns true.
        val instance = AccountManager.getInstance()
        val eventParams = EventParams()
        if (TextUtils.equals(enterFrom, "video")) {
            val aweme = HomePageServiceImpl.getHomePageService(false).getLastAweme()
            // TextUtils.equals treats two nulls as equal, so a null awemeId with no last item
            // passes the check. A non-null awemeId with no last item fails it.
            if (!TextUtils.equals(aweme?.aid, awemeId)) {
                return false
            }
            eventParams.put("group_id", aweme?.aid)
            // awemeType 150 is logged as "photo"; any other type, or a null item, is logged as
            // "video".
            eventParams.put("content_type", if (aweme?.awemeType == 150) "photo" else "video")
            eventParams.put("smart_toast_show", "0")
            eventParams.put("panel_source", panelSource)
            eventParams.put("unavailable_reason", aweme?.promoteToastKey)
            eventParams.put("page_type", pageType)
            // promote_status is 1 when the item's hasPromoteEntry value is one of
            // AdTypeIdList.SUPPORTED_TYPES, otherwise 0.
            eventParams.put("promote_status", if (CollectionReadUtils.contains(AdTypeIdList.SUPPORTED_TYPES, aweme?.hasPromoteEntry)) 1 else 0)
        }
        eventParams.put("promote_by", promoteBy)
        eventParams.put("user_id", instance?.getUid())
        // Both account fields fall back to 0 when there is no current user.
        eventParams.put("user_account_type", instance.getCurrentUser()?.accountType ?: 0)
        eventParams.put("promote_version", instance.getCurrentUser()?.commerceUserInfo?.promotePayType ?: 0)
        eventParams.put("enter_from", enterFrom)
        AppLogEventTracker.logMap("Promote_entrance_show", eventParams.map)
        if (PromoteUtils.isNativeEntry(enterFrom)) {
            OfflineChannelChecker.checkOfflineChannels(listOf("tiktok_promote_pia_next"))
        }
        return true
    }

    override fun canPromoteWithFlag(
        openPage: Boolean,
        awemeId: String?,
        enterFrom: String?,
        promoteBy: String?,
        pageType: String?,
        panelSource: String?
    ): Boolean {
        val context = AppEnvironmentHolder.application
        // The same uuid goes to logPromoteClick on every return-true path, so one click has one
        // id.
        val uuid = UUID.randomUUID().toString()
        val instance = AccountManager.getInstance()
        val eventParams = EventParams()
        // aweme is only set for the "video" entry. For other entries itemId stays null, so
        // item_id, room_id and music_id are added only when that value is present.
        var aweme: Aweme? = null
        if (TextUtils.equals(enterFrom, "video")) {
            aweme = HomePageServiceImpl.getHomePageService(false).getLastAweme()
            if (!TextUtils.equals(aweme?.aid, awemeId)) {
                return false
            }
            eventParams.put("group_id", aweme?.aid)
            eventParams.put("content_type", if (aweme?.awemeType == 150) "photo" else "video")
            eventParams.put("smart_toast_show", "0")
            eventParams.put("panel_source", panelSource)
            eventParams.put("unavailable_reason", aweme?.promoteToastKey)
            eventParams.put("page_type", pageType)
            eventParams.put("promote_status", if (CollectionReadUtils.contains(AdTypeIdList.SUPPORTED_TYPES, aweme?.hasPromoteEntry)) 1 else 0)
        }
        eventParams.put("promote_by", promoteBy)
        eventParams.put("user_id", instance?.getUid())
        eventParams.put("user_account_type", instance.getCurrentUser()?.accountType ?: 0)
        eventParams.put("promote_version", instance.getCurrentUser()?.commerceUserInfo?.promotePayType ?: 0)
        eventParams.put("enter_from", enterFrom)
        AppLogEventTracker.logMap("Promote_entrance_click", eventParams.map)
        // With openPage false, the entrance click and the promote click are logged but no page
        // opens.
        if (!openPage) {
            PromoteUtils.logPromoteClick(uuid, enterFrom, promoteBy)
            return true
        }
        if (PromoteUtils.isNativeEntry(enterFrom)) {
            val itemId = aweme?.aid
            var baseUrl: String? = ""
            // Several entries share a URL key: "modify_setting" reuses "video", "creator_tools"
            // and "business_suite" use "settings", and both live entries use "live". An unmatched
            // enterFrom keeps the initial baseUrl.
            when (enterFrom) {
                "video" -> baseUrl = PromoteUrlsV2.getUrls()["video"] as String?
                "modify_setting" -> baseUrl = PromoteUrlsV2.getUrls()["video"] as String?
                "business_suite" -> baseUrl = PromoteUrlsV2.getUrls()["settings"] as String?
                "creator_tools" -> baseUrl = PromoteUrlsV2.getUrls()["settings"] as String?
                "capcut_toggle" -> baseUrl = PromoteUrlsV2.getUrls()["capcut_toggle"] as String?
                "during_live" -> baseUrl = PromoteUrlsV2.getUrls()["live"] as String?
                "before_live" -> baseUrl = PromoteUrlsV2.getUrls()["live"] as String?
            }
            var appendQueryParameter = Uri.parse(baseUrl).buildUpon().appendQueryParameter("source", enterFrom)
            val currentUserId = PromoteUtils.getCurrentUserId()
            if (!TextUtils.isEmpty(currentUserId)) {
                appendQueryParameter = appendQueryParameter.appendQueryParameter("user_id", currentUserId)
            }
            // For "during_live" the item id is sent as room_id instead of item_id.
            if (!TextUtils.isEmpty(itemId) && !TextUtils.equals("during_live", enterFrom)) {
                appendQueryParameter = appendQueryParameter.appendQueryParameter("item_id", itemId)
            }
            if (TextUtils.equals("during_live", enterFrom)) {
                appendQueryParameter = appendQueryParameter.appendQueryParameter("room_id", itemId)
            }
            if (!TextUtils.isEmpty(promoteBy)) {
                // "myself" maps to "1" and any other non-empty value maps to "2"; for example,
                // promoteBy "friend" gives promote_by=2.
                appendQueryParameter = appendQueryParameter.appendQueryParameter("promote_by", if (promoteBy != "myself") "2" else "1")
            }
            // music_id is added only for a "video" entry promoted by "myself" whose item has
            // music.
            if (TextUtils.equals(enterFrom, "video") && TextUtils.equals(promoteBy, "myself") && aweme != null && aweme.music != null && !TextUtils.isEmpty(aweme.music.id.toString())) {
                appendQueryParameter = appendQueryParameter.appendQueryParameter("music_id", aweme.music.id.toString())
            }
            if (!TextUtils.isEmpty(pageType)) {
                appendQueryParameter = appendQueryParameter.appendQueryParameter("page_type", pageType)
            }
            if (!TextUtils.isEmpty(panelSource)) {
                appendQueryParameter = appendQueryParameter.appendQueryParameter("panel_source", panelSource)
            }
            if (!TextUtils.isEmpty(null)) {
                appendQueryParameter = appendQueryParameter.appendQueryParameter("session_id", null)
            }
            // The page opens before the click is logged.
            SchemeRouter.instance.open(context, appendQueryParameter.build().toString(), null, null)
            PromoteUtils.logPromoteClick(uuid, enterFrom, promoteBy)
        } else {
            val itemId2 = aweme?.aid
            var baseUrl2: String? = ""
            when (enterFrom) {
                "video" -> baseUrl2 = PromoteUrls.getUrls()["video"] as String?
                "modify_setting" -> baseUrl2 = PromoteUrls.getUrls()["video"] as String?
                "business_suite" -> baseUrl2 = PromoteUrls.getUrls()["settings"] as String?
                "creator_tools" -> baseUrl2 = PromoteUrls.getUrls()["settings"] as String?
                "during_live" -> baseUrl2 = PromoteUrls.getUrls()["live"] as String?
                "before_live" -> baseUrl2 = PromoteUrls.getUrls()["live"] as String?
            }
            val sb = StringBuilder()
            // Parameters are joined with "&", so the base URL from PromoteUrls is used as if it
            // already holds a query. use_spark=1 is always added, and this path names the user key
            // "userId" rather than "user_id".
            sb.append(baseUrl2).append("&source=").append(enterFrom).append("&use_spark=1")
            val currentUserId2 = PromoteUtils.getCurrentUserId()
            if (!TextUtils.isEmpty(currentUserId2)) {
                sb.append("&userId=").append(currentUserId2)
            }
            if (!TextUtils.isEmpty(itemId2) && !TextUtils.equals("during_live", enterFrom)) {
                sb.append("&item_id=").append(itemId2)
            }
            if (TextUtils.equals("during_live", enterFrom)) {
                sb.append("&room_id=").append(itemId2)
            }
            if (!TextUtils.isEmpty(promoteBy)) {
                sb.append("&promote_by=").append(if (promoteBy != "myself") "2" else "1")
            }
            if (TextUtils.equals(enterFrom, "video") && TextUtils.equals(promoteBy, "myself") && aweme != null && aweme.music != null && !TextUtils.isEmpty(aweme.music.id.toString())) {
                sb.append("&music_id=").append(aweme.music.id)
            }
            if (!TextUtils.isEmpty(pageType)) {
                sb.append("&page_type=").append(pageType)
            }
            if (!TextUtils.isEmpty(panelSource)) {
                sb.append("&panel_source=").append(panelSource)
            }
            if (!TextUtils.isEmpty(null)) {
                sb.append("&session_id=").append(null as String?)
            }
            var uri = Uri.parse(sb.toString())
            // Query parameters stripped from the page url before opening it
            val list = MutableListUtils.createList("enable_prefetch", "enable_pending_js_task") as List<String>
            // Only hierarchical URIs are filtered; an opaque URI is opened as built. The query is
            // cleared and rebuilt, keeping every value of repeated names, except for names in the
            // strip list.
            if (uri.isHierarchical) {
                val builder = uri.buildUpon().clearQuery()
                val queryParameterNames = uri.queryParameterNames
                for (name in queryParameterNames) {
                    if (!list.contains(name)) {
                        for (parameter in uri.getQueryParameters(name)) {
                            builder.appendQueryParameter(name, parameter)
                        }
                    }
                }
                uri = builder.build()
            }
            SchemeRouter.instance.open(context, uri.toString(), null, null)
            PromoteUtils.logPromoteClick(uuid, enterFrom, promoteBy)
        }
        return true
    }

    /**
     * Null when the item, its raw ad or its model is missing.
     */
    override fun getPromoteInfo(aweme: Aweme?): Ad4adModel? =
        aweme?.awemeRawAd?.ad4adModel

    override fun refreshPromote() {
        // Marks the guide as shown and records the current time under
        // "promote_guide_shown_history_" plus the uid. isPromotable reads that key to hold the
        // bubble back for a day.
        PromoteGuideState.shown = true
        val sb = java.lang.StringBuilder("promote_guide_shown_history_")
        sb.append(AccountManager.getInstance().getUid())
        val key = sb.toString()
        val now: Long? = System.currentTimeMillis()
        if (!TextUtils.isEmpty(key) && now != null) {
            KeyValueStore.instance.storeLong(key, now)
        }
    }

    override fun getPromoteParams(aweme: Aweme?): HashMap<String, Any?>? {
        // Null when canPromote fails. Otherwise author_id and promote_new_user are still put as
        // null when the author or model is missing.
        if (aweme == null || !canPromote(aweme)) {
            return null
        }
        val params = hashMapOf<String, Any?>()
        params["author_id"] = aweme.author?.uid
        params["item_id"] = aweme.aid
        val promoteInfo = getPromoteInfo(aweme)
        var newUser: Int? = null
        if (promoteInfo != null) {
            // promote_new_user is the model's getAdType result for this item.
            newUser = Integer.valueOf(promoteInfo.getAdType(aweme))
        }
        params["promote_new_user"] = newUser
        params["promote_user_account_type"] = PromoteUtils.getPromoteAccountType()
        return params
    }

    override fun clearPromote() {
        // Clears only the in-memory flag; the stored timestamp stays, so the daily limit in
        // isPromotable still applies.
        PromoteGuideState.shown = false
    }

    override fun getPromoteData(aweme: Aweme?): Map<String, Any?>? {
        // Unlike getPromoteParams, absent author_id and promote_new_user keys are left out rather
        // than set to null. The LinkedHashMap keeps the order author_id, promote_new_user,
        // item_id, promote_user_account_type.
        if (aweme == null || !canPromote(aweme)) {
            return null
        }
        val map = LinkedHashMap<String, Any?>()
        aweme.author?.uid?.let {
            map["author_id"] = it
        }
        getPromoteInfo(aweme)?.let {
            map["promote_new_user"] = Integer.valueOf(it.getAdType(aweme))
        }
        map["item_id"] = aweme.aid
        map["promote_user_account_type"] = PromoteUtils.getPromoteAccountType()
        return map
    }

    override fun hasPromote(): Boolean = PromoteGuideState.shown

    override fun getPromoteJson(aweme: Aweme?): JSONObject {
        // putOpt skips null values, so a missing author_id is left out of the JSON. An item that
        // cannot be promoted gives an empty object.
        val json = JSONObject()
        val promoteParams = getPromoteParams(aweme)
        if (promoteParams != null) {
            for ((key, value) in promoteParams) {
                json.putOpt(key, value)
            }
        }
        return json
    }

    override fun isPromotable(aweme: Aweme?): Boolean {
        // The flag is reset on every call, so hasPromote returns false afterwards even when this
        // method returns false.
        PromoteGuideState.shown = false
        // Needs a logged-in user and an author that PromoteGuideState accepts before the item
        // fields are checked.
        if (aweme == null || !AccountManager.getInstance().hasUser() || !PromoteGuideState.isAuthorEligible(
                aweme.getAuthorUid()
            )) {
            return false
        }
        val raw = aweme.hasPromoteEntry
        // Only hasPromoteEntry values 7 and 8 continue.
        if (raw != 7 && raw != 8) {
            return false
        }
        // The bubble must have biz 1 and non-empty text.
        if (aweme.bubbleInfo == null || aweme.bubbleInfo.biz != 1) {
            return false
        }
        if (aweme.bubbleInfo?.text == null || aweme.bubbleInfo?.text?.length == 0) {
            return false
        }
        // Bubble type 3 is returned before the timestamp read, so it skips the daily limit.
        if (aweme.bubbleInfo != null && aweme.bubbleInfo.type == 3) {
            return true
        }
        val sb = java.lang.StringBuilder("promote_guide_shown_history_")
        sb.append(AccountManager.getInstance().getUid())
        val key = sb.toString()
        // A missing timestamp reads as 0 and allows the guide. The comparison is strict: with
        // lastShown at T, the result is true at T plus 86400001 ms and false at exactly T plus
        // 86400000 ms.
        val lastShown = KeyValueStore.instance.getLong(key, 0L)
        // The guide is shown again once a day has passed
        return lastShown == 0L || System.currentTimeMillis() - lastShown > 86400000L
    }

    /**
     * Logs "Promote_bubble_show" with the guide parameters; a null item logs nothing.
     */
    override fun startPromote(aweme: Aweme?) {
        aweme?.let {
            AppLogEventTracker.logMap("Promote_bubble_show", PromoteGuideState.buildParams(it).map)
        }
    }

    /**
     * Logs "Promote_bubble_click" with the same parameters; a null item logs nothing.
     */
    override fun stopPromote(aweme: Aweme?) {
        aweme?.let {
            AppLogEventTracker.logMap("Promote_bubble_click", PromoteGuideState.buildParams(it).map)
        }
    }
}
