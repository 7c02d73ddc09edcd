package app.feed

import X._5Mr
import X._5N7
import Y.ACallableS4S0100000_1
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import java.util.LinkedList

// This file shows one part of the class ExposeCallbackHandler. This part holds the lambda bodies
// that report results to bridges, publish comments, drive dialogs and animations,
// and run the cached-video, contact and download queries. It uses these members declared elsewhere:
// constructor ExposeCallbackHandler(o: Any?, i: Int)
// override fun invoke(o: Any?): Any?
class ExposeCallbackHandler : LambdaBase(), Function1<Any?, Any?> {
    /**
     * This holds the object each lambda body casts and works on. Its type depends on which body
     * runs, so a mismatched cast throws ClassCastException.
     */
    var captured: Any? = null

    companion object {
        fun invoke70(cv: ExposeCallbackHandler, o: Any?): Any {
            // Success is sent with an empty data map and an empty message.
            BaseBridgeMethod2.sendResult(cv.captured as ResultCallback, LinkedHashMap<String, Any>(), "")
            return Unit
        }

        fun invoke71(cv: ExposeCallbackHandler, o: Any?): Any {
            val e = o as Throwable
            // Every failure is reported with code -5, the full stack trace as the message and an
            // empty data map.
            BaseBridgeMethod2.sendResponse(cv.captured as ResultCallback, -5, Log.getStackTraceString(e), LinkedHashMap<String, Any>())
            return Unit
        }

        fun invoke72(cv: ExposeCallbackHandler, o: Any?): Any {
            BaseBridgeMethod2.sendResult(cv.captured as ResultCallback, LinkedHashMap<String, Any>(), "")
            return Unit
        }

        fun invoke73(cv: ExposeCallbackHandler, o: Any?): Any {
            val list = o as List<*>
            val callback = cv.captured as ResultCallback
            val map: MutableMap<String, Any> = LinkedHashMap()
            // The list is sent as a JSON array under the key "videos".
            map.put("videos", AwemeDisplayJson.toJsonArray(list))
            BaseBridgeMethod2.sendResult(callback, map, "")
            return Unit
        }

        fun invoke74(cv: ExposeCallbackHandler, o: Any?): Any {
            val e = o as Throwable
            BaseBridgeMethod2.sendResponse(cv.captured as ResultCallback, -5, Log.getStackTraceString(e), LinkedHashMap<String, Any>())
            return Unit
        }

        fun invoke75(cv: ExposeCallbackHandler, o: Any?): Any {
            val e = o as Throwable
            BaseBridgeMethod2.sendResponse(cv.captured as ResultCallback, -5, Log.getStackTraceString(e), LinkedHashMap<String, Any>())
            return Unit
        }

        fun invoke76(cv: ExposeCallbackHandler, o: Any?): Any {
            val e = o as Throwable
            BaseBridgeMethod2.sendResponse(cv.captured as ResultCallback, -5, Log.getStackTraceString(e), LinkedHashMap<String, Any>())
            return Unit
        }

        fun invoke77(cv: ExposeCallbackHandler, o: Any?): Any {
            @Suppress("UNCHECKED_CAST")
            val map = o as Map<String, Any>
            BaseBridgeMethod2.sendResult(cv.captured as ResultCallback, map, "")
            return Unit
        }

        fun invoke78(cv: ExposeCallbackHandler, o: Any?): Any {
            val e = o as Throwable
            BaseBridgeMethod2.sendResponse(cv.captured as ResultCallback, -5, Log.getStackTraceString(e), LinkedHashMap<String, Any>())
            return Unit
        }

        fun invoke79(cv: ExposeCallbackHandler, o: Any?): Any {
            // Here the captured value is another handler, and that handler's captured value is the
            // CommentItemContext. The reply target is only set when an input controller is found
            // for its context.
            val v = ChallengeInfoProvider.getInputController(((cv.captured as ExposeCallbackHandler).captured as CommentItemContext).context)
            if (v != null) {
                v.setReplyTo(((cv.captured as ExposeCallbackHandler).captured as CommentItemContext).comment.cid,
                    ((cv.captured as ExposeCallbackHandler).captured as CommentItemContext).comment.replyId)
            }
            return Unit
        }

        fun invoke8(cv: ExposeCallbackHandler, o: Any?): Any {
            val state = cv.captured as PublishState
            val handler = state.mainHandlerCallback
            val z = false
            // The progress is reset and the verifying flag raised before the background task is
            // queued. Listeners that check isVerifying then see the new state.
            ProgressReset.reset(handler, false)
            state.isVerifying = true
            val store: BindPromptStore = LoginSessionProvider.getSession()
            TaskExecutor.execute(ACallableS4S0100000_1(store, 114), ExecutorProvider.get(), null)
            val callback = state.sessionCallback
            if (callback != null) {
                // Only INBOX and ME record that the link dialog was shown; any other source leaves
                // both flags alone.
                when (callback) {
                    AccountCallback.INBOX -> LinkDialogChecker.inboxShown = true
                    AccountCallback.ME -> LinkDialogChecker.meShown = true
                    else -> {}
                }
            }
            val loginSource = state.sessionCallback
            val entity = LoginSessionProvider.getSession().getBindPromptSetting()
            // With no bind prompt setting, the popup is logged as not skippable.
            val skippable = if (entity != null) entity.skippable else z
            val showCount = LoginSessionProvider.getSession().showCount
            val lastShowTime = LoginSessionProvider.getSession().lastShowTime
            TaskExecutor.execute(ShowRegPopUpTask(loginSource, skippable, showCount, lastShowTime), EventLogger2.getExecutor(), null)
            val errorCallback = state.errorCallback
            if (errorCallback != null) {
                // onStart runs last, after the flags are set and both tasks are queued.
                errorCallback.onStart()
            }
            return Unit
        }

        fun invoke80(cv: ExposeCallbackHandler, o: Any?): Any {
            val builder = o as DialogBuilder2
            // Handler 79 captures this handler, which is why invoke79 goes through two captured
            // fields to reach the comment context.
            builder.addOption(com.zhiliaoapp.musically.tg.R.string.cpc, ExposeCallbackHandler(cv, 79))
            builder.addHighlightedOption(com.zhiliaoapp.musically.tg.R.string.cpb, LazyTable.getArray(30))
            return Unit
        }

        fun invoke81(cv: ExposeCallbackHandler, o: Any?): Any {
            ((cv.captured as AnchorLoadCallback).secondArg as CommentDialogCallback).onConfirm()
            TaskExecutor.execute(ACallableS4S0100000_1(cv, 26), ExecutorProvider.get(), null)
            return Unit
        }

        fun invoke82(cv: ExposeCallbackHandler, o: Any?): Any {
            val status = o as FollowStatus
            val aweme = (cv.captured as CommentPanelFragment).currentAweme
            if (aweme != null) {
                val author = aweme.author
                // Only the author whose uid matches the status is touched. The data manager is
                // refreshed even when the follow status was already equal.
                if (author != null && author.uid == status.userId) {
                    if (author.followStatus != status.followStatus) {
                        author.followStatus = status.followStatus
                    }
                    (cv.captured as CommentPanelFragment).commentDataManager.update(aweme)
                }
            }
            return Unit
        }

        fun invoke83(cv: ExposeCallbackHandler, o: Any?): Any {
            // False closes the panel. True forwards the count to the ad comment header, and only
            // if one exists.
            if (!(o as Boolean)) {
                (cv.captured as CommentPanelFragment).closePanel()
            } else {
                val d = (cv.captured as CommentPanelFragment).adCommentHeader
                if (d != null) {
                    val w = (cv.captured as CommentPanelFragment).commentInputBar
                    val childCount = w.commentRecyclerView.childCount
                    // Counts the visible positions whose view type is an ad comment or a comment item.
                    var i = 0
                    for (i1 in 0 until childCount) {
                        val eo = w.commentRecyclerView.adapter
                        if (eo != null && eo.itemCount > 0) {
                            val eo1 = w.commentRecyclerView.adapter
                            if (eo1 == null || eo1.getItemViewType(i1) != ClassRef(AdCommentItem::class.java).hashCode()) {
                                val eo2 = w.commentRecyclerView.adapter
                                if (eo2 == null || eo2.getItemViewType(i1) != ClassRef(CommentItem::class.java).hashCode()) {
                                    continue
                                }
                            }
                            i++
                        }
                    }
                    d.onItemSelected(i)
                }
            }
            return Unit
        }

        fun invoke84(cv: ExposeCallbackHandler, o: Any?): Any {
            val context = o as Context
            val task = (cv.captured as CreationCallback).owner as PublishCommentTask
            task.presenter.publish(context, task.params, task.text, task.parentId)
            return Unit
        }

        fun invoke85(cv: ExposeCallbackHandler, o: Any?): Any? {
            val f = o as CommentItem
            val translator = cv.captured as CommentTranslateInfo
            // This rebuilds the item with only the translate info replaced; comment, digg, extra
            // and sub-items are carried over.
            return CommentItem.create(f.comment, f.digg, translator, f.extra, f.subItems)
        }

        fun invoke86(cv: ExposeCallbackHandler, o: Any?): Any {
            val animator = o as ValueAnimator
            (cv.captured as CommentPanelLayout).setAlpha(animator.animatedFraction)
            return Unit
        }

        fun invoke87(cv: ExposeCallbackHandler, o: Any?): Any {
            val animator = o as ValueAnimator
            (cv.captured as CommentPanelLayout).setAlpha(1.0f - animator.animatedFraction)
            return Unit
        }

        fun invoke88(cv: ExposeCallbackHandler, o: Any?): Any? {
            return ((cv.captured as TypedField).getTriple() as _5N7).LBL
        }

        fun invoke89(cv: ExposeCallbackHandler, o: Any?): Any? {
            return ((cv.captured as TypedField).getTriple() as _5N7).L
        }

        fun invoke9(cv: ExposeCallbackHandler, o: Any?): Any {
            val state = cv.captured as PublishState
            // This undoes invoke8: verifying is cleared and the session dropped before onReset is
            // called.
            ProgressReset.reset(state.mainHandlerCallback)
            state.isVerifying = false
            state.session = null
            val errorCallback = state.errorCallback
            if (errorCallback != null) {
                errorCallback.onReset()
            }
            return Unit
        }

        fun invoke90(cv: ExposeCallbackHandler, o: Any?): Any? {
            // This returns the captured value unchanged and ignores the argument.
            return cv.captured
        }

        fun invoke91(cv: ExposeCallbackHandler, o: Any?): Any {
            val booleanValue = o as Boolean
            val result = cv.captured as CallbackResult
            val ev = AdEventFactory.create(
                result.source.key,
                if (booleanValue) "landing_deeplink_success" else "landing_deeplink_failed",
                result.info.code.toString(),
                result.info.name,
                result.info.version.toString())
            ev.addParam("refer", result.source.value)
            ev.send()
            return Unit
        }

        fun invoke92(cv: ExposeCallbackHandler, o: Any?): Any {
            ((cv.captured as ExposeCallbackHandler).captured as AppealDialogViewState).style.onClick()
            return Unit
        }

        fun invoke93(cv: ExposeCallbackHandler, o: Any?): Any {
            val options = o as DialogOptions
            options.setCancelable(false)
            // Handler 92 captures this handler, so invoke92 reaches the AppealDialogViewState
            // through two captured fields. Cancelable is turned off before the click handler is
            // attached.
            options.setOnClick(ExposeCallbackHandler(cv, 92))
            return Unit
        }

        fun invoke94(cv: ExposeCallbackHandler, o: Any?): Any {
            (cv.captured as PolicyBodyView).animateHide()
            return Unit
        }

        fun invoke95(cv: ExposeCallbackHandler, o: Any?): Any {
            ((cv.captured as AnchorLoadCallback).firstArg as Function0<*>).invoke()
            val y = EventParams()
            y.put("user_id", PrivacyPolicyHelper.getAccountService().getUserId())
            y.put("region_code", RegionStore.regionCode)
            y.put("click_type", "post_now")
            EventLogger2.logMap("click_public_notice", y.params)
            return Unit
        }

        fun invoke96(cv: ExposeCallbackHandler, o: Any?): Any {
            PrivacyPolicyHelper.acceptPrivacyPolicy2(cv.captured as Activity)
            EventLogger2.onEventV3("account_privacy_show_notify")
            return Unit
        }

        fun invoke97(cv: ExposeCallbackHandler, o: Any?): Any {
            ((cv.captured as AnchorLoadCallback).firstArg as FlagHolder).value = true
            ((cv.captured as AnchorLoadCallback).secondArg as Function0<*>).invoke()
            return Unit
        }

        fun invoke98(cv: ExposeCallbackHandler, o: Any?): Any {
            (o as Fragment).arguments = ((cv.captured as CreationCallback).owner as Intent).getParcelableExtra<Bundle>("@creation.bundle")
            return Unit
        }

        fun invoke99(cv: ExposeCallbackHandler, o: Any?): Any {
            (o as Fragment).arguments = ((cv.captured as CreationCallback).owner as Intent).getParcelableExtra<Bundle>("@creation.bundle")
            return Unit
        }
    }

