/*
 * Implements the offline-mode service interface. Each method first checks one or both gates, then
 * hands work to singleton helpers: the downloaded-video database, the cover cache, the id cache,
 * the tip popups and event reporting. Read paths load ids through
 * OfflineIdCache.INSTANCE.ensureIdsLoaded, query OfflineVideoDbHelper with TaskFilter lists and an
 * optional comparator, and turn rows into display or transfer objects. Shared state sits in
 * OfflineFeedState, OfflineFeedManager, OfflineTipManager and OfflinePendingIdList, so call order
 * matters: prefetchOfflineVideos resets the requestCount cursor that getOfflineFeedList advances.
 * The "key_is_offline_mode_entrance_showed" flag, once set, lifts the silent-download threshold in
 * the entrance checks that read it.
 */
package com.ss.android.ugc.aweme.offlinemode.business

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.feed.ActionBindingHandler
import app.feed.AllowListFilter
import app.feed.AutoDismissMode
import app.feed.AwemeDataDaoParams
import app.feed.AwemeDisplayData
import app.feed.AwemeRawData
import app.feed.AwemeTransferData
import app.feed.BottomSheet
import app.feed.BottomSheetBuilder
import app.feed.ColumnKey
import app.feed.DensityUtils
import app.feed.DismissAndReportClickListener
import app.feed.DownloadRecordDao
import app.feed.BoxedDpConverter
import app.feed.ImageCacheType
import app.feed.UnusedNearbyShareFilter
import app.feed.NonEmptyTextFilter
import app.feed.OfflineAidStore
import app.feed.OfflineAwemeColumns
import app.feed.OfflineAwemeItem
import app.feed.OfflineAwemeStatusFetcher
import app.feed.OfflineCacheSync
import app.feed.OfflineCoverCache
import app.feed.OfflineFeedManager
import app.feed.OfflineFeedState
import app.feed.OfflineIdCache
import app.feed.OfflineModeChecker
import app.feed.OfflineModeConfigProvider
import app.feed.OfflineCacheSwitchGate
import app.feed.OfflineModeHelper
import app.feed.OfflineModeReporter
import app.feed.OfflineModeTable
import app.feed.OfflineTipManager
import app.feed.OfflineVideoDbHelper
import app.feed.OfflinePendingIdList
import app.feed.ProfileEntranceClickListener
import app.feed.RecentFilter
import app.feed.RecentlyAddedFilter
import app.feed.RegionHelper
import app.feed.SecondaryDismissAndReportClickListener
import app.feed.ProviderFallbackServiceLocator
import app.feed.StartupTask
import app.feed.StringTable
import app.feed.TagMatchFilter
import app.feed.TaskFilter
import app.feed.TaskIndexComparator
import app.feed.DefaultPoolTaskLauncher
import app.feed.TaskScoreComparator
import app.feed.TitleFilter
import app.feed.TuxDialogHolder
import app.feed.TuxIconBuilder
import app.feed.TuxIconView
import app.feed.ValueWrapper
import app.feed.VideoCoverFilter
import app.feed.VideoDownloadWaiter
import app.feed.ButtonListSection
import app.feed.ButtonListSectionKt
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.offline.OfflineFeedItemList
import com.ss.android.ugc.aweme.offlinemode.api.IOfflineModeService
import com.ss.android.ugc.aweme.utils.GsonHolder
import com.zhiliaoapp.musically.tg.R
import org.json.JSONObject
import java.util.LinkedList

/**
 * Declares no fields of its own; every member reads or writes state held by singleton helpers, so
 * separate instances behave the same.
 */
class OfflineModeServiceImpl : IOfflineModeService {

    /**
     * Returns 0 without querying when OfflineModeChecker forbids checks; otherwise ids are loaded
     * before the query, the order every read path here keeps.
     */
    override fun getDaysSince(minLikes: Long): Int {
        if (!OfflineModeChecker.isOfflineCheckAllowed()) return 0
        OfflineIdCache.INSTANCE.ensureIdsLoaded()
        // Unlike getOfflineFilters, this list includes UnusedNearbyShareFilter and lacks
        // TitleFilter, and the params carry no comparator because only the size is used.
        val filters = listOf<TaskFilter>(
            NonEmptyTextFilter(),
            RecentFilter(),
            RecentlyAddedFilter(),
            UnusedNearbyShareFilter(minLikes),
            VideoCoverFilter(),
            TagMatchFilter()
        )
        val result = OfflineVideoDbHelper.queryFeedItems(
            AwemeDataDaoParams(arrayListOf("nearby_share"), 0, 0, 0, null, false, filters, null, 0)
        )
        // A null value counts as 0. The result is the number of records that passed every filter,
        // with minLikes going to UnusedNearbyShareFilter.
        val items = result.value as LinkedList<*>?
        return items?.size ?: 0
    }

