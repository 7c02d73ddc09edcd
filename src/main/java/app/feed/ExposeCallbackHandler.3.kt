package app.feed

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import com.ss.android.ugc.aweme.bullet.xbridge.DialogBuilder
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.offlinemode.api.IOfflineModeService
import com.ss.android.ugc.aweme.offlinemode.business.OfflineModeServiceImpl
import com.zhiliaoapp.musically.tg.R
import lambdas.CapturedRunnable

// Callback bodies handed to dialogs, buttons, event builders, download requests and bridge calls;
// each one gets the handler holding the captured value and the callback's argument.
open class ExposeCallbackHandler : LambdaBase, Function1<Any?, Any?> {
    @JvmField
    var captured: Any? = null

    companion object {
        @JvmStatic
        fun insertAwemeRow(cv: ExposeCallbackHandler, o: Any?): Any? {
            // The argument must be a SQLiteDatabase; anything else throws ClassCastException here.
            val database = o as SQLiteDatabase
            val offlineAwemeItem = cv.captured as OfflineAwemeItem?
            if (offlineAwemeItem != null) {
                val awemeId = offlineAwemeItem.awemeId
                if (awemeId != null && !awemeId.isEmpty()) {
                    val awemeData = offlineAwemeItem.awemeData
                    if (awemeData != null && !awemeData.isEmpty()) {
                        val values = ContentValues()
                        values.put(
                            ColumnKey.COLUMNS_AWEME_ID.key,
                            offlineAwemeItem.awemeId
                        )
                        values.put(
                            ColumnKey.COLUMNS_AWEME_DATA.key,
                            offlineAwemeItem.awemeData
                        )
                        values.put(
                            ColumnKey.COLUMNS_SOURCE_TYPE.key,
                            offlineAwemeItem.sourceType
                        )
                        // Numeric and boolean fields are stored as their text form. For example, a
                        // usageCount of 3 is stored as "3" and an isLiked of true as "true".
                        values.put(
                            ColumnKey.COLUMNS_DOWNLOAD_TIME.key,
                            offlineAwemeItem.downloadTime.toString() + ""
                        )
                        values.put(
                            ColumnKey.COLUMNS_CONTENT_LEVEL.key,
                            offlineAwemeItem.contentLevel.toString() + ""
                        )
                        values.put(
                            ColumnKey.COLUMNS_IS_PASS_CHECK.key,
                            offlineAwemeItem.passCheckStatus.toString() + ""
                        )
                        values.put(
                            ColumnKey.COLUMNS_LAST_VERIFY_TIME.key,
                            offlineAwemeItem.lastVerifyTime.toString() + ""
                        )
                        values.put(
                            ColumnKey.COLUMNS_USAGE_COUNT.key,
                            offlineAwemeItem.usageCount.toString() + ""
                        )
                        values.put(
                            ColumnKey.COLUMNS_AWEME_LOG_PB.key,
                            offlineAwemeItem.awemeLogPb
                        )
                        values.put(
                            ColumnKey.COLUMNS_PROFILE_USER_ID.key,
                            offlineAwemeItem.profileUserId
                        )
                        values.put(
                            ColumnKey.COLUMNS_VIDEO_STATUS.key,
                            offlineAwemeItem.videoStatus.toString() + ""
                        )
                        values.put(
                            ColumnKey.COLUMNS_VIDEO_TYPE.key,
                            offlineAwemeItem.videoType
                        )
                        values.put(
                            ColumnKey.COLUMNS_VIDEO_FILE_ID.key,
                            offlineAwemeItem.videoFileId
                        )
                        values.put(
                            ColumnKey.COLUMNS_VIDEO_FILE_PATH.key,
                            offlineAwemeItem.videoFilePath
                        )
                        values.put(
                            ColumnKey.COLUMNS_VIDEO_DOWNLOAD_PROGRESS.key,
                            offlineAwemeItem.videoDownloadProgress.toString() + ""
                        )
                        values.put(
                            ColumnKey.COLUMNS_VIDEO_TOTAL_BYTES.key,
                            offlineAwemeItem.videoTotalBytes.toString() + ""
                        )
                        values.put(
                            ColumnKey.COLUMNS_ACTION_IS_FAVORITE.key,
                            offlineAwemeItem.isFavorite.toString() + ""
                        )
                        values.put(
                            ColumnKey.COLUMNS_ACTION_IS_LIKED.key,
                            offlineAwemeItem.isLiked.toString() + ""
                        )
                        values.put(
                            ColumnKey.COLUMNS_ACTION_IS_SHARED.key,
                            offlineAwemeItem.isShared.toString() + ""
                        )
                        values.put(
                            ColumnKey.COLUMNS_ACTION_IS_DOWNLOADED.key,
                            offlineAwemeItem.isDownloaded.toString() + ""
                        )
                        values.put(
                            ColumnKey.COLUMNS_ACTION_IS_FINISHED.key,
                            offlineAwemeItem.isFinished.toString() + ""
                        )
                        values.put(
                            ColumnKey.COLUMNS_ACTION_IS_FINISHED_IN_OFFLINE.key,
                            offlineAwemeItem.isFinishedInOffline.toString() + ""
                        )
                        values.put(
                            ColumnKey.COLUMNS_ACTION_IS_PLAYED_IN_OFFLINE.key,
                            offlineAwemeItem.isPlayedInOffline.toString() + ""
                        )
                        values.put(
                            ColumnKey.COLUMNS_STATUS_OF_PLAY_CNT.key,
                            offlineAwemeItem.playCount.toString() + ""
                        )
                        values.put(
                            ColumnKey.COLUMNS_STATUS_OF_LIKE_CNT.key,
                            offlineAwemeItem.likeCount.toString() + ""
                        )
                        values.put(
                            ColumnKey.COLUMNS_STATUS_OF_SHARE_CNT.key,
                            offlineAwemeItem.shareCount.toString() + ""
                        )
                        values.put(
                            ColumnKey.COLUMNS_STATUS_OF_DOWNLOAD_CNT.key,
                            offlineAwemeItem.downloadCount.toString() + ""
                        )
                        values.put(
                            ColumnKey.COLUMNS_STATUS_OF_COMMENT_CNT.key,
                            offlineAwemeItem.commentCount.toString() + ""
                        )
                        values.put(
                            ColumnKey.COLUMNS_STATUS_OF_SCORE.key,
                            offlineAwemeItem.score.toString() + ""
                        )
                        values.put(
                            ColumnKey.COLUMNS_FIRST_VIEW_TIME.key,
                            offlineAwemeItem.firstViewTime.toString() + ""
                        )
                        values.put(
                            ColumnKey.COLUMNS_TRANSMISSION_COUNT.key,
                            offlineAwemeItem.transmissionCount.toString() + ""
                        )
                        // Conflict mode 5 is SQLiteDatabase.CONFLICT_REPLACE. A row that clashes
                        // on a unique column is deleted and this row written in its place. The
                        // result of the insert is ignored, so the method returns true once the
                        // item passes the checks above, even if the insert fails.
                        database.insertWithOnConflict("ul_offline_mode", null, values, 5)
                        return java.lang.Boolean.valueOf(true)
                    }
                }
            }
            return java.lang.Boolean.valueOf(false)
        }

        @JvmStatic
        fun queryItems(cv: ExposeCallbackHandler, o: Any?): Any? {
            return cv.queryDownloadedItems(o as SQLiteDatabase)
        }

        @JvmStatic
        fun closeOfflineBanner(cv: ExposeCallbackHandler, o: Any?): Any? {
            (o as Number).toInt()
            val offlineModeManager = cv.captured as OfflineModeManager
            offlineModeManager.bannerVisible = false
            val service: IOfflineModeService = OfflineModeServiceImpl.getInstance()
            val map = LinkedHashMap<String, String>()
            map.put("action_type", "close")
            map.put("enter_from", "offline_mode")
            // The close event is reported only after the banner flag is cleared.
            service.reportOfflineEvent("offline_return_fyp", map)
            return Unit
        }

        @JvmStatic
        fun resetTipDismissState(cv: ExposeCallbackHandler, o: Any?): Any? {
            (o as Number).toInt()
            val offlineTipManager = cv.captured as OfflineTipManager
            // The tip view reference is dropped before the dismiss mode is touched.
            offlineTipManager.tipView = null
            // If the mode is already one of the two disabled modes it is left as it is, so
            // DISABLE_AND_CAN_ROLLBACK is kept rather than overwritten with DISABLE.
            if (offlineTipManager.dismissState != AutoDismissMode.DISABLE_AND_CAN_ROLLBACK && offlineTipManager.dismissState != AutoDismissMode.DISABLE) {
                offlineTipManager.dismissState = AutoDismissMode.DISABLE
            }
            return Unit
        }

        @JvmStatic
        fun addFirstOption(cv: ExposeCallbackHandler, o: Any?): Any? {
            val buttonListSection = o as ButtonListSection
            val context = cv.captured as Context
            // Index 0 puts this option ahead of any options already in the section.
            buttonListSection.addOption(
                0,
                context.getString(
                    R.string.dgo
                ),
                CachedCallbacks.get(175)
            )
            return Unit
        }

        @JvmStatic
        fun invokeCallback(cv: ExposeCallbackHandler, o: Any?): Any? {
            (cv.captured as kotlin.jvm.functions.Function0<*>).invoke()
            return Unit
        }

        @JvmStatic
        fun configureButton(cv: ExposeCallbackHandler, o: Any?): Any? {
            val actionButton = o as ActionButton
            actionButton.setButtonSize(3)
            actionButton.setButtonVariant(2)
            actionButton.text = (cv.captured as SlidesImageViewHolder).context.resources.getString(
                R.string.c_c
            )
            ViewUtils.updateButtonStyle(actionButton, null)
            // The click listener wraps this same handler, so the click reaches the same captured
            // view holder.
            actionButton.setOnClickListener(ExposeClickListener(cv, 201))
            return Unit
        }

        @JvmStatic
        fun fillErrorEvent(cv: ExposeCallbackHandler, o: Any?): Any? {
            o as AdEventBuilder
            o.put(EventKeys.RESULT, "0")
            o.put(EventKeys.SUCCESS, "1")
            // The captured value is cast to both ErrorInfo and ApiException, so it must implement
            // both types.
            o.put(EventKeys.ERROR_CODE, (cv.captured as ErrorInfo).code)
            o.put(EventKeys.ERROR_MESSAGE, (cv.captured as ApiException).description)
            return Unit
        }

        @JvmStatic
        fun fillAwemeEvent(cv: ExposeCallbackHandler, o: Any?): Any? {
            (o as AdEventBuilder).bindAweme(cv.captured as Aweme)
            return Unit
        }

        @JvmStatic
        fun fillMatchEvent(cv: ExposeCallbackHandler, o: Any?): Any? {
            val adEventBuilder = o as AdEventBuilder
            adEventBuilder.bindAweme(cv.captured as Aweme)
            adEventBuilder.put(EventKeys.MATCH_STATUS, MatchStatus.NOT_MATCH_DATA)
            return Unit
        }

        @JvmStatic
        fun fillAwemeOnly(cv: ExposeCallbackHandler, o: Any?): Any? {
            (o as AdEventBuilder).bindAweme(cv.captured as Aweme)
            return Unit
        }

        @JvmStatic
        fun fillSetSizes(cv: ExposeCallbackHandler, o: Any?): Any? {
            val adEventBuilder = o as AdEventBuilder
            // A null id set is reported as a count of 0 rather than left out of the event.
            adEventBuilder.put(
                EventKeys.VIEWED_COUNT,
                (cv.captured as InnerFeedAdInserter).viewedAids?.size ?: 0
            )
            adEventBuilder.put(
                EventKeys.UP_COUNT,
                (cv.captured as InnerFeedAdInserter).upAids?.size ?: 0
            )
            adEventBuilder.put(
                EventKeys.DOWN_COUNT,
                (cv.captured as InnerFeedAdInserter).downAids?.size ?: 0
            )
            return Unit
        }

        @JvmStatic
        fun fillSelectionCount(cv: ExposeCallbackHandler, o: Any?): Any? {
            o as AdEventBuilder
            val sizes = cv.captured as SelectionCounts
            // Only the selected set is counted; when it is null the count is 0.
            o.put(
                EventKeys.VIEWED_COUNT,
                sizes.selected?.size ?: 0
            )
            return Unit
        }

        @JvmStatic
        fun onPasswordPageResult(cv: ExposeCallbackHandler, o: Any?): Any? {
            o as PageEvent
            val passwordFragment = cv.captured as PasswordFragment
            // The phone is bound to the fragment before it moves to the next page.
            PhoneInfoBinder.bindPhone(passwordFragment, o.phone)
            val passwordFragment2 = cv.captured as PasswordFragment
            val arguments = passwordFragment2.mArguments
            // If the fragment already has arguments, that same bundle is changed and passed on, so
            // its other keys carry over and next_page and platform are overwritten. Without
            // arguments a fresh bundle is used.
            var bundle = if (arguments != null) arguments else Bundle()
            bundle.putInt("next_page", PageType.CHANGE_PASSWORD.value)
            bundle.putString("platform", "phone")
            passwordFragment2.navigateNext(bundle)
            return Unit
        }

        @JvmStatic
        fun forwardInvoke(cv: ExposeCallbackHandler, o: Any?): Any? {
            // The wrapped function's result is returned unchanged.
            return (cv.captured as kotlin.jvm.functions.Function1<Any?, Any?>).invoke(o)
        }

        @JvmStatic
        fun submitRatingFeedback(cv: ExposeCallbackHandler, o: Any?): Any? {
            o as RatingDialog
            var defaultValue = false
            // Any exception while reading the setting leaves defaultValue false, which means the
            // toast below is shown.
            try {
                val settingKey = ConstantsHolder.DEFAULTS
                if (settingKey.isEnabled) {
                    defaultValue = true
                }
            } catch (e: Exception) {}
            // The toast appears only when the setting is not enabled.
            if (!defaultValue) {
                ToastBuilder.makeText(
                    ((cv.captured as ExposeCallbackHandler).captured as RatingManager).context,
                    R.string.dph
                ).show()
            }

            val tracker = ((cv.captured as ExposeCallbackHandler).captured as RatingManager).tracker
            tracker.track("rating_feedback")
            tracker.settings.publishEnabledEvent(true)
            tracker.sendAndFinish()
            // The dialog is dismissed only after the feedback has been tracked and sent.
            o.dialog.dismiss()
            return Unit
        }

        @JvmStatic
        fun configureRatingDialog(cv: ExposeCallbackHandler, o: Any?): Any? {
            val dialogOptions = o as DialogOptions
            dialogOptions.setCancelable(true)
            // The dismiss callback wraps this handler, so it reaches the same RatingManager.
            dialogOptions.setOnDismiss(ExposeCallbackHandler(cv, 41))
            return Unit
        }

        @JvmStatic
        fun submitRating(cv: ExposeCallbackHandler, o: Any?): Any? {
            val tracker = ((cv.captured as ExposeCallbackHandler).captured as RatingManager).tracker
            tracker.track("rating_submit")
            tracker.settings.publishSubmittedEvent(true)
            // The submission is stamped with the current time in milliseconds before it is sent.
            tracker.settings.setEventTime(System.currentTimeMillis())
            tracker.sendSubmission()
            return Unit
        }

        @JvmStatic
        fun cancelRating(cv: ExposeCallbackHandler, o: Any?): Any? {
            ((cv.captured as ExposeCallbackHandler).captured as RatingManager).tracker.track("rating_cancel")
            return Unit
        }

        @JvmStatic
        fun configureRatingButtons(cv: ExposeCallbackHandler, o: Any?): Any? {
            val ratingDialog = o as DialogButtonsSection
            // Both options wrap this handler and so share its captured chain. The second one is
            // the highlighted option.
            val exposeCallback = ExposeCallbackHandler(cv, 43)
            ratingDialog.addOption(R.string.dhw, exposeCallback)
            val exposeCallback2 = ExposeCallbackHandler(cv, 44)
            ratingDialog.addHighlightedOption(R.string.dhx, exposeCallback2)
            return Unit
        }

        @JvmStatic
        fun openStorageSettings(cv: ExposeCallbackHandler, o: Any?): Any? {
            // The captured handler's own captured value must be an Activity.
            ActivityFallbacks.openAppSettings(
                ((cv.captured as ExposeCallbackHandler).captured) as Activity
            )
            val map = LinkedHashMap<String, String>()
            map.put("click_type", "open_settings")
            // The click is logged after the settings screen has been requested.
            EventTracker.logMap(
                "storage_authorization_pop_click",
                map
            )
            return Unit
        }

        @JvmStatic
        fun configureStorageButtons(cv: ExposeCallbackHandler, o: Any?): Any? {
            val ratingDialog = o as DialogButtonsSection
            val exposeCallback = ExposeCallbackHandler(cv, 46)
            ratingDialog.addOption(R.string.dhl, exposeCallback)
            // The highlighted option uses a shared cached callback rather than a new handler.
            val service3 = CachedCallbacks.get(21)
            ratingDialog.addHighlightedOption(R.string.dhk, service3)
            return Unit
        }

        @JvmStatic
        fun fillPhotoDownloadRequest(cv: ExposeCallbackHandler, o: Any?): Any? {
            o as DownloadRequestBuilder
            val request = (cv.captured as PhotoDownloadWrapper).request
            // With no request, the url becomes an empty string, backupUrls and fileName become
            // null, and extra becomes a new DownloadExtra.
            o.url = request?.awemeId ?: ""
            o.backupUrls = request?.tags
            o.fileName = request?.path
            // The wrapper itself receives the download callbacks.
            o.listener = cv.captured as PhotoDownloadWrapper
            o.extra = request?.stats ?: DownloadExtra()
            return Unit
        }

        @JvmStatic
        fun fillVideoDownloadRequest(cv: ExposeCallbackHandler, o: Any?): Any? {
            val builder = o as DownloadRequestBuilder
            // The captured value is a CapturedRunnable, and its target is the task that receives
            // the download callbacks.
            val receiver = (cv.captured as CapturedRunnable).capturedTarget as VideoDownloadTask
            val request = receiver.request
            builder.url = request?.awemeId ?: ""
            builder.backupUrls = request?.tags
            builder.fileName = request?.path
            builder.listener = receiver
            builder.extra = request?.stats ?: DownloadExtra()
            return Unit
        }

        @JvmStatic
        fun onLinkPhoneClick(cv: ExposeCallbackHandler, o: Any?): Any? {
            o as SheetOption
            // The sheet stays open after this option is selected.
            o.closeOnSelect = false
            val verificationManager = (cv.captured as ExposeCallbackHandler).captured as VerificationManager
            val sessionCallback = verificationManager.sessionCallback
            val entity = LoginSessionProvider.getSession().getEntity()
            // skippable is passed as true only when the session has an entity whose flag is true;
            // a missing entity counts as false.
            LoginTaskSubmitter.submitLoginTask(sessionCallback, entity?.skippable == true, "link_phone_number", LoginSessionProvider.getSession().sourceId, LoginSessionProvider.getSession().startTime)
            val skippable = Task.INSTANCE.isSkippable
            val sessionCallback2 = verificationManager.sessionCallback
            // The phone number comes from the session callback and is null when there is no
            // callback.
            PhoneBindingLauncher.launchPhoneBinding(skippable, sessionCallback2?.accountPhone, "click_link_button", true, false)
            return Unit
        }

        @JvmStatic
        fun reportCatch50(cv: ExposeCallbackHandler, o: Any?): Any? {
            val methodInterface = cv.captured as MapListener
            val t = o as Throwable
            BaseBridgeMethod.sendResponse(
                methodInterface,
                -3,
                "Catch msg: " + t.message,
                LinkedHashMap()
            )
            return Unit
        }

        @JvmStatic
        fun reportCatch51(cv: ExposeCallbackHandler, o: Any?): Any? {
            val methodInterface = cv.captured as MapListener
            val t = o as Throwable
            BaseBridgeMethod.sendResponse(
                methodInterface,
                -3,
                "Catch msg: " + t.message,
                LinkedHashMap()
            )
            return Unit
        }

        @JvmStatic
        fun reportCatch52(cv: ExposeCallbackHandler, o: Any?): Any? {
            val methodInterface = cv.captured as MapListener
            val t = o as Throwable
            // This one replies with code 0 and the prefix "catch msg = ".
            BaseBridgeMethod.sendResponse(
                methodInterface,
                0,
                "catch msg = " + t.message,
                LinkedHashMap()
            )
            return Unit
        }

        @JvmStatic
        fun reportCatch53(cv: ExposeCallbackHandler, o: Any?): Any? {
            val methodInterface = cv.captured as MapListener
            val t = o as Throwable
            BaseBridgeMethod.sendResponse(
                methodInterface,
                -3,
                "Catch msg: " + t.message,
                LinkedHashMap()
            )
            return Unit
        }

        @JvmStatic
        fun reportCatch54(cv: ExposeCallbackHandler, o: Any?): Any? {
            val methodInterface = cv.captured as MapListener
            val t = o as Throwable
            BaseBridgeMethod.sendResponse(
                methodInterface,
                -3,
                "Catch msg: " + t.message,
                LinkedHashMap()
            )
            return Unit
        }

        @JvmStatic
        fun failCatch55(cv: ExposeCallbackHandler, o: Any?): Any? {
            val settingsCallback = cv.captured as SettingsCallback
            val t = o as Throwable
            // The failure goes to the settings callback instead of a bridge response.
            settingsCallback.onFailure("Catch msg: " + t.message)
            return Unit
        }

        @JvmStatic
        fun reportCatch56(cv: ExposeCallbackHandler, o: Any?): Any? {
            val methodInterface = cv.captured as MapListener
            val t = o as Throwable
            BaseBridgeMethod.sendResponse(
                methodInterface,
                -3,
                "Catch msg: " + t.message,
                LinkedHashMap()
            )
            return Unit
        }

        @JvmStatic
        fun failCatch57(cv: ExposeCallbackHandler, o: Any?): Any? {
            val settingsCallback = cv.captured as SettingsCallback
            val t = o as Throwable
            settingsCallback.onFailure("Catch msg: " + t.message)
            return Unit
        }

        @JvmStatic
        fun reportCatch58(cv: ExposeCallbackHandler, o: Any?): Any? {
            val methodInterface = cv.captured as MapListener
            val t = o as Throwable
            BaseBridgeMethod.sendResponse(
                methodInterface,
                -3,
                "Catch msg: " + t.message,
                LinkedHashMap()
            )
            return Unit
        }

        @JvmStatic
        fun reportMap59(cv: ExposeCallbackHandler, o: Any?): Any? {
            val map = o as Map<String, Any>
            // The map is sent as the result as it is, with an empty message.
            BaseBridgeMethod.sendResult(
                cv.captured as MapListener,
                map,
                ""
            )
            return Unit
        }

        @JvmStatic
        fun reportCatch60(cv: ExposeCallbackHandler, o: Any?): Any? {
            val methodInterface = cv.captured as MapListener
            val t = o as Throwable
            BaseBridgeMethod.sendResponse(
                methodInterface,
                -3,
                "Catch msg: " + t.message,
                LinkedHashMap()
            )
            return Unit
        }

        @JvmStatic
        fun reportCatch61(cv: ExposeCallbackHandler, o: Any?): Any? {
            val methodInterface = cv.captured as MapListener
            val t = o as Throwable
            BaseBridgeMethod.sendResponse(
                methodInterface,
                -3,
                "Catch msg: " + t.message,
                LinkedHashMap()
            )
            return Unit
        }

        @JvmStatic
        fun invokePositive(cv: ExposeCallbackHandler, o: Any?): Any? {
            o as SheetOption
            val adLambda = cv.captured as DbActionLambda
            val dialogBuilder = adLambda.target as DialogBuilder
            val onClickListener = dialogBuilder.positiveClickListener
            if (onClickListener != null) {
                // -1 is DialogInterface.BUTTON_POSITIVE. Nothing happens when no positive listener
                // is set.
                onClickListener.onClick(o.sheet, -1)
            }
            return Unit
        }

        @JvmStatic
        fun invokeNegative(cv: ExposeCallbackHandler, o: Any?): Any? {
            o as SheetOption
            val adLambda = cv.captured as DbActionLambda
            val dialogBuilder = adLambda.target as DialogBuilder
            var onClickListener = dialogBuilder.negativeClickListener
            if (onClickListener != null) {
                // -2 is DialogInterface.BUTTON_NEGATIVE. Nothing happens when no negative listener
                // is set.
                onClickListener.onClick(o.sheet, -2)
            }
            return Unit
        }

        @JvmStatic
        fun onDialogCancel(cv: ExposeCallbackHandler, o: Any?): Any? {
            o as DialogBase
            // The cancel listener runs only while dismissed is null.
            if (o.dismissed == null) {
                val dialogBuilder = cv.captured as DialogBuilder
                val onCancelListener = dialogBuilder.cancelListener
                if (onCancelListener != null) {
                    onCancelListener.onCancel(o)
                }
            }
            return Unit
        }

        @JvmStatic
        fun reportCatch65(cv: ExposeCallbackHandler, o: Any?): Any? {
            val methodInterface = cv.captured as MapListener
            val t = o as Throwable
            BaseBridgeMethod.sendResponse(
                methodInterface,
                -3,
                "Catch msg: " + t.message,
                LinkedHashMap()
            )
            return Unit
        }

        @JvmStatic
        fun reportCatch66(cv: ExposeCallbackHandler, o: Any?): Any? {
            val methodInterface = cv.captured as MapListener
            val t = o as Throwable
            BaseBridgeMethod.sendResponse(
                methodInterface,
                -3,
                "Catch msg: " + t.message,
                LinkedHashMap()
            )
            return Unit
        }

        @JvmStatic
        fun reportQr67(cv: ExposeCallbackHandler, o: Any?): Any? {
            val methodInterface = cv.captured as MapListener
            val map = LinkedHashMap<String, Any?>()
            // The argument is stored under "qrcode" as it is, including null.
            map.put("qrcode", o)
            BaseBridgeMethod.sendResult(
                methodInterface,
                map,
                ""
            )
            return Unit
        }

        @JvmStatic
        fun reportQr68(cv: ExposeCallbackHandler, o: Any?): Any? {
            val methodInterface = cv.captured as MapListener
            val map = LinkedHashMap<String, Any?>()
            map.put("qrcode", o)
            BaseBridgeMethod.sendResult(
                methodInterface,
                map,
                ""
            )
            return Unit
        }

        @JvmStatic
        fun reportStackTrace69(cv: ExposeCallbackHandler, o: Any?): Any? {
            val t = o as Throwable
            // Code -5 carries the full stack trace as its message instead of only the throwable's
            // message.
            BaseBridgeMethod.sendResponse(
                cv.captured as MapListener,
                -5,
                Log.getStackTraceString(t),
                LinkedHashMap()
            )
            return Unit
        }

        @JvmStatic
        fun onNotNowClick(cv: ExposeCallbackHandler, o: Any?): Any? {
            val verificationManager = (cv.captured as ExposeCallbackHandler).captured as VerificationManager
            val sessionCallback = verificationManager.sessionCallback
            val entity = LoginSessionProvider.getSession().getEntity()
            // The same login task is submitted as for the link option, with "not_now" as the
            // action.
            LoginTaskSubmitter.submitLoginTask(sessionCallback, entity?.skippable == true, "not_now", LoginSessionProvider.getSession().sourceId, LoginSessionProvider.getSession().startTime)
            return Unit
        }

        @JvmStatic
        fun configureLoginButtons(cv: ExposeCallbackHandler, o: Any?): Any? {
            val listSection = o as ButtonListSection
            val task = Task.INSTANCE
            // The first button whose textType is "primary" supplies the text; when there is none,
            // the option gets empty text.
            val primaryButton = task.entity?.buttons?.firstOrNull { button -> button.textType == "primary" }
            val primaryText = if (primaryButton != null) primaryButton.btnString else ""
            listSection.addOption(0, primaryText, ExposeCallbackHandler(cv, 5))
            val phoneTask = Task.INSTANCE
            // The secondary option is added at index 1 only when the task is skippable. It also
            // falls back to empty text.
            if (phoneTask.isSkippable) {
                val secondaryButton = phoneTask.entity?.buttons?.firstOrNull { button -> button.textType == "secondary" }
                val secondaryText = if (secondaryButton != null) secondaryButton.btnString else ""
                listSection.addOption(1, secondaryText, ExposeCallbackHandler(cv, 6))
            }
            return Unit
        }
    }
}