    fun queryCachedVideos(database: SQLiteDatabase): CacheResponse<ArrayList<VideoCacheItem>> {
        val list = ArrayList<VideoCacheItem>()
        // Each row needs both an id and a data string. A row missing either is skipped, not added
        // as a partial item.
        FeedCacheDao.query(database, captured as CacheQuery).use { cursor1 ->
            while (cursor1.moveToNext()) {
                val dm = try {
                    val string = cursor1.getString(cursor1.getColumnIndexOrThrow(FeedCacheColumn.COLUMNS_AWEME_ID.key))
                    val string1 = cursor1.getString(cursor1.getColumnIndexOrThrow(FeedCacheColumn.COLUMNS_AWEME_DATA.key))
                    if (string == null || string.length == 0 || string1 == null || string1.length == 0) {
                        continue
                    }
                    val string2 = cursor1.getString(cursor1.getColumnIndexOrThrow(FeedCacheColumn.COLUMNS_CACHE_TIME.key))
                    val string3 = cursor1.getString(cursor1.getColumnIndexOrThrow(FeedCacheColumn.COLUMNS_HAS_VIDEO.key))
                    val string4 = cursor1.getString(cursor1.getColumnIndexOrThrow(FeedCacheColumn.COLUMNS_SOURCE_TYPE.key))
                    val string5 = cursor1.getString(cursor1.getColumnIndexOrThrow(FeedCacheColumn.COLUMNS_LOG_PB.key))
                    val string6 = cursor1.getString(cursor1.getColumnIndexOrThrow(FeedCacheColumn.COLUMNS_VIDEO_ID.key))
                    val string7 = cursor1.getString(cursor1.getColumnIndexOrThrow(FeedCacheColumn.COLUMNS_VIDEO_FILE_ID.key))
                    val string8 = cursor1.getString(cursor1.getColumnIndexOrThrow(FeedCacheColumn.COLUMNS_VIDEO_FILE_NAME.key))
                    val string9 = cursor1.getString(cursor1.getColumnIndexOrThrow(FeedCacheColumn.COLUMNS_VIDEO_FILE_PATH.key))
                    val string10 = cursor1.getString(cursor1.getColumnIndexOrThrow(FeedCacheColumn.COLUMNS_VIDEO_DOWNLOAD_PROGRESS.key))
                    val string11 = cursor1.getString(cursor1.getColumnIndexOrThrow(FeedCacheColumn.COLUMNS_USAGE_COUNT.key))
                    val string12 = cursor1.getString(cursor1.getColumnIndexOrThrow(FeedCacheColumn.COLUMNS_AD_TOP_FEED_TTL.key))
                    VideoCacheItem(string, string1, string2, string3, string4, string5, string6, string7, string8,
                        string9, string10, string11, string12)
                } catch (e: IllegalArgumentException) {
                    continue
                }
                list.add(dm)
            }
            cursor1.close()
        }
        // This result is always a success, even when every row was skipped. Callers then get an
        // empty list, never an error.
        return CacheResponseFactory.ofSuccess(list)
    }