    /**
     * Returns null when checks are not allowed; otherwise returns one page from
     * OfflineFeedManager.fetchFeed with VideoCoverFilter as the only extra filter.
     */
    override fun getOfflineFeed(startCount: Long, forceRefresh: Boolean): OfflineFeedItemList? {
        if (!OfflineModeChecker.isOfflineCheckAllowed()) return null
        OfflineIdCache.INSTANCE.ensureIdsLoaded()
        if (startCount == -1L) {
            try {
                // A startCount of -1 also schedules a background task first; any throwable from
                // scheduling is dropped so the feed is still fetched.
                DefaultPoolTaskLauncher.scheduleTask(StringTable.get<Unit>(824))
            } catch (_: Throwable) {}
        }
        // The request is one past startCount after truncation to Int: -1 becomes 0 and 4 becomes
        // 5.
        val requestCount = startCount.toInt() + 1
        val additionalFilters = mutableListOf<TaskFilter>()
        additionalFilters.add(VideoCoverFilter())
        // forceRefresh widens the query to every type key from OfflineModeHelper; otherwise only
        // "nearby_share" rows are read.
        val source = if (forceRefresh) OfflineModeHelper.getTypeKeys()
                     else arrayListOf("nearby_share")
        // Items are ordered by TaskIndexComparator; the leading 8 is passed unchanged, as in
        // getOfflineFeedList.
        return OfflineFeedManager.fetchFeed(
            8, requestCount, source, additionalFilters,
            TaskIndexComparator.instance as Comparator<OfflineAwemeItem>
        )
    }

    /**
     * Uses the companion isOfflineModeEnabled, which passes when either gate is on, and forwards
     * both arguments to OfflineCoverCache.getCoverFileUri.
     */
    override fun getOfflineText(viewType: Int, cacheDir: String): String?
            = if (!isOfflineModeEnabled()) null
              else OfflineCoverCache.getCoverFileUri(viewType, cacheDir)

    /**
     * Adds a 24dp cloud icon to the profile container and reports a show event. Four checks must
     * pass first, in order: the switch gate, the profile-page entrance config equal to 1, a region
     * other than "ke" or "ng", and the entrance threshold.
     */
    override fun attachOfflineView(view: FrameLayout) {
        if (!OfflineCacheSwitchGate.isOfflineModeEnabled()) return
        if (OfflineModeConfigProvider.getConfig().enableEntranceProfilePage != 1) return
        val excludeRegions = listOf("ke", "ng")
        // The region is lowercased before comparison, so "KE" and "ke" are both excluded.
        val currentRegion = RegionHelper.getRegion().lowercase()
        if (excludeRegions.contains(currentRegion)) return
        // The threshold applies only until the entrance has been shown once. With
        // minCountOfEntranceShow 3, a silent download count of 3 returns and 4 proceeds; once the
        // flag is set, any count proceeds.
        if (!OfflineAidStore.getFlag("key_is_offline_mode_entrance_showed") &&
            OfflineCacheSwitchGate.getSilentDownloadCount() <= OfflineModeConfigProvider.getConfig().minCountOfEntranceShow) return
        // Setting the flag here also lifts the threshold for hasOfflineContent and for later
        // calls, since they read the same key.
        OfflineAidStore.setFlag("key_is_offline_mode_entrance_showed")
        // The container is forced visible before the icon is added to it.
        if (view.getVisibility() != View.VISIBLE) view.setVisibility(View.VISIBLE)
        val iconFrame = FrameLayout(view.getContext())
        val iconView = TuxIconView(view.getContext())
        val iconBuilder = TuxIconBuilder()
        iconBuilder.iconRes = R.raw.icon_arrow_down_cloud
        iconBuilder.tintColorRes = R.attr.aah
        // The builder takes dp values through BoxedDpConverter, while the layout params below need
        // pixels from DensityUtils; both describe 24dp.
        iconBuilder.width = BoxedDpConverter.convert(ValueWrapper.wrap(24))
        iconBuilder.height = BoxedDpConverter.convert(ValueWrapper.wrap(24))
        iconView.setTuxIcon(iconBuilder)
        iconView.setOnClickListener(ProfileEntranceClickListener())
        val iconSizePx = DensityUtils.dpToPx(view.getContext(), 24f).toInt()
        iconFrame.addView(iconView, FrameLayout.LayoutParams(iconSizePx, iconSizePx))
        if (iconFrame.parent != null) {
            (iconFrame.parent as? ViewGroup)?.removeView(iconFrame)
        }
        // Each call that passes the checks appends a new frame to view without removing earlier
        // children.
        view.addView(iconFrame)
        val reportMap = LinkedHashMap<String, String>()
        reportMap["action_type"] = "show"
        reportMap["enter_from"] = "profile"
        OfflineModeReporter.reportEvent("offline_mode_entrance", reportMap)
    }

