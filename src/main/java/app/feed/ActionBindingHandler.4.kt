package app.feed

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams
import com.ss.android.ugc.aweme.creativetool.model.AVMusic
import com.ss.android.ugc.aweme.creativetool.model.MusicTrimInfo
import com.ss.android.ugc.aweme.creativetool.music.MusicTrimConfig
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext
import com.ss.android.ugc.aweme.creativetool.record.RecordContext
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.push.interaction.PushService
import com.zhiliaoapp.musically.tg.R
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import runnables.CapturingRunnable

// Excerpt: one part of the ActionBindingHandler class. It holds the lambda bodies that
// build the record page, music, publish and permission dialogs, and the cache and popup callbacks.
// Members declared elsewhere in the class and used here:
//   constructor ActionBindingHandler(o: Any?, i: Int)
//   fun queryCachedVideos(database: SQLiteDatabase): CacheResponse<ArrayList<VideoCacheItem>>
//   fun hasCachedVideo(database: SQLiteDatabase): CacheResponse<Boolean>
//   fun validateMillis(millis: Long): Long
//   fun invoke(o: Any?): Any?
class ActionBindingHandler : LambdaBase, Function1<Any?, Any?> {
    @JvmField
    var captured: Any? = null

    /**
     * Each invokeN holds the body for lambda id N. It casts `captured` to the type that id
     * expects, so a handler built with one id and the wrong capture fails with a
     * ClassCastException.
     */
    companion object {
        fun invoke242(cv: ActionBindingHandler, composable: Any?): Any? {
            val panelAdapter = composable as PanelList

            // record panels
            RecordToolbarFragment::class.let {
                val fragment = FragmentRecord(it)
                fragment.viewId = R.id.cmy
                fragment.name = RecordPart.RecordToolbar.name
                panelAdapter.panels.add(fragment)
            }
            RecordMusicFragment::class.let {
                val fragment = FragmentRecord(it)
                fragment.viewId = R.id.cm4
                fragment.name = RecordPart.RecordMusic.name
                panelAdapter.panels.add(fragment)
            }
            RecordPage::class.let {
                val fragment = FragmentRecord(it)
                fragment.viewId = R.id.cm6
                fragment.name = RecordPart.RecordBtn.name
                panelAdapter.panels.add(fragment)
            }
            UploadMediaPage::class.let {
                val fragment = FragmentRecord(it)
                fragment.viewId = R.id.bq1
                fragment.name = RecordPart.RecordUploadBtn.name
                panelAdapter.panels.add(fragment)
            }
            DeleteClipDialog::class.let {
                val fragment = FragmentRecord(it)
                fragment.viewId = R.id.c7b
                fragment.name = RecordPart.RecordDeleteBtn.name
                panelAdapter.panels.add(fragment)
            }
            RecordDurationFragment::class.let {
                val fragment = FragmentRecord(it)
                fragment.viewId = R.id.ckk
                fragment.name = RecordPart.RecordTopTab.name
                panelAdapter.panels.add(fragment)
            }
            SelectionState::class.let {
                val fragment = FragmentRecord(it)
                fragment.viewId = R.id.ckj
                fragment.name = RecordPart.RecordBottomTab.name
                panelAdapter.panels.add(fragment)
            }
            ShootEntryFragment::class.let {
                val fragment = FragmentRecord(it)
                // The shoot entry panel's view id depends on the record state. Only a state of
                // exactly `true` picks `cid`, while false or null both pick `cie`.
                fragment.viewId = if ((cv.captured as RecordLogicFragment).isPrepared().helpView.getRecordState() == true) {
                    R.id.cid
                } else {
                    R.id.cie
                }
                fragment.name = PropPanelType.BundleDownloadingWidget.name
                panelAdapter.panels.add(fragment)
            }

            return Unit
        }

        fun invoke243(capture0: ActionBindingHandler, composable: Any?): Any? {
            val panelActions = composable as FragmentOperations
            // The toolbar and record button are always hidden, and the other panels only under the
            // state checks below.
            panelActions.hideFragmentThen(RecordPart.RecordToolbar.name, null)
            // The music panel stays visible while `hideCurrentFragment()` is true.
            if (!(capture0.captured as RecordLogicFragment).getRecordState().hideCurrentFragment()) {
                panelActions.hideFragmentThen(RecordPart.RecordMusic.name, null)
            }
            panelActions.hideFragmentThen(RecordPart.RecordBtn.name, null)
            if ((capture0.captured as RecordLogicFragment).isRecordingAllowed()) {
                panelActions.hideFragmentThen(RecordPart.RecordTopTab.name, null)
                // When a timer is set and at least one clip is recorded, the bottom tab is hidden
                // without a follow-up callback. Otherwise `hideFragmentThen` is used with a null
                // callback.
                if ((capture0.captured as RecordLogicFragment).getRecordState().hasTimer()
                    && (capture0.captured as RecordLogicFragment).getRecordState().panel.recordCount() > 0) {
                    panelActions.hideFragment(RecordPart.RecordBottomTab.name)
                } else {
                    panelActions.hideFragmentThen(RecordPart.RecordBottomTab.name, null)
                }
            }
            // The upload button is hidden only when all three conditions are false: no music
            // editing, no current-fragment hiding and no timer.
            if (!(capture0.captured as RecordLogicFragment).getRecordState().isMusicEditing()
                && !(capture0.captured as RecordLogicFragment).getRecordState().hideCurrentFragment()
                && !(capture0.captured as RecordLogicFragment).getRecordState().hasTimer()
            ) {
                panelActions.hideFragmentThen(RecordPart.RecordUploadBtn.name, null)
            }

            if (RecordLogicFragment.isRecordingAllowedStatic()) {
                RecordLogicFragment.clearViewCacheStatic(panelActions)
            }

            return Unit
        }

        fun invoke244(cv: ActionBindingHandler, composable: Any?): Any? {
            val eventParams = composable as EventParams
            // Segments are split by `isVideo`, so `pic_cnt` plus `video_cnt` always equals the
            // total segment count.
            val imageCount = (cv.captured as PublishContext).editPreviewInfo.segments.filter {
                !it.isVideo
            }.size
            val videoCount = (cv.captured as PublishContext).editPreviewInfo.segments.filter {
                it.isVideo
            }.size
            eventParams.put("creation_id", (cv.captured as PublishContext).creativeInfo.id)
            eventParams.put("enter_from", (cv.captured as PublishContext).mobParams.enterFrom)
            eventParams.put("shoot_way", (cv.captured as PublishContext).mobParams.shootWay)
            eventParams.put("content_source", CreativeInfoUtils.getSourceType((cv.captured as PublishContext).creativeInfo))
            eventParams.put("content_type", CreativeInfoUtils.getCreativeType((cv.captured as PublishContext).creativeInfo))
            eventParams.put("click_from_page", "edit_page")
            eventParams.put("video_cnt", videoCount)
            eventParams.put("pic_cnt", imageCount)
            // Flags are sent as the strings "1" and "0", not booleans. A null context or a null or
            // empty field reports "0".
            eventParams.put("has_effect", run {
                if (StringUtils2.hasValue((cv.captured as PublishContext).effectsContext?.effectsItem?.key)) "1" else "0"
            })
            eventParams.put("has_infoSticker", run {
                if ((cv.captured as PublishContext).stickerContext?.infoStickers?.isNotEmpty() == true) "1" else "0"
            })
            eventParams.put("has_music", run {
                if (StringUtils2.hasValue((cv.captured as PublishContext).editPreviewInfo.musicSegment?.music?.musicId)) "1" else "0"
            })
            eventParams.put("has_text", run {
                if ((cv.captured as PublishContext).stickerContext?.textStickers?.isNotEmpty() == true) "1" else "0"
            })
            // This is null when `props` is null, and an empty string when the list is empty. For
            // example, ids 3 and 9 give "3,9".
            eventParams.put("prop_list", (cv.captured as PublishContext).creativeInfo.props?.map { it.propId }?.joinToString(","))
            return Unit
        }

        fun invoke245(capture0: ActionBindingHandler, composable: Any?): Any? {
            val eventParams = composable as EventParams
            PerformanceParamsFiller.putRecordInfo(eventParams, capture0.captured as RecordContext)
            return Unit
        }

        fun invoke246(capture0: ActionBindingHandler, composable: Any?): Any? {
            val intent = composable as Fragment
            val segmentInfo = (capture0.captured as RecordMusicTrimAction).segmentInfo.copy()
            // A missing trim gets a default of `MusicTrimInfo(0, 7)` before it is adjusted.
            if (segmentInfo.music.musicTrim == null) {
                segmentInfo.music.musicTrim = MusicTrimInfo(0, 7)
            }
            segmentInfo.music.musicTrim.also {
                // Trim bounds are taken from the segment only when `trimIn <= trimOut`. An
                // inverted pair keeps its old values until `clampTrim()`.
                if (it.trimIn <= it.trimOut) {
                    it.trimIn = segmentInfo.getTrimInfo().start.toInt()
                    it.trimOut = segmentInfo.getTrimInfo().end.toInt()
                }
                // With the green-screen rule on, the cut limit is the music state's minimum
                // duration instead of its maximum.
                if (useMinDurationWithGreenScreen()) {
                    segmentInfo.music.musicTrim.maxCutDuration = (capture0.captured as RecordMusicTrimAction).outer.getMusicState().getMinDuration().toInt()
                } else {
                    segmentInfo.music.musicTrim.maxCutDuration = (capture0.captured as RecordMusicTrimAction).outer.getMusicState().getMaxDuration().toInt()
                }
                // Clamping runs last, after `maxCutDuration` is set, so the new limit is applied
                // to the trim.
                segmentInfo.clampTrim()
            }

            val config = MusicTrimConfig(1, segmentInfo)
            // The fragment reads the trim config from its arguments, so these must be set before
            // the fragment is shown.
            intent.arguments = config.toBundle()
            return Unit
        }

        fun invoke247(capture0: ActionBindingHandler, composable: Any?): Any? {
            val music = composable as AVMusic?
            AVLog.info("MusicApi, selected callback, music: ${music?.musicId}")
            (capture0.captured as RecordMusicFragment).requestMusicSelection(music)
            return Unit
        }

        fun invoke248(capture0: ActionBindingHandler, composable: Any?): Any? {
            val config = composable as MusicPanelConfig
            config.also {
                it.sourceId = (capture0.captured as MusicRecommendFragment).isPrepared().selectedMusic?.music?.musicId
                it.keyword = (capture0.captured as MusicRecommendFragment).isPrepared().recommendView.recommendTagsCache.value
                it.tabCallback = TabCallbackStub()
                // Ids 67, 68 and 69 route these listeners back into this class's invoke dispatch
                // with the same capture.
                it.operationListener = ItemAction(capture0, 67)
                it.tabSwitchListener = ItemAction(capture0, 68)
                it.tabMode = 1
                // Empty state is turned off for this panel.
                it.showEmptyState = false
                it.selectListener = ItemAction(capture0, 69)
            }
            return Unit
        }

        /**
         * Here `captured` is another ActionBindingHandler, whose own `captured` holds the
         * ExitConfirmState. That is why there are two casts.
         */
        fun invoke249(capture0: ActionBindingHandler, composable: Any?): Any? {
            ((capture0.captured as ActionBindingHandler).captured as ExitConfirmState).presenter.getController().dispose()
            ((capture0.captured as ActionBindingHandler).captured as ExitConfirmState).presenter.logEvent("exit")
            return Unit
        }

        fun invoke25(cv: ActionBindingHandler, block: Any?): Any? {
            val list = block as ButtonRowSection
            // The plain option only dismisses the sheet, and the highlighted one runs lambda 24
            // with this handler as its capture.
            list.addOption(R.string.d6g) { (it as SheetOption).sheet.dismiss() }
            list.addHighlightedOption(R.string.d6f, ActionBindingHandler(cv, 24))
            return Unit
        }

        /**
         * Dismissing keeps the user on the page and logs "keep", whereas lambda 249 disposes the
         * controller and logs "exit".
         */
        fun invoke250(capture0: ActionBindingHandler, composable: Any?): Any? {
            (composable as SheetOption).sheet.dismiss()
            ((capture0.captured as ActionBindingHandler).captured as ExitConfirmState).presenter.logEvent("keep")
            return Unit
        }

        fun invoke251(capture0: ActionBindingHandler, composable: Any?): Any? {
            val buttonRowSection = composable as ButtonRowSection
            // Passing this handler as the capture is what makes 249 and 250 see it as their outer
            // ActionBindingHandler.
            buttonRowSection.addOption(R.string.chz, ActionBindingHandler(capture0, 249))
            buttonRowSection.addHighlightedOption(R.string.d55, ActionBindingHandler(capture0, 250))
            return Unit
        }

        fun invoke252(capture0: ActionBindingHandler, composable: Any?): Any? {
            (composable as EventParams).also {
                it.addShootParams(capture0.captured as AVBaseMobParams)
                it.put(FeatureFlagKeys.KEY, if (FeatureFlags.isEnabled()) "1" else "0")
            }
            // The panels are appended in this order, and each panel's `name` is the key that later
            // hide calls look it up by.
            return Unit
        }

        fun invoke253(capture0: ActionBindingHandler, composable: Any?): Any? {
            (composable as EventParams).also {
                it.addShootParams(capture0.captured as AVBaseMobParams)
                it.put(FeatureFlagKeys.KEY, if (FeatureFlags.isEnabled()) "1" else "0")
            }
            return Unit
        }

        fun invoke254(capture0: ActionBindingHandler, composable: Any?): Any? {
            val param = composable as EventParams
            param.also {
                it.addShootParams(capture0.captured as AVBaseMobParams)
                it.put(FeatureFlagKeys.KEY, if (FeatureFlags.isEnabled()) "1" else "0")
            }
            return Unit
        }

        fun invoke255(capture0: ActionBindingHandler, it: Any?): Any? {
            val action = it as SheetOption
            // The sheet is dismissed before the callback runs. 255 reports true and 256 reports
            // false.
            action.sheet.dismiss()
            val callback = (capture0.captured as ActionBindingHandler).captured as Function1<Boolean, Unit>
            callback.invoke(true)
            return Unit
        }

        fun invoke256(capture0: ActionBindingHandler, it: Any?): Any? {
            val action = it as SheetOption
            action.sheet.dismiss()
            val callback = (capture0.captured as ActionBindingHandler).captured as Function1<Boolean, Unit>
            callback.invoke(false)
            return Unit
        }

        fun invoke257(capture0: ActionBindingHandler, it: Any?): Any? {
            val options = it as ButtonRowSection
            // The row is enabled before its options are added.
            options.enabled = true
            options.addOption(R.string.ec_, ActionBindingHandler(capture0, 255))
            options.addHighlightedOption(R.string.ebw, ActionBindingHandler(capture0, 256))
            return Unit
        }

        fun invoke258(cv: ActionBindingHandler, it: Any?): Any? {
            val item = it as DownloadRequestBuilder
            // A null `sourceId` becomes an empty URL, and the backup URL list is still passed.
            item.url = ((cv.captured as CapturingRunnable).captured as DownloadTask).sourceId ?: ""
            item.backupUrls = ((cv.captured as CapturingRunnable).captured as DownloadTask).urlList
            item.fileName = ((cv.captured as CapturingRunnable).captured as DownloadTask).fileName
            // The task itself receives the download callbacks.
            item.listener = (cv.captured as CapturingRunnable).captured as DownloadTask
            item.extra = ((cv.captured as CapturingRunnable).captured as DownloadTask).settings
            return Unit
        }

        fun invoke259(capture0: ActionBindingHandler, composable: Any?): Any? {
            val activity = (capture0.captured as ActionBindingHandler).captured as Activity
            // The settings page opens before the click is logged. If opening throws, nothing is
            // logged.
            openSettingPage(activity)
            val param = mutableMapOf<String, String>()
            param["click_type"] = "open_settings"
            EventTracker.logMap("storage_authorization_pop_click", param)
            return Unit
        }

        /**
         * The task runs first, and the age gate response is logged after it.
         */
        fun invoke26(cv: ActionBindingHandler, it: Any?): Any? {
            (cv.captured as AgeGateAction).fragment.execute((cv.captured as AgeGateAction).task)
            logAgeGateResponse((cv.captured as AgeGateAction).status, (cv.captured as AgeGateAction).flag)
            return Unit
        }

        fun invoke260(capture0: ActionBindingHandler, composable: Any?): Any? {
            val buttonRowSection = composable as ButtonRowSection
            buttonRowSection.addOption(R.string.dhl, ActionBindingHandler(capture0, 259))
            buttonRowSection.addHighlightedOption(R.string.dhk) { (it as SheetOption).sheet.dismiss() }
            return Unit
        }

        fun invoke261(capture0: ActionBindingHandler, followStatus: Any?): Any? {
            val followStatus = followStatus as FollowStatusChange
            // Changes tagged "link_sharer_card" are not forwarded to the listener.
            if (followStatus.requestTag != "link_sharer_card") {
                val state = capture0.captured as ExposeState
                state.listener.onFollowStatusChanged(followStatus.followStatus)
            }
            return Unit
        }

        /**
         * A null `whereArgs` means `where` must be a complete clause. A null `where` deletes every
         * row in the table. The result is true whether or not any rows matched.
         */
        fun invoke262(capture0: ActionBindingHandler, it: Any?): Any? {
            (it as SQLiteDatabase).delete((capture0.captured as DeleteQuery).tableName, (capture0.captured as DeleteQuery).where, null)
            return true
        }

        fun invoke263(capture0: ActionBindingHandler, it: Any?): Any? {
            val database = it as SQLiteDatabase
            val item = capture0.captured as VideoCacheItem?
            // Only rows with both an id and aweme data are written
            if (item != null && !item.id.isNullOrEmpty() && !item.awemeData.isNullOrEmpty()) {
                // Numbers and the `hasVideo` flag are stored as strings ("1" or "0").
                val result = ContentValues()
                result.put(FeedCacheColumn.COLUMNS_AWEME_ID.key, item.id)
                result.put(FeedCacheColumn.COLUMNS_CACHE_TIME.key, item.cacheTime.toString())
                result.put(FeedCacheColumn.COLUMNS_AWEME_DATA.key, item.awemeData)
                result.put(FeedCacheColumn.COLUMNS_SOURCE_TYPE.key, item.source)
                result.put(FeedCacheColumn.COLUMNS_HAS_VIDEO.key, if (item.hasVideo) "1" else "0")
                result.put(FeedCacheColumn.COLUMNS_LOG_PB.key, item.logPb)
                result.put(FeedCacheColumn.COLUMNS_VIDEO_ID.key, item.videoId)
                result.put(FeedCacheColumn.COLUMNS_VIDEO_FILE_ID.key, item.videoFileId)
                result.put(FeedCacheColumn.COLUMNS_VIDEO_FILE_NAME.key, item.videoFileName)
                result.put(FeedCacheColumn.COLUMNS_VIDEO_FILE_PATH.key, item.videoFilePath)
                result.put(FeedCacheColumn.COLUMNS_VIDEO_DOWNLOAD_PROGRESS.key, item.videoDownloadProgress.toString())
                result.put(FeedCacheColumn.COLUMNS_USAGE_COUNT.key, item.usageCount.toString())
                result.put(FeedCacheColumn.COLUMNS_AD_TOP_FEED_TTL.key, item.adTopFeedTtl.toString())
                // CONFLICT_REPLACE deletes any row that clashes on a unique key and inserts this
                // one. Rewriting a cached id therefore replaces the old row instead of failing.
                database.insertWithOnConflict("feed_cache_v3", null, result, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE)
                return true
            }
            // False means nothing was written, because the item was null or lacked an id or data.
            return false
        }

        fun invoke264(cv: ActionBindingHandler, block: Any?): Any? {
            val db = block as SQLiteDatabase
            return cv.queryCachedVideos(db)
        }

        fun invoke265(cv: ActionBindingHandler, it: Any?): Any? {
            return cv.hasCachedVideo(it as SQLiteDatabase)
        }

        fun invoke266(capture0: ActionBindingHandler, composable: Any?): Any? {
            val aweme = composable as Aweme
            (capture0.captured as SharerInfoPresenter).refreshSharerInfo(aweme)
            return Unit
        }

        fun invoke267(capture0: ActionBindingHandler, composable: Any?): Any? {
            val activity = (capture0.captured as ActionBindingHandler).captured as Activity
            val pushApi = PushService.createIPushApibyMonsterPlugin(false)
            // After the system push settings open, the pending permission request is cleared.
            pushApi.jumpToSysPushSettingPage(activity, "")

            val param = JSONObject()
            param.put("enter_from", PageState.enterFrom)
            param.put("pop_up_type", "normal")
            param.put("action_type", "confirm")
            EventTracker.logEventV3("click_push_permission_pop_up", param)
            // Clearing this means a later check sees no pending push request.
            PushPermissionState.pendingRequest = null

            return Unit
        }

        fun invoke268(capture0: ActionBindingHandler, composable: Any?): Any? {
            val buttonRowSection = composable as ButtonRowSection
            buttonRowSection.addOption(R.string.dhl, ActionBindingHandler(capture0, 267))
            buttonRowSection.addHighlightedOption(R.string.dhk) { (it as SheetOption).sheet.dismiss() }
            return Unit
        }

        fun invoke269(capture0: ActionBindingHandler, composable: Any?): Any? {
            (capture0.captured as Ref.BooleanRef).element = false
            val service = HomePageServiceImpl.getHomePageService(false)
            service.prefetchHomeData()
            RemindManager.defaultConfig(AdEventType.FEEDBACK_REPLY_REMIND)
            return Unit
        }

        fun invoke27(cv: ActionBindingHandler, block: Any?): Any? {
            (cv.captured as AgeGateAction).fragment.activity?.finish()
            return Unit
        }

        fun invoke270(capture0: ActionBindingHandler, composable: Any?): Any? {
            FeedbackUtils.scheduleActivityWork()
            (capture0.captured as Ref.BooleanRef).element = true
            return Unit
        }

        fun invoke271(cv: ActionBindingHandler, it: Any?): Any? {
            // The input may be any Number. It is narrowed to Long, so fractional parts are dropped
            // (for example, 1500.9 becomes 1500).
            return cv.validateMillis((it as Number).toLong())
        }

        fun invoke272(capture0: ActionBindingHandler, type: Any?): Any? {
            // A cancel reports the current params value with `false`. A show enqueues the
            // recommend-friends popup. Any other event does nothing.
            if (type == PopupEvent.ON_POPUP_CANCEL) {
                (capture0.captured as PopupRequest).listener.invoke((capture0.captured as PopupRequest).params.value, false)
            }
            if (type == PopupEvent.ON_POPUP_SHOW) {
                PopupManager.enqueue(PopupType.RECOMMEND_FRIENDS)
            }
            return Unit
        }

        fun invoke273(capture0: ActionBindingHandler, composable: Any?): Any? {
            val should = composable as Boolean
            // The status holder is fetched even when `should` is false.
            ContactSceneFlow.getStatusHolder(capture0.captured as SceneRequest)
            if (should) {
                // The activity is held weakly, so if it is gone the flow is skipped without error.
                val context = (capture0.captured as SceneRequest).activityRef?.get()
                if (context != null) {
                    ContactSceneFlow.startSceneFlow((capture0.captured as SceneRequest).key, 2, 0, WeakReference<Context>(context))
                }
            }
            return Unit
        }

        fun invoke274(cv: ActionBindingHandler, it: Any?): Any? {
            (cv.captured as PendingState).pendingCount = 0
            return Unit
        }

        fun invoke275(capture0: ActionBindingHandler, composable: Any?): Any? {
            val should = composable as Boolean
            // This follows the same pattern as 273. The status holder is fetched first, and auth
            // starts only when `should` is true and the activity is still alive.
            FacebookAuthManager.getStatusHolder(capture0.captured as SceneRequest)
            if (should) {
                val context = (capture0.captured as SceneRequest).activityRef?.get()
                if (context != null) {
                    FacebookAuthManager.startAuth((capture0.captured as SceneRequest).key, 2, 0, WeakReference<Context>(context))
                }
            }
            return Unit
        }
    }
}