    fun hasCachedVideo(database: SQLiteDatabase): CacheResponse<Boolean> {
        FeedCacheDao.query(database, captured as CacheQuery).use { cursor1 ->
            if (cursor1.moveToNext()) {
                return CacheResponseFactory.ofSuccess(true)
            }
            cursor1.close()
        }
        return CacheResponseFactory.ofSuccess(false)
    }

    // Accepts values from zero up to ten minutes; anything else clears the flag and yields -1.
    fun validateMillis(millis: Long): Long {
        // Both bounds are inclusive, with 600000 ms being ten minutes. For example, 600000 is
        // returned as is, while 600001 or -1 gives -1 and sets the captured flag to false.
        if (0L <= millis && 600000L >= millis) {
            return millis
        }
        (captured as _5Mr).element = false
        return -1L
    }

    fun countContacts(database: SQLiteDatabase): DbResult<Int> {
        val list = LinkedList<Int>()
        val cursor: Cursor? = database.query("im_contacts", arrayOf("count(" + UserColumn.COLUMN_UID.key + ")"),
            ImContactDao.buildWhereClause(captured as Filter2), null, null, null, null, null)
        // If the query gives back no cursor, the list stays empty and nothing is counted.
        cursor?.use {
            list.add(it.count)
        }
        return DbResultFactory.ofList(list, "0", false)
    }