    /**
     * Resolves the page a tip belongs to, checks that page's entrance config and threshold, then
     * shows a popup through OfflineTipManager unless a tip is already in an enabled dismiss state.
     * Every throwable is swallowed, so callers never see a failure.
     */
    override fun showOfflineFragment(activity: Fragment?, pageType: String?) {
        if (!OfflineCacheSwitchGate.isOfflineModeEnabled()) return
        try {
            val tipManager = OfflineTipManager
            // A null or empty pageType returns. "fyp_page_show" replays the stored lastPage only
            // when dismissState is DISABLE_AND_CAN_ROLLBACK. Any other value is stored as lastPage
            // first, so a later "fyp_page_show" can show it again.
            val resolvedPageType = (if (pageType.isNullOrEmpty()) return
                else if (pageType == "fyp_page_show") {
                    if (tipManager.dismissState != AutoDismissMode.DISABLE_AND_CAN_ROLLBACK) return
                    tipManager.lastPage
                } else {
                    tipManager.lastPage = pageType
                    tipManager.lastPage
                }) ?: return
            // Only these two page types get a tip. Each needs its own entrance config equal to 1
            // and a silent download count above minCountOfEntranceShow; here the shown flag does
            // not lift that threshold.
            when (resolvedPageType) {
                "feed_cache_only_page" -> {
                    if (OfflineModeConfigProvider.getConfig().enableEntranceFeedCachePage != 1) return
                    if (OfflineCacheSwitchGate.getSilentDownloadCount() <= OfflineModeConfigProvider.getConfig().minCountOfEntranceShow) return
                    OfflineAidStore.setFlag("key_is_offline_mode_entrance_showed")
                }
                "network_error_page" -> {
                    if (OfflineModeConfigProvider.getConfig().enableEntranceNetworkErrorPage != 1) return
                    if (OfflineCacheSwitchGate.getSilentDownloadCount() <= OfflineModeConfigProvider.getConfig().minCountOfEntranceShow) return
                    OfflineAidStore.setFlag("key_is_offline_mode_entrance_showed")
                }
                else -> return
            }
            // This check runs after the shown flag is set, so the flag is set even when no tip
            // follows.
            if (tipManager.dismissState == AutoDismissMode.ENABLE_AND_NOT_AUTO_DISMISS ||
                tipManager.dismissState == AutoDismissMode.ENABLE_AND_AUTO_DISMISS) return
            // An existing tip view is cleared through onPageChanged with an empty string before a
            // new notice is built.
            if (tipManager.tipView != null) tipManager.onPageChanged("")
            var title: String? = null
            var message: String? = null
            var dismissDelay: Long = 0
            var autoDismiss = false
            var showAction = false
            var showCancel = false
            // Network error tip: message only, 15000 ms, no buttons, not auto-dismissed. Feed
            // cache tip: title and message, 5000 ms, action and cancel buttons, auto-dismissed.
            when (resolvedPageType) {
                "network_error_page" -> {
                    dismissDelay = 15000L
                    // A null activity throws here, and the outer catch ends the call without
                    // showing anything.
                    message = activity!!.getString(R.string.dgz)
                    title = ""
                    autoDismiss = false
                    showAction = false
                    showCancel = false
                }
                "feed_cache_only_page" -> {
                    dismissDelay = 5000L
                    message = activity!!.getString(R.string.dgy)
                    title = activity.getString(R.string.dgx)
                    autoDismiss = true
                    showAction = true
                    showCancel = true
                }
                else -> return
            }
            // The home page navigation height goes to showOfflineTip together with the delay and
            // button flags.
            val heightPx = HomePageServiceImpl.getHomePageService(false).getNavigationHeight()
            // A null notice ends the call before listeners are bound or dismissState changes.
            val popupNotice = tipManager.showOfflineTip(
                activity, dismissDelay, heightPx,
                showAction, showCancel, autoDismiss,
                message!!, title!!
            ) ?: return
            popupNotice.setActionClickListener(
                DismissAndReportClickListener(tipManager, resolvedPageType))
            popupNotice.setOnClickListener(
                SecondaryDismissAndReportClickListener(tipManager, resolvedPageType))
            popupNotice.setOnDismiss(
                ActionBindingHandler(tipManager, 334) as (Int) -> Unit)
            popupNotice.show()
            // Recording the shown mode makes the check above reject further tips until
            // dismissState is changed elsewhere.
            tipManager.dismissState = if (autoDismiss)
                AutoDismissMode.ENABLE_AND_AUTO_DISMISS
            else
                AutoDismissMode.ENABLE_AND_NOT_AUTO_DISMISS
            // A "fyp_page_show" replay is not reported again. Otherwise no_video_play is taken
            // from lastPage: "network_error_page" gives "1" and "feed_cache_only_page" gives "0".
            if (pageType != "fyp_page_show") {
                val dataMap = LinkedHashMap<String, String>()
                dataMap["action_type"] = "show"
                dataMap["enter_from"] = "fyp"
                val errorFlag = when (tipManager.lastPage) {
                    "network_error_page" -> "1"
                    "feed_cache_only_page" -> "0"
                    else -> "-1"
                }
                dataMap["no_video_play"] = errorFlag
                OfflineModeReporter.reportEvent("offline_no_connect", dataMap)
            }
        } catch (_: Throwable) {}
    }

    /**
     * OfflineFeedState.cachedIds acts as a record of ids already handled, so a repeated id does
     * nothing. A new id is tagged "reuse_video_record" only if OfflineIdCache also holds it after
     * loading.
     */
    override fun openOfflineAweme(awemeId: String?) {
        if (!isOfflineModeEnabled()) return
        if (!awemeId.isNullOrEmpty()) {
            if (!OfflineFeedState.cachedIds.contains(awemeId)) {
                OfflineFeedState.cachedIds.add(awemeId)
                OfflineIdCache.INSTANCE.ensureIdsLoaded()
                if (OfflineIdCache.cachedIds.contains(awemeId)) {
                    OfflineAidStore.addAid(awemeId, "reuse_video_record")
                }
            }
        }
    }

    /**
     * Runs onGranted at once for any page type other than the two offline pages. For those two
     * pages, the guide sheet is shown only when its flag is unset and a context exists, and
     * onGranted then waits for the sheet to be dismissed. With the switch gate off nothing runs,
     * onGranted included.
     */
    override fun checkOfflineAccess(
        pageType: String?,
        context: Context?,
        onGranted: Function0<Unit>
    ) {
        if (!OfflineCacheSwitchGate.isOfflineModeEnabled()) return
        if (pageType != "network_error_page" && pageType != "feed_cache_only_page") {
            onGranted.invoke()
            return
        }
        if (!OfflineAidStore.getFlag("key_is_offline_mode_guide_showed") && context != null) {
            val dialog = BottomSheetBuilder(context)
            dialog.headerSection = TuxDialogHolder(context)
            dialog.setMessageText(context.getString(R.string.dgp))
            ButtonListSectionKt.withButtonList(dialog, ActionBindingHandler(context, 335) as (ButtonListSection) -> Unit)
            // onGranted is deferred to dismissal, and the sheet is built as not cancelable.
            dialog.setOnDismissListener { onGranted.invoke() }
            dialog.cancelable = false
            BottomSheet(dialog).dialog.show()
            val dataMap = LinkedHashMap<String, String>()
            dataMap["action_type"] = "show"
            dataMap["enter_from"] = "offline_mode"
            OfflineModeReporter.reportEvent("find_offline_video", dataMap)
        } else {
            onGranted.invoke()
        }
    }