    fun queryDownloadedItems(database: SQLiteDatabase): OfflineResult<LinkedList<OfflineAwemeItem>> {
        val list = LinkedList<OfflineAwemeItem>()
        DownloadRecordDao.query(database, captured as OfflineQuery).use { cursor1 ->
            while (cursor1.moveToNext()) {
                // The needReadAwemeData flag is read for every row. When it is false, the aweme
                // data column is never touched and the item gets null in that slot.
                val z = (captured as OfflineQuery).needReadAwemeData
                var s: String? = null
                val item = try {
                    val string = cursor1.getString(cursor1.getColumnIndexOrThrow(ColumnKey.COLUMNS_AWEME_ID.key))
                    // Only an empty aweme id skips the row here; every other column may be null.
                    if (string == null || string.length == 0) {
                        continue
                    }
                    if (z) {
                        s = cursor1.getString(cursor1.getColumnIndexOrThrow(ColumnKey.COLUMNS_AWEME_DATA.key))
                    }
                    val string1 = cursor1.getString(cursor1.getColumnIndexOrThrow(ColumnKey.COLUMNS_SOURCE_TYPE.key))
                    val string2 = cursor1.getString(cursor1.getColumnIndexOrThrow(ColumnKey.COLUMNS_DOWNLOAD_TIME.key))
                    val string3 = cursor1.getString(cursor1.getColumnIndexOrThrow(ColumnKey.COLUMNS_CONTENT_LEVEL.key))
                    val string4 = cursor1.getString(cursor1.getColumnIndexOrThrow(ColumnKey.COLUMNS_IS_PASS_CHECK.key))
                    val string5 = cursor1.getString(cursor1.getColumnIndexOrThrow(ColumnKey.COLUMNS_LAST_VERIFY_TIME.key))
                    val string6 = cursor1.getString(cursor1.getColumnIndexOrThrow(ColumnKey.COLUMNS_USAGE_COUNT.key))
                    val string7 = cursor1.getString(cursor1.getColumnIndexOrThrow(ColumnKey.COLUMNS_AWEME_LOG_PB.key))
                    val string8 = cursor1.getString(cursor1.getColumnIndexOrThrow(ColumnKey.COLUMNS_PROFILE_USER_ID.key))
                    val string9 = cursor1.getString(cursor1.getColumnIndexOrThrow(ColumnKey.COLUMNS_VIDEO_STATUS.key))
                    val string10 = cursor1.getString(cursor1.getColumnIndexOrThrow(ColumnKey.COLUMNS_VIDEO_TYPE.key))
                    val string11 = cursor1.getString(cursor1.getColumnIndexOrThrow(ColumnKey.COLUMNS_VIDEO_FILE_ID.key))
                    val string12 = cursor1.getString(cursor1.getColumnIndexOrThrow(ColumnKey.COLUMNS_VIDEO_FILE_PATH.key))
                    val string13 = cursor1.getString(cursor1.getColumnIndexOrThrow(ColumnKey.COLUMNS_VIDEO_DOWNLOAD_PROGRESS.key))
                    val string14 = cursor1.getString(cursor1.getColumnIndexOrThrow(ColumnKey.COLUMNS_VIDEO_TOTAL_BYTES.key))
                    val string15 = cursor1.getString(cursor1.getColumnIndexOrThrow(ColumnKey.COLUMNS_ACTION_IS_FAVORITE.key))
                    val string16 = cursor1.getString(cursor1.getColumnIndexOrThrow(ColumnKey.COLUMNS_ACTION_IS_LIKED.key))
                    val string17 = cursor1.getString(cursor1.getColumnIndexOrThrow(ColumnKey.COLUMNS_ACTION_IS_SHARED.key))
                    val string18 = cursor1.getString(cursor1.getColumnIndexOrThrow(ColumnKey.COLUMNS_ACTION_IS_DOWNLOADED.key))
                    val string19 = cursor1.getString(cursor1.getColumnIndexOrThrow(ColumnKey.COLUMNS_ACTION_IS_FINISHED.key))
                    val string20 = cursor1.getString(cursor1.getColumnIndexOrThrow(ColumnKey.COLUMNS_ACTION_IS_FINISHED_IN_OFFLINE.key))
                    val string21 = cursor1.getString(cursor1.getColumnIndexOrThrow(ColumnKey.COLUMNS_ACTION_IS_PLAYED_IN_OFFLINE.key))
                    val string22 = cursor1.getString(cursor1.getColumnIndexOrThrow(ColumnKey.COLUMNS_STATUS_OF_PLAY_CNT.key))
                    val string23 = cursor1.getString(cursor1.getColumnIndexOrThrow(ColumnKey.COLUMNS_STATUS_OF_LIKE_CNT.key))
                    val string24 = cursor1.getString(cursor1.getColumnIndexOrThrow(ColumnKey.COLUMNS_STATUS_OF_SHARE_CNT.key))
                    val string25 = cursor1.getString(cursor1.getColumnIndexOrThrow(ColumnKey.COLUMNS_STATUS_OF_DOWNLOAD_CNT.key))
                    val string26 = cursor1.getString(cursor1.getColumnIndexOrThrow(ColumnKey.COLUMNS_STATUS_OF_COMMENT_CNT.key))
                    val string27 = cursor1.getString(cursor1.getColumnIndexOrThrow(ColumnKey.COLUMNS_STATUS_OF_SCORE.key))
                    val string28 = cursor1.getString(cursor1.getColumnIndexOrThrow(ColumnKey.COLUMNS_FIRST_VIEW_TIME.key))
                    val string29 = cursor1.getString(cursor1.getColumnIndexOrThrow(ColumnKey.COLUMNS_TRANSMISSION_COUNT.key))
                    OfflineAwemeItem(string, s, string1, string2, string3, string4, string5, string6, string7, string8,
                        string9, string10, string11, string12, string13, string14, string15, string16, string17,
                        string18, string19, string20, string21, string22, string23, string24, string25, string26,
                        string27, string28, string29)
                } catch (e: IllegalArgumentException) {
                    continue
                }
                list.add(item)
            }
            cursor1.close()
        }
        // The result is always marked successful with code 200, whether or not any rows were read.
        val result = OfflineResult<LinkedList<OfflineAwemeItem>>()
        result.success = true
        result.value = list
        result.code = 200
        return result
    }
}