    /**
     * Gated by the either-gate check, unlike the methods that consult OfflineCacheSwitchGate
     * alone.
     */
    override fun reportOfflineEvent(eventName: String, params: Map<String, String>) {
        if (!isOfflineModeEnabled()) return
        OfflineModeReporter.reportEvent(eventName, params)
    }

    /**
     * The list, null included, is stored only while OfflineFeedState.offlineSupported is set;
     * otherwise the call is ignored. refreshOfflineState clears the same field.
     */
    override fun cacheAwemes(awemes: List<Aweme?>?) {
        if (!isOfflineModeEnabled()) return
        if (OfflineFeedState.offlineSupported) {
            OfflineFeedState.offlineAwemes = awemes
        }
    }

    /**
     * Consults only the switch gate, not the wider either-gate check.
     */
    override fun isOfflineModeOn(): Boolean
        = OfflineCacheSwitchGate.isOfflineModeEnabled()

    /**
     * Stores the aweme described by transferData as a "nearby_share" row and returns the helper's
     * verdict. It needs a non-empty awemeId, enterFrom and fromPage, a cached video cover for the
     * id, and a downloaded video for fromPage.
     */
    override fun isOfflineAweme(transferData: AwemeTransferData?): Boolean {
        if (!OfflineModeChecker.isOfflineCheckAllowed()) return false
        OfflineIdCache.INSTANCE.ensureIdsLoaded()
        val data = transferData ?: return false
        val awemeId = data.awemeId
        // Fields are used by role: enterFrom holds serialized AwemeRawData, and fromPage is the
        // key checked by VideoDownloadWaiter.
        val rawJson = data.enterFrom
        val playUrl = data.fromPage
        if (awemeId.isEmpty() || rawJson == null || rawJson.isEmpty() || playUrl.isEmpty()) return false
        if (!OfflineCoverCache.isCoverCached(ImageCacheType.VIDEO_COVER, awemeId)
            || !VideoDownloadWaiter.isVideoDownloaded(playUrl)) return false
        if (rawJson == null || rawJson.isEmpty()) return false
        // A parse exception or a null parse result returns false before any row is built.
        val rawData = try {
            GsonHolder.getInstance().getGson()
                .fromJson(rawJson, AwemeRawData::class.java)
        } catch (_: Throwable) { return false } ?: return false
        // The record is built with type key "nearby_share" and the current time before being
        // stored in the database.
        val item = OfflineAwemeItem(
            rawData.awemeId,
            null,
            rawData.awemeDescription,
            "nearby_share",
            System.currentTimeMillis(),
            rawData.status,
            rawData.awemeType,
            rawData.updateTime,
            0,
            null,
            rawData.authorId,
            "mdl",
            rawData.authorName,
            rawData.playCount,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            rawData.diggCount,
            rawData.commentCount,
            rawData.shareCount,
            rawData.collectCount,
            rawData.forwardCount
        )
        // Once the row is stored, the id is added to the aid store and to the in-memory cache, so
        // getOfflineAwemeIds returns it without a reload.
        val isOffline = OfflineVideoDbHelper.isOfflineRecord(item)
        if (isOffline) {
            OfflineAidStore.addAid(awemeId, "nearby_share")
            OfflineIdCache.cachedIds.add(awemeId)
        }
        // When the helper rejects the record, false is returned and neither the aid store nor the
        // id cache changes.
        return isOffline
    }

    override fun clearOfflineCache() {
        if (!isOfflineModeEnabled()) return
        // The outer check passes when either gate is on. Scheduling needs OfflineCacheSwitchGate itself.
        if (OfflineCacheSwitchGate.isOfflineModeEnabled()) {
            // StartupTask is built with 8 and cast to a function so the default pool launcher can
            // run it; initOfflineStatus follows synchronously.
            val doDownload = StartupTask(8) as Function0<Unit>
            DefaultPoolTaskLauncher.scheduleTask(doDownload)
            OfflineAwemeStatusFetcher.initOfflineStatus()
        }
    }

    /**
     * Forwards the id, or an empty string for null, to OfflineTipManager.onPageChanged, the call
     * showOfflineFragment uses with an empty string to clear a tip.
     */
    override fun removeOfflineAweme(awemeId: String?) {
        if (!OfflineCacheSwitchGate.isOfflineModeEnabled()) return
        OfflineTipManager.onPageChanged(awemeId ?: "")
    }

    /**
     * Removes the video task registered under "feed_cache_finish".
     */
    override fun syncOfflineData() {
        if (!isOfflineModeEnabled()) return
        OfflineCacheSync.removeVideoTask("feed_cache_finish")
    }

    /**
     * Adds one to the stored transmission count, treating a negative count as 0: -3 becomes 1 and
     * 4 becomes 5. Null, empty or unknown ids leave the table unchanged.
     */
    override fun markOfflineWatched(awemeId: String?) {
        if (!OfflineModeChecker.isOfflineCheckAllowed()) return
        if (awemeId.isNullOrEmpty()) return
        // The database is opened before queryByAwemeId reads from it.
        OfflineModeTable.INSTANCE.openDatabase()
        val record = DownloadRecordDao.queryByAwemeId(awemeId, false)
        if (record != null) {
            val currentCount = record.transmissionCount.let { if (it < 0) 0 else it }
            val fields = mutableMapOf(
                ColumnKey.COLUMNS_TRANSMISSION_COUNT.key to (currentCount + 1).toString()
            )
            OfflineVideoDbHelper.updateRecordFields(awemeId, fields)
        }
    }

    override fun refreshOfflineState() {
        if (!isOfflineModeEnabled()) return
        // Clears the list stored by cacheAwemes, so it stays null until cacheAwemes stores
        // another.
        OfflineFeedState.offlineAwemes = null
    }

    /**
     * Returns transfer data for a stored record only when it has a video file id and aweme JSON,
     * its cover is cached and its video is downloaded; any miss returns null.
     */
    override fun getOfflineAweme(awemeId: String?): AwemeTransferData? {
        if (!OfflineModeChecker.isOfflineCheckAllowed()) return null
        OfflineIdCache.INSTANCE.ensureIdsLoaded()
        if (awemeId.isNullOrEmpty()) return null
        val record = OfflineVideoDbHelper.getRecord(awemeId) ?: return null
        val videoFileId = record.videoFileId ?: return null
        val awemeData = record.awemeData ?: return null
        if (awemeData.isEmpty() || videoFileId.isEmpty()) return null
        if (!OfflineCoverCache.isCoverCached(ImageCacheType.VIDEO_COVER, awemeId)
            || !VideoDownloadWaiter.isVideoDownloaded(videoFileId)) return null
        // Keep only the known Aweme fields and reset the author's follow state
        val jsonObj = JSONObject(record.awemeData)
        // Keys are gathered first and removed after the loop, so the map behind the keys()
        // iterator is not changed during iteration.
        val keysToRemove = mutableListOf<String>()
        val keys = jsonObj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (key !in OfflineAwemeColumns.awemeFieldNames) {
                keysToRemove.add(key)
            } else if (key == "author") {
                // getJSONObject throws JSONException when author is not an object. That exception
                // is not caught here, nor is one from the JSONObject constructor on malformed
                // awemeData.
                val author = jsonObj.getJSONObject("author")
                author.put("follow_status", 0)
                author.put("follower_status", 0)
            }
        }
        for (key in keysToRemove) { jsonObj.remove(key) }
        // The cleaned JSON is written back to the record so the AwemeRawData built next carries
        // it.
        record.awemeData = jsonObj.toString()
        val rawData = AwemeRawData(
            record.awemeId,
            record.awemeData,
            record.downloadTime,
            record.contentLevel,
            record.passCheckStatus,
            record.lastVerifyTime,
            record.profileUserId,
            record.videoFileId,
            record.videoTotalBytes,
            record.playCount,
            record.likeCount,
            record.shareCount,
            record.downloadCount,
            record.commentCount
        )
        // A serialization failure or an empty string returns null.
        val json = try {
            GsonHolder.getInstance().getGson().toJson(rawData, AwemeRawData::class.java)
        } catch (_: Throwable) { null }
        if (json == null || json.isEmpty()) return null
        // Cover, avatar and music URIs are all looked up by awemeId and passed on without null
        // checks.
        val coverUri = OfflineCoverCache.getCoverFileUri(ImageCacheType.VIDEO_COVER, awemeId)
        val avatarUri = OfflineCoverCache.getCoverFileUri(ImageCacheType.USER_AVATAR, awemeId)
        val musicUri = OfflineCoverCache.getCoverFileUri(ImageCacheType.MUSIC_COVER, awemeId)
        return AwemeTransferData(
            awemeId, videoFileId, json, coverUri, avatarUri, musicUri, record.playCount
        )
    }

    override fun getOfflineAwemeIds(): ArrayList<String> {
        // Returns an empty list when neither gate is on; otherwise returns the loaded
        // OfflineIdCache.cachedIds, which isOfflineAweme also appends to.
        if (!isOfflineModeEnabled()) return ArrayList<String>()
        OfflineIdCache.INSTANCE.ensureIdsLoaded()
        return OfflineIdCache.cachedIds
    }

    override fun prefetchOfflineVideos() {
        if (!OfflineCacheSwitchGate.isOfflineModeEnabled()) return
        OfflineAwemeStatusFetcher.initOfflineStatus()
        // Resetting requestCount to 0 makes the next getOfflineFeedList start from the first page;
        // the status init runs before it and the task is scheduled after.
        OfflineFeedManager.requestCount = 0
        val doDownload = StringTable.get<Unit>(820)
        DefaultPoolTaskLauncher.scheduleTask(doDownload)
    }

    override fun startOfflineSession() {
        if (!OfflineCacheSwitchGate.isOfflineModeEnabled()) return
        // Clears OfflineFeedManager state; reloadOfflineData does the same under the other gate.
        OfflineFeedManager.reset()
    }

    override fun stopOfflineSession() {
        OfflineCacheSwitchGate.isOfflineModeEnabled()
    }

    /**
     * Needs the settings-page entrance config and the same first-show threshold as
     * attachOfflineView. A true result also sets the shown flag, so the check has a side effect.
     */
    override fun hasOfflineContent(): Boolean {
        if (!OfflineCacheSwitchGate.isOfflineModeEnabled()) return false
        if (OfflineModeConfigProvider.getConfig().enableEntranceSettingPage != 1) return false
        if (!OfflineAidStore.getFlag("key_is_offline_mode_entrance_showed") &&
            OfflineCacheSwitchGate.getSilentDownloadCount() <= OfflineModeConfigProvider.getConfig().minCountOfEntranceShow) return false
        OfflineAidStore.setFlag("key_is_offline_mode_entrance_showed")
        return true
    }

    override fun isOfflineSupported(): Boolean {
        if (!OfflineCacheSwitchGate.isOfflineModeEnabled()) return false
        // True only when the switch gate is on and enableExitNotice equals 1.
        return OfflineModeConfigProvider.getConfig().enableExitNotice == 1
    }

    /**
     * Pages through the feed with a cursor kept in OfflineFeedManager.requestCount: the returned
     * cursor plus one becomes the next request. Cursor 4 gives 5, while cursor -5 gives -4, which
     * is clamped to 0.
     */
    override fun getOfflineFeedList(): OfflineFeedItemList? {
        if (!OfflineCacheSwitchGate.isOfflineModeEnabled()) return null
        val feed = OfflineFeedManager.fetchFeed(8,
            OfflineFeedManager.requestCount, null, null, null)
        val nextCursor = feed.cursor.toInt() + 1
        OfflineFeedManager.requestCount = if (nextCursor < 0) 0 else nextCursor
        return feed
    }

    override fun getOfflineFeedCount(): Int {
        if (!OfflineCacheSwitchGate.isOfflineModeEnabled()) return 0
        OfflineIdCache.INSTANCE.ensureIdsLoaded()
        val skip = OfflineFeedManager.skippedIds
        // The count is a size difference, so 10 pending and 3 skipped gives 7; it is not clamped
        // and is negative when skipped outnumbers pending.
        return OfflineFeedManager.pendingIds.size - skip.size
    }

    override fun resetOfflineFeed() {
        if (!OfflineModeChecker.isOfflineCheckAllowed()) return
        // Removes the video task registered under "nearby_share_enter".
        OfflineCacheSync.removeVideoTask("nearby_share_enter")
    }

    override fun pauseOfflineDownload() {
        if (!OfflineModeChecker.isOfflineCheckAllowed()) return
    }

    override fun resumeOfflineDownload() {
        if (!OfflineModeChecker.isOfflineCheckAllowed()) return
        // Clears the ids that getOfflineFilters appends to OfflinePendingIdList.
        OfflinePendingIdList.pendingIds.clear()
    }

    override fun initOfflineMode() {
        if (!OfflineModeChecker.isOfflineCheckAllowed()) return
    }

    override fun reloadOfflineData() {
        if (!OfflineModeChecker.isOfflineCheckAllowed()) return
        // Clears OfflineFeedManager state under the check gate.
        OfflineFeedManager.reset()
    }

    /**
     * Lists display data for stored items of all type keys, ordered by TaskScoreComparator, and
     * appends each listed id to OfflinePendingIdList.
     */
    override fun getOfflineFilters(): List<AwemeDisplayData> {
        if (!OfflineModeChecker.isOfflineCheckAllowed()) return emptyList()
        OfflineIdCache.INSTANCE.ensureIdsLoaded()
        val results = mutableListOf<AwemeDisplayData>()
        // Any throwable discards the collected results and returns an empty list. Ids already
        // appended to OfflinePendingIdList stay there.
        try {
            val statuses = OfflineAwemeStatusFetcher.fetchOfflineStatus()
            // If statuses is null, allowedIds is null and no allow list is added. An empty status
            // list gives an empty allow list, which is added when content-level checking is on.
            val allowedIds: List<String?>? = statuses
                ?.filter { !it.awemeId.isNullOrEmpty() && it.passStatusCheck }
                ?.map { it.awemeId }
            OfflineCacheSync.recordReuseUsage()
            val typeKeys = OfflineModeHelper.getTypeKeys()
            val filters = mutableListOf<TaskFilter>(
                NonEmptyTextFilter(),
                RecentFilter(),
                RecentlyAddedFilter(),
                TagMatchFilter(),
                VideoCoverFilter(),
                TitleFilter()
            )
            if (OfflineCacheSwitchGate.isContentLevelCheckOn() && allowedIds != null) {
                filters.add(AllowListFilter(allowedIds))
            }
            val result = OfflineVideoDbHelper.queryFeedItems(
                AwemeDataDaoParams(typeKeys, 0, 0, 0, null, false, filters,
                    TaskScoreComparator.instance as Comparator<OfflineAwemeItem>, 0)
            )
            // A failed or empty query leaves results empty.
            if (result.success && !result.value.isNullOrEmpty()) {
                (result.value as LinkedList<OfflineAwemeItem>?)?.forEach { item ->
                    val coverUri = OfflineCoverCache.getCoverFileUri(
                        ImageCacheType.VIDEO_COVER, item.awemeId)
                    // Items without an id or without a cached cover are skipped, both in the
                    // results and in OfflinePendingIdList.
                    if (!item.awemeId.isNullOrEmpty() && !coverUri.isNullOrEmpty()) {
                        OfflinePendingIdList.pendingIds.add(item.awemeId)
                        results.add(
                            AwemeDisplayData(item.awemeId, coverUri, item.playCount)
                        )
                    }
                }
            }
        } catch (_: Throwable) { return emptyList() }
        return results
    }

    /**
     * Returns the offline video directory with no gate check.
     */
    override fun getOfflineTip(): String? = OfflineCoverCache.getOfflineVideoDir()

    companion object {
        @JvmStatic
        fun getInstance(): IOfflineModeService {
            val service = ProviderFallbackServiceLocator.getService(IOfflineModeService::class.java, false)
            if (service != null) return service as IOfflineModeService
            if (ProviderFallbackServiceLocator.offlineModeService == null) {
                synchronized(IOfflineModeService::class.java) {
                    if (ProviderFallbackServiceLocator.offlineModeService == null) {
                        ProviderFallbackServiceLocator.offlineModeService = OfflineModeServiceImpl()
                    }
                }
            }
            return ProviderFallbackServiceLocator.offlineModeService as OfflineModeServiceImpl
        }

        @JvmStatic
        fun isOfflineModeEnabled(): Boolean =
            OfflineCacheSwitchGate.isOfflineModeEnabled() || OfflineModeChecker.isOfflineCheckAllowed()
    }
}
