/*
 * Dispatches many small callbacks through one Function1 class: each instance pairs a captured
 * object with an integer id, and invoke switches on the id to a static body in the companion, an
 * inline body in invokeInline, or a body in ActionBindingHandler or X.ExposeCallbackHandler after
 * converting the handler. The bodies fill fragment arguments, build states, presenters and
 * dependency bindings, drive dialogs and event builders, answer bridge calls, update feed and
 * comment views, and read or write SQLite rows. Many bodies wrap the current handler in a new one,
 * so their targets sit several captured levels deep and each cast must match that depth. Ids
 * without a branch return null.
 */
package app.feed

import kotlin.jvm.internal.Ref.BooleanRef
import Y.ACallableS4S0100000_1
import Y.ChangeObserver
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.os.BaseBundle
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.lambda.EditorCallable
import callables.ObjectStringCallable
import com.ss.android.ugc.aweme.bullet.xbridge.DialogBuilder
import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo
import com.ss.android.ugc.aweme.creativetool.cover.CoverInfo
import com.ss.android.ugc.aweme.creativetool.edit.save.SaveDeviceManager
import com.ss.android.ugc.aweme.creativetool.integration.config.CommonPreviewConfig
import com.ss.android.ugc.aweme.creativetool.integration.config.PublishCoverPageConfig
import com.ss.android.ugc.aweme.creativetool.integration.editor.CreativePreviewEditor
import com.ss.android.ugc.aweme.creativetool.model.AVMusic
import com.ss.android.ugc.aweme.creativetool.model.MusicTrimInfo
import com.ss.android.ugc.aweme.creativetool.music.MusicTrimConfig
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext
import com.ss.android.ugc.aweme.creativetool.tcm.model.TCMReceivedData
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeStatistics
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList
import com.ss.android.ugc.aweme.main.homepage.viewholder.VideoViewHolder
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.model.TextExtraStruct
import com.ss.android.ugc.aweme.offlinemode.api.IOfflineModeService
import com.ss.android.ugc.aweme.offlinemode.business.OfflineModeServiceImpl
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.repost.model.AwemeRepostData
import com.zhiliaoapp.musically.tg.R
import java.util.LinkedList
import kotlin.Pair
import kotlin.Unit
import lambdas.CapturedRunnable
import Y.ACallableS0S1000000_1
import lambdas.DiggEventCallable
import lambdas.UnloginDiggGuidanceCallable
import lambdas.VisibilityRunnable
import lambdas.VideoHolderReplayRunnable
import org.json.JSONObject

// One class for many callbacks: `id` selects the static handler that invoke runs,
// `captured` is the object that handler works on.
open class ExposeCallbackHandler(o: Any?, private val id: Int) : LambdaBase(1), Function1<Any?, Any?> {

    /**
     * Each handler casts this to the type it expects, so a wrong type throws ClassCastException
     * when invoked.
     * This holds the object each lambda body casts and works on. Its type depends on which body
     * runs, so a mismatched cast throws ClassCastException.
     */
    @JvmField
    var captured: Any? = o

    /**
     * Each body receives the handler as cv and reaches its target through cv.captured; o is the
     * callback's argument. A body returns Unit when it runs only for its effects, and otherwise
     * returns the value its caller takes, such as a rebuilt state, a presenter or a query result.
     */
    companion object {

        /**
         * Prepares the music trim page. o is the fragment to fill and cv.captured is a
         * MusicTrimAction holding the segment and the editor. The steps below work on
         * segment.copy(), and MusicTrimConfigBundles then turns MusicTrimConfig(1, segment) into
         * the fragment's arguments.
         */
        @JvmStatic
        fun setMusicTrimArguments(cv: ExposeCallbackHandler, o: Any?): Any? {
            val fragment = o as Fragment
            val segment: MusicSegmentInfo = (cv.captured as MusicTrimAction).musicSegment.copy()
            // A segment with no trim info gets MusicTrimInfo(0, 7), so the !! reads below have a
            // value.
            if (segment.music.trimInfo == null) {
                segment.music.trimInfo = MusicTrimInfo(0, 7)
            }
            val trimInfo = segment.music.trimInfo!!
            // Only an ordered range (trimIn <= trimOut) is replaced by the segment's own trim
            // range, truncated to Int. For example, MusicTrimInfo(0, 7) with a segment range of
            // 1200.6 to 8000.2 becomes 1200 to 8000. A reversed range is kept as it was.
            if (trimInfo.trimIn <= trimInfo.trimOut) {
                trimInfo.trimIn = segment.getTrimInfo().start.toInt()
                trimInfo.trimOut = segment.getTrimInfo().end.toInt()
            }
            // The maximum cut duration is the preview player's current position at the moment of
            // the call, converted to Int. clampTrim runs only after all three values are set, so
            // it must stay after this assignment.
            segment.music.trimInfo!!.maxCutDuration = (cv.captured as MusicTrimAction).editor.getPublishViewModel().player.getCurrentPosition().toInt()
            segment.clampTrim()
            fragment.arguments = MusicTrimConfigBundles.toBundle(MusicTrimConfig(1, segment))
            return Unit
        }

        /**
         * Arguments for the edit TCM page. When registerEditTcmPage creates this handler for id
         * 143, cv.captured is that 143 handler and the DraftEditor is one level below it, hence
         * the two casts. The query is built from the editor's edit view model and its TCM post
         * view model.
         */
        @JvmStatic
        fun setEditTcmArguments(cv: ExposeCallbackHandler, o: Any?): Any? {
            (o as Fragment).arguments = TcmArgsFactory.buildArgs(PublishContextFactory.buildTcmQuery(((cv.captured as ExposeCallbackHandler).captured as DraftEditor).getEditViewModel(), ((cv.captured as ExposeCallbackHandler).captured as DraftEditor).getTcmPostViewModel()))
            return Unit
        }

        /**
         * Registers a route on the ActionBuilder that hides a fragment and then runs a new handler
         * with id argsIndex, capturing cv. invoke passes 142 for id 143 and 217 for id 214, so the
         * route's argument setter finds the DraftEditor or the EditorFragment one level below its
         * own captured value.
         */
        @JvmStatic
        fun registerEditTcmPage(cv: ExposeCallbackHandler, o: Any?, argsIndex: Int): Any? {
            (o as ActionBuilder).hideFragmentThen(EditEffectsRoute.EditTcm.name, ExposeCallbackHandler(cv, argsIndex) as (Fragment) -> Unit)
            return Unit
        }

        /**
         * The editor page's twin of 142: the TCM page gets its query from the editor fragment's
         * edit view model and TCM post view model.
         */
        @JvmStatic
        fun setEditorTcmArguments(cv: ExposeCallbackHandler, o: Any?): Any? {
            val editor = (cv.captured as ExposeCallbackHandler).captured as EditorFragment
            (o as Fragment).arguments = TcmArgsFactory.buildArgs(PublishContextFactory.buildTcmQuery(editor.getVideoViewModel(), editor.getFilterViewModel()))
            return Unit
        }

        /** End of the crop page's slide-in or slide-out: the page is no longer transitioning. */
        @JvmStatic
        fun endCropTransition(cv: ExposeCallbackHandler, o: Any?): Any? {
            (cv.captured as PhotoCropFragment).isTransitioning = false
            return Unit
        }

        /**
         * cv.captured is a ChangeObserver whose target is the MusicPickAction. A null music is
         * logged as "null" and is still passed to setMusic.
         */
        @JvmStatic
        fun onMusicSelected(cv: ExposeCallbackHandler, o: Any?): Any? {
            val music = o as AVMusic?
            MusicLog.info("MusicApi, " + "Edit, selected music callback, " + "music: " + (music?.musicId))
            ((cv.captured as ChangeObserver).target as MusicPickAction).musicViewModel().setMusic(music)
            return Unit
        }

        /**
         * When registerTcmPage creates this handler as id 145, cv.captured is the 146 handler and
         * the TcmSchemaFragment is one level further down. Its tcmQuery goes into the bundle that
         * BundleFactory builds under the "EditTcmDialog" name.
         */
        @JvmStatic
        fun setTcmDialogArguments(cv: ExposeCallbackHandler, o: Any?): Any? {
            (o as Fragment).arguments = BundleFactory.create("EditTcmDialog", ((cv.captured as ExposeCallbackHandler).captured as TcmSchemaFragment).tcmQuery)
            return Unit
        }

        /**
         * Unlike registerEditTcmPage, this route always uses follow-up id 145.
         */
        @JvmStatic
        fun registerTcmPage(cv: ExposeCallbackHandler, o: Any?): Any? {
            (o as ActionBuilder).hideFragmentThen(TcmRoute.Tcm.name, ExposeCallbackHandler(cv, 145) as (Fragment) -> Unit)
            return Unit
        }

        /**
         * The dialog is dismissed before the captured callback runs.
         */
        @JvmStatic
        fun dismissAndRunCallback(cv: ExposeCallbackHandler, o: Any?): Any? {
            (o as DialogHandle).dialog.dismiss()
            (cv.captured as DismissThenRunAction).callback.invoke()
            return Unit
        }

        /**
         * Dismisses the dialog and rolls the voice-over page back to its saved audio. Through the
         * chain that addDialogOptions (id 149) builds, cv.captured is the 149 handler, one level
         * above the VoiceOverFragment.
         */
        @JvmStatic
        fun dismissAndRestoreRecording(cv: ExposeCallbackHandler, o: Any?): Any? {
            (o as DialogHandle).dialog.dismiss()
            val frag = (cv.captured as ExposeCallbackHandler).captured as VoiceOverFragment
            // The order matters. The current recording is discarded using editParam before the
            // saved audio parameters are restored, and the volume below is read from
            // getAudioParam() only after that restore.
            frag.discardRecording(frag.editParam)
            frag.restoreRecording(frag.getAudioParam())
            // The segment volume becomes the saved voice volume only when the saved audio needs
            // the original sound, and 0f otherwise. For example, needOriginalSound false with
            // voiceVolume 0.8 still gives 0f. applyVolume reads that value back from the LiveData,
            // so this assignment must come first.
            frag.getMusicViewModel().segment.volume.value = if (frag.getAudioParam().needOriginalSound) frag.getAudioParam().voiceVolume else 0f
            frag.applyVolume(
                frag.originalVolume,
                frag.getMusicViewModel().segment.volume.value
            )
            // After the volume is applied, EditorCallable id 39 is submitted to TaskExecutor and
            // voiceOverState receives Pair(false, false) through LiveDataUtils.post.
            TaskExecutor.submit(EditorCallable(frag, 39))
            val recordingLive = frag.getEditorViewModel().voiceOverState
            LiveDataUtils.post(recordingLive, Pair(false, false))
            return Unit
        }

        /**
         * Adds two sheet options. The plain option runs handler 148 wrapping cv, which is why
         * dismissAndRestoreRecording unwraps one extra level. The highlighted option uses cached
         * lambda 66.
         */
        @JvmStatic
        fun addDialogOptions(cv: ExposeCallbackHandler, o: Any?): Any? {
            val builder = o as ButtonRowSection
            builder.addOption(R.string.cvr, ExposeCallbackHandler(cv, 148)::invoke)
            builder.addHighlightedOption(R.string.cvs, LambdaHandler.getCached(66) as (SheetOption) -> Unit)
            return Unit
        }

        /**
         * Handles the result of the email check on the region consent page. Nothing happens unless
         * the view with id bye is present; when it is, its value is stored as the email before
         * branching.
         */
        @JvmStatic
        fun onEmailChecked(cv: ExposeCallbackHandler, o: Any?): Any? {
            val result = o as ResultHandle
            if ((cv.captured as RegionConsentFragment).findViewCached(R.id.bye) != null) {
                val baseFragment = cv.captured as RegionConsentFragment
                AccountHelper.setEmail(baseFragment, (baseFragment.findViewCached(R.id.bye) as InputFieldView).value())
                ((cv.captured as RegionConsentFragment).findViewCached(R.id.bye) as InputFieldView).value()
                // True moves the flow to EMAIL_PASSWORD_LOGIN and false to
                // CREATE_PASSWORD_FOR_EMAIL. Both branches write next_page into the fragment's
                // arguments bundle, or into a new Bundle when arguments is null, and pass that
                // bundle to startPage.
                if (result.value()) {
                    val fragment = cv.captured as RegionConsentFragment
                    val args = fragment.arguments ?: Bundle()
                    args.putInt("next_page", AccountFlowPage.EMAIL_PASSWORD_LOGIN.value)
                    fragment.startPage(args)
                } else {
                    val fragment = cv.captured as RegionConsentFragment
                    val args = fragment.arguments ?: Bundle()
                    args.putInt("next_page", AccountFlowPage.CREATE_PASSWORD_FOR_EMAIL.value)
                    fragment.startPage(args)
                    // Only on the create-password path does the account listener follow the
                    // consent checkbox. When checked, the listener is added, and isListening keeps
                    // repeated results from registering it twice. When unchecked,
                    // unregisterAccountListener runs.
                    if ((cv.captured as RegionConsentFragment).consentChecked) {
                        val holder = cv.captured as RegionConsentFragment
                        if (!holder.isListening) {
                            holder.isListening = true
                            AccountManager.instance().addListener(holder.accountListener)
                        }
                    } else {
                        (cv.captured as RegionConsentFragment).unregisterAccountListener()
                    }
                }
                // The tracker call runs with 0 on both branches whenever the bye view exists.
                RegisterEmailTracker.trackRegisterNext(0, (cv.captured as RegionConsentFragment).getEnterMethod())
            }
            return Unit
        }

        /**
         * Reducer for the publish friends state. o is not read. A new PublishFriendsState is built
         * around a fresh UserItem with the captured item's user, viewType and index.
         * onUserItemSelected creates this handler as id 150.
         */
        @JvmStatic
        fun buildUserItemState(cv: ExposeCallbackHandler, o: Any?): Any? {
            val item = cv.captured as UserItem
            val user: User = item.user
            val count = item.viewType
            val index = item.index
            return PublishFriendsState(UserItem(user, count, index))
        }

        @JvmStatic
        fun onUserItemSelected(cv: ExposeCallbackHandler, o: Any?): Any? {
            val item = o as UserItem
            // The chosen item is captured by id 150, and the search is reset after the page's
            // state is set from it.
            ViewModelBinder.bind(cv.captured as FriendSearchFragment, ExposeCallbackHandler(item, 150))
            (cv.captured as FriendSearchFragment).resetSearch()
            return Unit
        }

        /**
         * Reacts to a save-request state, and a null state does nothing. Otherwise the preview
         * editor is paused and released first, on both branches. Then true saves the cover and
         * false binds cached lambda 70.
         */
        @JvmStatic
        fun onCoverSaveRequested(cv: ExposeCallbackHandler, o: Any?): Any? {
            val valueHolder = o as StateProperty<*>?
            if (valueHolder != null) {
                (cv.captured as CoverFrameFragment).getPreviewEditor().pause()
                (cv.captured as CoverFrameFragment).getPreviewEditor().release()
                if (valueHolder.value as Boolean) {
                    val fragment = cv.captured as CoverFrameFragment
                    // If no bitmap exists, reducer 156 is applied first. The field is then read
                    // again, and the save is skipped if it is still null.
                    if (fragment.coverBitmap == null) {
                        ViewModelBinder.bind(fragment, ExposeCallbackHandler(fragment, 156))
                    }
                    val bitmap = fragment.coverBitmap
                    if (bitmap != null) {
                        // CoverUpdater.save receives the bitmap and the MP4 path for the cover's
                        // creationId. The continuation of type 2, run on TaskExecutor.IO, receives
                        // the fragment and the same path.
                        val path = CreativeToolFileUtils.getMp4Path(fragment.getCoverInfo().creationId)
                        CoverUpdater.save(bitmap, path).continueWith(CreativeTaskContinuation(fragment, path, 2), TaskExecutor.IO, null)
                    }
                } else {
                    ViewModelBinder.bind(cv.captured as CoverFrameFragment, LambdaHandler.getCached(70))
                }
            }
            return Unit
        }

        /**
         * Runs when the frame-ready state changes, and only a true value during a seek does any
         * work. The frame at the cover view's selected time, truncated to Int, becomes the
         * displayed cover. The old bitmap is handed to CoverUpdater.recycle before the field is
         * overwritten, so its reference isn't lost.
         */
        @JvmStatic
        fun onCoverFrameReady(cv: ExposeCallbackHandler, o: Any?): Any? {
            if ((o as StateProperty<*>).value as Boolean) {
                val fragment = cv.captured as CoverFrameFragment
                if (fragment.seeking) {
                    val editor: CreativePreviewEditor = fragment.getPreviewEditor()
                    val time = fragment.coverView.selectedTime().toInt()
                    val frameProvider = editor.frameProvider
                    if (frameProvider != null) {
                        frameProvider.getFrameAt(time)?.let {
                            fragment.coverView.setVideoCoverFrameView(it)
                            CoverUpdater.recycle(fragment.coverBitmap)
                            fragment.coverBitmap = it
                        }
                    }
                    // The seek to pendingSeekTime and the clearing of seeking happen even when
                    // there is no frame provider or no frame. In that case the previous bitmap
                    // stays.
                    fragment.seekTo(fragment.pendingSeekTime)
                    fragment.seeking = false
                }
            }
            return Unit
        }

        /**
         * Reducer reached through a CreativeTaskContinuation whose target is the
         * CoverFrameFragment. Like clearCoverPaths, it empties the first and last path fields of
         * the cover and keeps creationId, imageCoverIndex and photoCoverPath. It takes the time
         * from pendingSeekTime and the location from the cover view's x, and it carries
         * indicatorState over unchanged.
         */
        @JvmStatic
        fun clearCoverPathsFromTask(cv: ExposeCallbackHandler, o: Any?): Any? {
            val state = o as CoverIndicatorResultState
            val coverInfo = ((cv.captured as CreativeTaskContinuation).target as CoverFrameFragment).getCoverInfo()
            return CoverIndicatorResultState(CoverInfo("", ((cv.captured as CreativeTaskContinuation).target as CoverFrameFragment).pendingSeekTime, ((cv.captured as CreativeTaskContinuation).target as CoverFrameFragment).coverView.view.x, coverInfo.creationId, coverInfo.imageCoverIndex, coverInfo.photoCoverPath, ""), state.indicatorState)
        }

        /**
         * Same rebuild as clearCoverPathsFromTask, except that the continuation's key fills both
         * path fields. With key K, the result is CoverInfo(K, pendingSeekTime, x, creationId,
         * imageCoverIndex, photoCoverPath, K).
         */
        @JvmStatic
        fun applySavedCoverPath(cv: ExposeCallbackHandler, o: Any?): Any? {
            val state = o as CoverIndicatorResultState
            val coverInfo = ((cv.captured as CreativeTaskContinuation).target as CoverFrameFragment).getCoverInfo()
            return CoverIndicatorResultState(
                CoverInfo((cv.captured as CreativeTaskContinuation).key, ((cv.captured as CreativeTaskContinuation).target as CoverFrameFragment).pendingSeekTime, ((cv.captured as CreativeTaskContinuation).target as CoverFrameFragment).coverView.view.x, coverInfo.creationId, coverInfo.imageCoverIndex, coverInfo.photoCoverPath, (cv.captured as CreativeTaskContinuation).key),
                state.indicatorState
            )
        }

        /**
         * onCoverSaveRequested binds this reducer as id 156 when no bitmap exists. It reaches the
         * fragment directly through cv.captured rather than through a continuation.
         */
        @JvmStatic
        fun clearCoverPaths(cv: ExposeCallbackHandler, o: Any?): Any? {
            val state = o as CoverIndicatorResultState
            val coverInfo = (cv.captured as CoverFrameFragment).getCoverInfo()
            return CoverIndicatorResultState(CoverInfo("", (cv.captured as CoverFrameFragment).pendingSeekTime, (cv.captured as CoverFrameFragment).coverView.view.x, coverInfo.creationId, coverInfo.imageCoverIndex, coverInfo.photoCoverPath, ""), state.indicatorState)
        }

        /**
         * On a true request, the frame-extraction directory is derived from the view model's draft
         * directory. ObjectStringCallable id 12 runs with the host and that directory, and
         * continuation type 3 on TaskExecutor.IO receives the same pair. False binds cached lambda
         * 71, and null does nothing.
         */
        @JvmStatic
        fun onFrameExtractRequested(cv: ExposeCallbackHandler, o: Any?): Any? {
            val valueHolder = o as StateProperty<*>?
            if (valueHolder != null) {
                if (valueHolder.value as Boolean) {
                    val host = cv.captured as PublishSelectFragment
                    val dir = CoverFiles.getFrameExtractDir(host.viewModel().draftDir)
                    TaskExecutor.submit(ObjectStringCallable(host, dir, 12)).continueWith(CreativeTaskContinuation(host, dir, 3), TaskExecutor.IO, null)
                } else {
                    ViewModelBinder.bind(cv.captured as PublishSelectFragment, LambdaHandler.getCached(71))
                }
            }
            return Unit
        }

        /**
         * Reducer that keeps the first two parts of the preview state and replaces the third with
         * the captured event's index. For example, index 2 gives StateProperty(2).
         */
        @JvmStatic
        fun updateSelectedIndex(cv: ExposeCallbackHandler, o: Any?): Any? {
            val state = o as CoverPreviewObservableState
            val index = (cv.captured as PreviewEvent).index
            return CoverPreviewObservableState.of(state.first, state.second, StateProperty(index))
        }

        /**
         * o holds the index as any Number, which is converted to Int before getImageUri. The image
         * loads into the fragment's image view as Bitmap.Config.RGB_565, which uses two bytes per
         * pixel and has no alpha, with an ImageRefreshListener for the same fragment.
         */
        @JvmStatic
        fun loadPreviewImage(cv: ExposeCallbackHandler, o: Any?): Any? {
            val index = o as StateProperty<*>
            val uri: Uri = (cv.captured as PreviewFragment).getImageUri((index.value as Number).toInt())
            ImageRequests.loadInto((cv.captured as PreviewFragment).imageView, uri, null, null, Bitmap.Config.RGB_565, ImageRefreshListener(cv.captured as PreviewFragment) as ImageLoadListener<ImageInfo>)
            return Unit
        }

        /**
         * A non-null code marks a failed verification. The status is monitored under
         * sms_verification, the input is reset, the page callback is cleared and
         * VerificationErrorHandler handles the code. The stay time is logged in both cases; for
         * example, created at 10000 ms and called at 14500 ms gives stay_time 4500.
         */
        @JvmStatic
        fun onSmsCodeVerified(cv: ExposeCallbackHandler, o: Any?): Any? {
            val result = o as SmsCodeResult
            if (result.code != null) {
                EventLogger.monitorStatus("sms_verification", result.value, null)
                val fragment: FragmentHost = cv.captured as FragmentHost
                fragment.resetInput()
                (cv.captured as FragmentHost).clearPageCallback()
                VerificationErrorHandler.handle(fragment, result.code)
            }
            EventParams().apply {
                put("stay_time", System.currentTimeMillis() - (cv.captured as FragmentHost).createdAtMillis)
                EventReporter.logMap("input_code_page", this.params)
            }
            return Unit
        }

        /**
         * first_frame_duration is added only when the config has a positive createTime; createTime
         * 1000 with a current time of 1450 gives 450. enter_from is always set from the config's
         * title.
         */
        @JvmStatic
        fun addPreviewEventParams(cv: ExposeCallbackHandler, o: Any?): Any? {
            val params = o as EventParams
            if ((cv.captured as PreviewFragment).getConfig().createTime > 0L) {
                params.put("first_frame_duration", System.currentTimeMillis() - (cv.captured as PreviewFragment).getConfig().createTime)
            }
            params.put("enter_from", (cv.captured as PreviewFragment).getConfig().title)
            return Unit
        }

        /**
         * Hides the keyboard only when received TCM data exists, it is branded content and the new
         * value is 1. A fragment with a null activity is skipped.
         */
        @JvmStatic
        fun onTcmStateChanged(cv: ExposeCallbackHandler, o: Any?): Any? {
            val value = (o as Number).toInt()
            val data: TCMReceivedData? = (cv.captured as PublishLogicFragment).getPlaybackController().receivedData.value
            if (data != null && data.isBrandedContent() && value == 1) {
                (cv.captured as PublishLogicFragment).activity?.let { KeyboardUtils.hideKeyboard(it) }
            }
            return Unit
        }

        /**
         * When the current cover has a valid photo cover path, the chosen cover keeps its
         * mediaPath and timeMillis. It takes locationX, creationId, imageCoverIndex and
         * photoCoverPath from the current cover, and its mediaPath also fills the last field.
         * Otherwise the chosen cover is used as given. Either way, updateCover receives the edit
         * preview's photo-mode flag.
         */
        @JvmStatic
        fun onCoverChosen(cv: ExposeCallbackHandler, o: Any?): Any? {
            var newCover = o as CoverInfo
            if (FileHelper.INSTANCE.isValid((cv.captured as PublishLogicFragment).publishContext.cover.photoCoverPath)) {
                val cover = (cv.captured as PublishLogicFragment).publishContext.cover
                newCover = CoverInfo(newCover.mediaPath, newCover.timeMillis, cover.locationX, cover.creationId, cover.imageCoverIndex, cover.photoCoverPath, newCover.mediaPath)
            }
            (cv.captured as PublishLogicFragment).updateCover(newCover, (cv.captured as PublishLogicFragment).publishContext.editPreviewInfo.isPhotoMode())
            return Unit
        }

        /**
         * Any non-null publish object triggers a refresh, and null is ignored.
         */
        @JvmStatic
        fun onPublishObjectChanged(cv: ExposeCallbackHandler, o: Any?): Any? {
            if (o != null) {
                (cv.captured as PublishLogicFragment).refresh()
            }
            return Unit
        }

        /**
         * Null covers are ignored. Other covers go straight to updateCover with the photo-mode
         * flag, without the path merging that onCoverChosen does.
         */
        @JvmStatic
        fun onCoverUpdated(cv: ExposeCallbackHandler, o: Any?): Any? {
            val cover = o as CoverInfo?
            cover?.let {
                (cv.captured as PublishLogicFragment).updateCover(it, (cv.captured as PublishLogicFragment).publishContext.editPreviewInfo.isPhotoMode())
            }
            return Unit
        }

        /**
         * Any non-null item shows the marketplace view for this fragment; the item's contents are
         * not read.
         */
        @JvmStatic
        fun onUserItemChanged(cv: ExposeCallbackHandler, o: Any?): Any? {
            val user = o as UserItem?
            user?.let {
                (cv.captured as PublishLogicFragment).marketplaceView.show(cv.captured as PublishLogicFragment)
            }
            return Unit
        }

        /**
         * Both branches update the nav items tagged DONE: true applies cached lambda 76 and false
         * applies cached lambda 77.
         */
        @JvmStatic
        fun updateDoneButton(cv: ExposeCallbackHandler, o: Any?): Any? {
            if (o as Boolean) {
                (cv.captured as PublishLogicFragment).navBar.updateItemsByTag("DONE", LambdaHandler.getCached(76) as (NavItem) -> Unit)
            } else {
                (cv.captured as PublishLogicFragment).navBar.updateItemsByTag("DONE", LambdaHandler.getCached(77) as (NavItem) -> Unit)
            }
            return Unit
        }

        /**
         * Proceeds silently only when both bit 2 and bit 1 are set in the flags. For flags 3
         * nothing happens. For 2, 1 or 0, processing stops and dialog action 334 is shown on the
         * parent host.
         */
        @JvmStatic
        fun onLoginStateChecked(cv: ExposeCallbackHandler, o: Any?): Any? {
            val flags = (o as Number).toInt()
            if (flags and 2 != 2 || flags and 1 != 1) {
                (cv.captured as LoginCallback).parent.host.setProcessing(false)
                (cv.captured as LoginCallback).parent.host.dialogs.show((cv.captured as LoginCallback).parent.host, SharedActions.instance(334))
            }
            return Unit
        }

        /**
         * When registerPublishCoverPage creates this handler as id 168, cv.captured is the 169
         * handler, and the PublishCoverPageConfig is the value that handler captured. The config
         * is stored as a Parcelable under key_cover_page_config.
         */
        @JvmStatic
        fun setCoverPageArguments(cv: ExposeCallbackHandler, o: Any?): Any? {
            (o as Fragment).arguments = Bundle().apply {
                putParcelable("key_cover_page_config", ((cv.captured as ExposeCallbackHandler).captured as PublishCoverPageConfig))
            }
            return Unit
        }

        @JvmStatic
        fun registerPublishCoverPage(cv: ExposeCallbackHandler, o: Any?): Any? {
            (o as ActionBuilder).hideFragmentThen(PublishPart.PublishCover.name, ExposeCallbackHandler(cv, 168) as (Fragment) -> Unit)
            return Unit
        }

        /**
         * Moves the account flow to RESET_PASSWORD_FOR_PHONE and carries the email ticket's value
         * under ticket. Both keys go into the fragment's existing arguments bundle, or into a new
         * one when it has none, and that bundle is passed to show.
         */
        @JvmStatic
        fun openPhonePasswordReset(cv: ExposeCallbackHandler, o: Any?): Any? {
            val ticket = o as EmailTicket
            val fragment = cv.captured as FragmentHost
            val args = fragment.arguments ?: Bundle()
            args.putInt("next_page", AccountFlowPage.RESET_PASSWORD_FOR_PHONE.value)
            args.putString("ticket", ticket.ticket)
            fragment.show(args)
            return Unit
        }

        /**
         * A null timestamp leaves the bundle empty, so key_creation_launch_time is absent rather
         * than zero.
         */
        @JvmStatic
        fun setLaunchTimeArguments(cv: ExposeCallbackHandler, o: Any?): Any? {
            (o as Fragment).arguments = Bundle().apply {
                (cv.captured as PublishLogicTimestampSetter).timestamp?.let {
                    putLong("key_creation_launch_time", it.toLong())
                }
            }
            return Unit
        }

        /**
         * Uses the same bits as onLoginStateChecked. With flags 3, publishing proceeds through
         * checkTitleAndPublish. Otherwise the publish state is cleared and a message is shown:
         * flags 0 or 1 mean not logged in and show dl6, while flags 2 shows dlh.
         */
        @JvmStatic
        fun onLoginFlagsReceived(cv: ExposeCallbackHandler, o: Any?): Any? {
            val flags = (o as Number).toInt()
            val isLogged = flags and 2 == 2
            val isSwitch = flags and 1 == 1
            if (!isLogged || !isSwitch) {
                CacheCleaner.clearPublishState((cv.captured as PublishAfterLoginAction).context)
                AlertBuilder.create(AppContextHolder.application, AppContextHolder.application.resources.getString(if (!isLogged) R.string.dl6 else R.string.dlh)).show()
                return Unit
            }
            (cv.captured as PublishAfterLoginAction).publisher.checkTitleAndPublish((cv.captured as PublishAfterLoginAction).context)
            return Unit
        }

        /**
         * Only a true state sets isPrepared. False or null leave it unchanged, so this body never
         * clears the flag.
         */
        @JvmStatic
        fun onPrepared(cv: ExposeCallbackHandler, o: Any?): Any? {
            val valueHolder = o as StateProperty<*>?
            if (valueHolder != null && valueHolder.value as Boolean) {
                (cv.captured as VideoPostFragment).pageConfig().isPrepared = true
            }
            return Unit
        }

        /**
         * Presenter factories for the publish scope. Each one finds the VideoPostFragment by
         * casting through a fixed number of wrapping handlers: one here, two for the friends and
         * cover presenters, and three for the main presenter. Each count must match how deeply
         * that factory's handler was nested, or the cast throws ClassCastException.
         */
        @JvmStatic
        fun createPublishLogicPresenter(cv: ExposeCallbackHandler, o: Any?): Any? {
            val kv = o as ServiceModule
            val ro = FragmentStackHelper.forFragment((cv.captured as ExposeCallbackHandler).captured as VideoPostFragment)
            return PublishLogicPresenter(kv, ro)
        }

        /**
         * Binds CommonPreviewConfig and PublishContext to LazyInitializer instances that share cv,
         * with ids 217 and 218.
         */
        @JvmStatic
        fun registerPreviewDependencies(cv: ExposeCallbackHandler, o: Any?): Any? {
            val ky = o as NodeConfigurer
            ky.add(ServiceKey(CommonPreviewConfig::class.java), LazyInitializer(cv, 217))
            ky.add(ServiceKey(PublishContext::class.java), LazyInitializer(cv, 218))
            return Unit
        }

        /**
         * Casts through two handler levels; see createPublishLogicPresenter.
         */
        @JvmStatic
        fun createPublishFriendsPresenter(cv: ExposeCallbackHandler, o: Any?): Any? {
            val kv = o as ServiceModule
            val ro = FragmentStackHelper.forFragment(((cv.captured as ExposeCallbackHandler).captured as ExposeCallbackHandler).captured as VideoPostFragment)
            return PublishFriendsPresenter(kv, ro)
        }

        @JvmStatic
        fun createPublishCoverPresenter(cv: ExposeCallbackHandler, o: Any?): Any? {
            val kv = o as ServiceModule
            val ro = FragmentStackHelper.forFragment(((cv.captured as ExposeCallbackHandler).captured as ExposeCallbackHandler).captured as VideoPostFragment)
            return PublishCoverPresenter(kv, ro)
        }

        @JvmStatic
        fun createPublishMainPresenter(cv: ExposeCallbackHandler, o: Any?): Any? {
            val kv = o as ServiceModule
            val ro = FragmentStackHelper.forFragment((((cv.captured as ExposeCallbackHandler).captured as ExposeCallbackHandler).captured as ExposeCallbackHandler).captured as VideoPostFragment)
            return PublishControllerPresenter(kv, ro)
        }

        /**
         * Provider for PageConfig. Its code casts through five wrapping handlers before reaching
         * the VideoPostFragment. When the provider comes from registerPublishDependencies, the
         * first of those handlers is the registering handler, because id 178 wraps cv.
         */
        @JvmStatic
        fun providePageConfig(cv: ExposeCallbackHandler, o: Any?): Any? {
            return ((((((cv.captured as ExposeCallbackHandler).captured as ExposeCallbackHandler).captured as ExposeCallbackHandler).captured as ExposeCallbackHandler).captured as ExposeCallbackHandler).captured as VideoPostFragment).pageConfig()
        }

        /**
         * Same chain as providePageConfig. It returns the current value of saveDeviceManager
         * rather than the holder itself.
         */
        @JvmStatic
        fun provideSaveDeviceManager(cv: ExposeCallbackHandler, o: Any?): Any? {
            return ((((((cv.captured as ExposeCallbackHandler).captured as ExposeCallbackHandler).captured as ExposeCallbackHandler).captured as ExposeCallbackHandler).captured as ExposeCallbackHandler).captured as VideoPostFragment).saveDeviceManager.value
        }

        /**
         * Same as openPhonePasswordReset, except the next page is RESET_PASSWORD_FOR_EMAIL.
         */
        @JvmStatic
        fun openEmailPasswordReset(cv: ExposeCallbackHandler, o: Any?): Any? {
            val ticket = o as EmailTicket
            val fragment = cv.captured as FragmentHost
            val args = fragment.arguments ?: Bundle()
            args.putInt("next_page", AccountFlowPage.RESET_PASSWORD_FOR_EMAIL.value)
            args.putString("ticket", ticket.ticket)
            fragment.show(args)
            return Unit
        }

        /**
         * Registers three public bindings in the node's graph, passing each key as both key
         * arguments. ChallengeRepository comes from cached lambda 82, PageConfig from handler 178
         * and SaveDeviceManager from handler 179. Handlers 178 and 179 wrap cv, which adds the
         * first level that their providers unwrap.
         */
        @JvmStatic
        fun registerPublishDependencies(cv: ExposeCallbackHandler, o: Any?): Any? {
            val node = o as ScopeWrapper
            val environmentFactory = LambdaHandler.getCached(82)
            val environmentKey = ServiceKey(ChallengeRepository::class.java)
            val environmentDefinition = ScopeBinding<Any?>(ScopeVisibility.PUBLIC, node.graph, environmentFactory)
            node.graph.registerComponent(environmentKey, environmentKey, environmentDefinition)
            val pageConfigFactory = ExposeCallbackHandler(cv, 178)
            val pageConfigKey = ServiceKey(PageConfig::class.java)
            val pageConfigDefinition = ScopeBinding<Any?>(ScopeVisibility.PUBLIC, node.graph, pageConfigFactory)
            node.graph.registerComponent(pageConfigKey, pageConfigKey, pageConfigDefinition)
            val saveManagerFactory = ExposeCallbackHandler(cv, 179)
            val saveManagerKey = ServiceKey(SaveDeviceManager::class.java)
            val saveManagerDefinition = ScopeBinding<Any?>(ScopeVisibility.PUBLIC, node.graph, saveManagerFactory)
            node.graph.registerComponent(saveManagerKey, saveManagerKey, saveManagerDefinition)
            return Unit
        }

    // Callback bodies handed to dialogs, buttons, event builders, download requests and bridge calls;
    // each one gets the handler holding the captured value and the callback's argument.
        @JvmStatic
        fun insertAwemeRow(cv: ExposeCallbackHandler, o: Any?): Any? {
            // Writes one offline video record into ul_offline_mode. It returns true only after
            // reaching the insert. A null item, or a null or empty awemeId or awemeData, returns
            // false without touching the database.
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
                        // Numeric and flag fields are stored as their string form; for example, a
                        // usage count of 3 is written as "3". queryDownloadedItems reads every
                        // column back with getString.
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
                        // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that
                        // breaks a unique constraint replaces the existing one instead of failing.
                        // The returned row id is not read, so the true below only reports that the
                        // values were built.
                        database.insertWithOnConflict("ul_offline_mode", null, values, 5)
                        return java.lang.Boolean.valueOf(true)
                    }
                }
            }
            return java.lang.Boolean.valueOf(false)
        }

        /**
         * Runs the downloaded-items query against the given database; cv.captured must be the
         * OfflineQuery that queryDownloadedItems casts.
         */
        @JvmStatic
        fun queryItems(cv: ExposeCallbackHandler, o: Any?): Any? {
            return cv.queryDownloadedItems(o as SQLiteDatabase)
        }

        @JvmStatic
        fun closeOfflineBanner(cv: ExposeCallbackHandler, o: Any?): Any? {
            (o as Number).toInt()
            // The Number cast above only checks the argument's type, and its value is not used.
            // The banner is hidden before the close event is reported through the offline mode
            // service.
            val offlineModeManager = cv.captured as OfflineModeManager
            offlineModeManager.bannerVisible = false
            val service: IOfflineModeService = OfflineModeServiceImpl.getInstance()
            val map = LinkedHashMap<String, String>()
            map.put("action_type", "close")
            map.put("enter_from", "offline_mode")
            service.reportOfflineEvent("offline_return_fyp", map)
            return Unit
        }

        @JvmStatic
        fun resetTipDismissState(cv: ExposeCallbackHandler, o: Any?): Any? {
            (o as Number).toInt()
            // The tip view reference is dropped first. dismissState then moves to DISABLE unless
            // it is already DISABLE or DISABLE_AND_CAN_ROLLBACK, so a rollback-capable disable is
            // not overwritten.
            val offlineTipManager = cv.captured as OfflineTipManager
            offlineTipManager.tipView = null
            if (offlineTipManager.dismissState != AutoDismissMode.DISABLE_AND_CAN_ROLLBACK && offlineTipManager.dismissState != AutoDismissMode.DISABLE) {
                offlineTipManager.dismissState = AutoDismissMode.DISABLE
            }
            return Unit
        }

        /**
         * Adds the option at index 0, using the text dgo from the captured Context and cached
         * lambda 175 as its action.
         */
        @JvmStatic
        fun addFirstOption(cv: ExposeCallbackHandler, o: Any?): Any? {
            val buttonListSection = o as ButtonListSection
            val context = cv.captured as Context
            buttonListSection.addOption(
                0,
                context.getString(
                    R.string.dgo
                ),
                LambdaHandler.getCached(175) as (SheetOption) -> Unit
            )
            return Unit
        }

        /**
         * Runs the captured no-argument function; o and the function's result are ignored.
         */
        @JvmStatic
        fun invokeCallback(cv: ExposeCallbackHandler, o: Any?): Any? {
            (cv.captured as kotlin.jvm.functions.Function0<*>).invoke()
            return Unit
        }

        /**
         * Sets the action button to size 3 and variant 2 and gives it the c_c text from the view
         * holder's resources. It then applies ViewUtils.updateButtonStyle and sets a click
         * listener built from ExposeClickListener id 201 with cv.
         */
        @JvmStatic
        fun configureButton(cv: ExposeCallbackHandler, o: Any?): Any? {
            val actionButton = o as ActionButton
            actionButton.setButtonSize(3)
            actionButton.setButtonVariant(2)
            actionButton.text = (cv.captured as SlidesImageViewHolder).context.resources.getString(
                R.string.c_c
            )
            ViewUtils.updateButtonStyle(actionButton, null)
            actionButton.setOnClickListener(ExposeClickListener(cv, 201))
            return Unit
        }

        /**
         * Fills an error event. The captured object is cast both to ErrorInfo for the code and to
         * ApiException for the description, so it must be both types. RESULT is set to "0" while
         * SUCCESS is set to "1".
         */
        @JvmStatic
        fun fillErrorEvent(cv: ExposeCallbackHandler, o: Any?): Any? {
            o as AdEventBuilder
            o.put(EventKeys.RESULT, "0")
            o.put(EventKeys.SUCCESS, "1")
            o.put(EventKeys.ERROR_CODE, (cv.captured as ErrorInfo).code)
            o.put(EventKeys.ERROR_MESSAGE, (cv.captured as ApiException).description)
            return Unit
        }

        @JvmStatic
        fun fillAwemeEvent(cv: ExposeCallbackHandler, o: Any?): Any? {
            (o as AdEventBuilder).bindAweme(cv.captured as Aweme)
            return Unit
        }

        /**
         * Binds the aweme and sets MATCH_STATUS to NOT_MATCH_DATA.
         */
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

        /**
         * Reports the sizes of the inserter's watched, up and down id sets; a null set counts as
         * 0.
         */
        @JvmStatic
        fun fillSetSizes(cv: ExposeCallbackHandler, o: Any?): Any? {
            val adEventBuilder = o as AdEventBuilder
            adEventBuilder.put(
                EventKeys.VIEWED_COUNT,
                (cv.captured as InnerFeedAdInserter).watchAdAids?.size ?: 0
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

        /**
         * VIEWED_COUNT here is the size of the captured selection, or 0 when it is null.
         */
        @JvmStatic
        fun fillSelectionCount(cv: ExposeCallbackHandler, o: Any?): Any? {
            o as AdEventBuilder
            val sizes = cv.captured as SelectionCounts
            o.put(
                EventKeys.VIEWED_COUNT,
                sizes.selected?.size ?: 0
            )
            return Unit
        }

        /**
         * Binds the entered phone to the password fragment, then navigates to CHANGE_PASSWORD with
         * platform phone. Both keys are written into mArguments when it exists, or into a new
         * Bundle otherwise.
         */
        @JvmStatic
        fun onPasswordPageResult(cv: ExposeCallbackHandler, o: Any?): Any? {
            o as PageEvent
            val passwordFragment = cv.captured as PasswordFragment
            PhoneInfoBinder.bindPhone(passwordFragment, o.phone)
            val passwordFragment2 = cv.captured as PasswordFragment
            val arguments = passwordFragment2.mArguments
            var bundle = if (arguments != null) arguments else Bundle()
            bundle.putInt("next_page", AccountFlowPage.CHANGE_PASSWORD.value)
            bundle.putString("platform", "phone")
            passwordFragment2.navigateNext(bundle)
            return Unit
        }

        /**
         * Passes o to the captured one-argument function and returns its result unchanged.
         */
        @JvmStatic
        fun forwardInvoke(cv: ExposeCallbackHandler, o: Any?): Any? {
            return (cv.captured as kotlin.jvm.functions.Function1<Any?, Any?>).invoke(o)
        }

        /**
         * Closes the rating flow with feedback. The toast dph is shown unless
         * ConstantsHolder.DEFAULTS is enabled; an exception while reading the setting counts as
         * disabled, so the toast shows. Under configureRatingDialog (id 42), cv.captured is the 42
         * handler, one level above the RatingManager.
         */
        @JvmStatic
        fun submitRatingFeedback(cv: ExposeCallbackHandler, o: Any?): Any? {
            o as RatingDialog
            var defaultValue = false
            try {
                val settingKey = ConstantsHolder.DEFAULTS
                if (settingKey.isEnabled) {
                    defaultValue = true
                }
            } catch (e: Exception) {}
            if (!defaultValue) {
                ToastBuilder.makeText(
                    ((cv.captured as ExposeCallbackHandler).captured as RatingManager).context,
                    R.string.dph
                ).show()
            }

            // The tracker calls run in this order: the rating_feedback event, the enabled flag,
            // then sendAndFinish, all before the dialog is dismissed.
            val tracker = ((cv.captured as ExposeCallbackHandler).captured as RatingManager).tracker
            tracker.track("rating_feedback")
            tracker.settings.publishEnabledEvent(true)
            tracker.sendAndFinish()
            o.dialog.dismiss()
            return Unit
        }

        /**
         * Makes the rating dialog cancelable and routes its dismissal to handler 41, which wraps
         * cv.
         */
        @JvmStatic
        fun configureRatingDialog(cv: ExposeCallbackHandler, o: Any?): Any? {
            val dialogOptions = o as DialogOptions
            dialogOptions.setCancelable(true)
            dialogOptions.setOnDismiss(ExposeCallbackHandler(cv, 41))
            return Unit
        }

        /**
         * Records the submit event, marks it as published and stamps the current time in the
         * tracker's settings before sendSubmission.
         */
        @JvmStatic
        fun submitRating(cv: ExposeCallbackHandler, o: Any?): Any? {
            val tracker = ((cv.captured as ExposeCallbackHandler).captured as RatingManager).tracker
            tracker.track("rating_submit")
            tracker.settings.publishSubmittedEvent(true)
            tracker.settings.setEventTime(System.currentTimeMillis())
            tracker.sendSubmission()
            return Unit
        }

        @JvmStatic
        fun cancelRating(cv: ExposeCallbackHandler, o: Any?): Any? {
            ((cv.captured as ExposeCallbackHandler).captured as RatingManager).tracker.track("rating_cancel")
            return Unit
        }

        /**
         * Both options wrap cv. The plain option dhw runs submitRating (id 43) and the highlighted
         * option dhx runs cancelRating (id 44); each unwraps one level to reach the RatingManager.
         */
        @JvmStatic
        fun configureRatingButtons(cv: ExposeCallbackHandler, o: Any?): Any? {
            val ratingDialog = o as ButtonRowSection
            val exposeCallback = ExposeCallbackHandler(cv, 43)
            ratingDialog.addOption(R.string.dhw, exposeCallback as (SheetOption) -> Unit)
            val exposeCallback2 = ExposeCallbackHandler(cv, 44)
            ratingDialog.addHighlightedOption(R.string.dhx, exposeCallback2 as (SheetOption) -> Unit)
            return Unit
        }

        /**
         * Opens the app settings for the Activity one level below cv.captured, then logs
         * storage_authorization_pop_click with click_type open_settings.
         */
        @JvmStatic
        fun openStorageSettings(cv: ExposeCallbackHandler, o: Any?): Any? {
            ActivityFallbacks.openAppSettings(
                ((cv.captured as ExposeCallbackHandler).captured) as Activity
            )
            val map = LinkedHashMap<String, String>()
            map.put("click_type", "open_settings")
            EventTracker.logMap(
                "storage_authorization_pop_click",
                map
            )
            return Unit
        }

        /**
         * The plain option dhl runs openStorageSettings (id 46) wrapping cv, which is why that
         * body unwraps one level. The highlighted option dhk uses cached lambda 21.
         */
        @JvmStatic
        fun configureStorageButtons(cv: ExposeCallbackHandler, o: Any?): Any? {
            val ratingDialog = o as ButtonRowSection
            val exposeCallback = ExposeCallbackHandler(cv, 46)
            ratingDialog.addOption(R.string.dhl, exposeCallback as (SheetOption) -> Unit)
            val service3 = LambdaHandler.getCached(21) as (SheetOption) -> Unit
            ratingDialog.addHighlightedOption(R.string.dhk, service3)
            return Unit
        }

        /**
         * Copies the captured wrapper's request into the download builder: awemeId becomes the
         * url, tags the backup urls and path the file name, and the wrapper itself becomes the
         * listener. A null request gives an empty url, null backup urls and file name, and a new
         * DownloadExtra.
         */
        @JvmStatic
        fun fillPhotoDownloadRequest(cv: ExposeCallbackHandler, o: Any?): Any? {
            o as DownloadRequestBuilder
            val request = (cv.captured as PhotoDownloadWrapper).request
            o.url = request?.awemeId ?: ""
            o.backupUrls = request?.tags
            o.fileName = request?.path
            o.listener = cv.captured as PhotoDownloadWrapper
            o.extra = request?.stats ?: DownloadExtra()
            return Unit
        }

        /**
         * Same mapping as fillPhotoDownloadRequest, but reached through a CapturedRunnable whose
         * capturedTarget is the VideoDownloadTask; that task also becomes the listener.
         */
        @JvmStatic
        fun fillVideoDownloadRequest(cv: ExposeCallbackHandler, o: Any?): Any? {
            val builder = o as DownloadRequestBuilder
            val receiver = (cv.captured as CapturedRunnable).capturedTarget as VideoDownloadTask
            val request = receiver.request
            builder.url = request?.awemeId ?: ""
            builder.backupUrls = request?.tags
            builder.fileName = request?.path
            builder.listener = receiver
            builder.extra = request?.stats ?: DownloadExtra()
            return Unit
        }

        /**
         * Keeps the sheet open after the tap. It reports a link_phone_number login task with the
         * prompt's skippable flag (false when there is no setting), the show count and the last
         * show time, then starts phone binding with the current skippable state.
         */
        @JvmStatic
        fun onLinkPhoneClick(cv: ExposeCallbackHandler, o: Any?): Any? {
            o as SheetOption
            o.closeOnSelect = false
            val verificationManager = (cv.captured as ExposeCallbackHandler).captured as VerificationManager
            val sessionCallback = verificationManager.sessionCallback
            val entity = LoginSessionProvider.getSession().getBindPromptSetting()
            LoginTaskSubmitter.submitLoginTask(sessionCallback, entity?.skippable == true, "link_phone_number", LoginSessionProvider.getSession().showCount, LoginSessionProvider.getSession().lastShowTime)
            val skippable = BindPromptState.instance.isSkippable
            val sessionCallback2 = verificationManager.sessionCallback
            // enter_from is the tab the prompt was opened from, null when there is none.
            PhoneBindingLauncher.launchPhoneBinding(skippable, sessionCallback2?.value, "click_link_button", true, false)
            return Unit
        }

        /**
         * Reports a bridge failure by sending code -3 with "Catch msg: " plus the throwable's
         * message and an empty map to the captured MapListener. A throwable with no message yields
         * "Catch msg: null". Ids 50, 51, 53, 54, 56, 58, 60, 61, 65 and 66 share this body.
         */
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

        /**
         * Unlike its neighbours, this body sends code 0 and the prefix "catch msg = ".
         */
        @JvmStatic
        fun reportCatch52(cv: ExposeCallbackHandler, o: Any?): Any? {
            val methodInterface = cv.captured as MapListener
            val t = o as Throwable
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

        /**
         * Reports the failure to a SettingsCallback through onFailure, using the same "Catch msg:
         * " text, instead of sending a bridge response. Id 57 does the same.
         */
        @JvmStatic
        fun failCatch55(cv: ExposeCallbackHandler, o: Any?): Any? {
            val settingsCallback = cv.captured as SettingsCallback
            val t = o as Throwable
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

        /**
         * Forwards the result map as it is to the captured MapListener, with an empty message.
         */
        @JvmStatic
        fun reportMap59(cv: ExposeCallbackHandler, o: Any?): Any? {
            val map = o as Map<String, Any>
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

        /**
         * Forwards a sheet tap to the positive click listener of the dialog builder, which is the
         * target of the captured DbActionLambda. The listener gets which -1, which is
         * DialogInterface.BUTTON_POSITIVE. Nothing happens when no listener is set.
         */
        @JvmStatic
        fun invokePositive(cv: ExposeCallbackHandler, o: Any?): Any? {
            o as SheetOption
            val adLambda = cv.captured as DbActionLambda
            val dialogBuilder = adLambda.target as DialogBuilder
            val onClickListener = dialogBuilder.positiveClickListener
            if (onClickListener != null) {
                onClickListener.onClick(o.sheet, -1)
            }
            return Unit
        }

        /**
         * Same as invokePositive, but uses the negative listener and which -2, which is
         * DialogInterface.BUTTON_NEGATIVE.
         */
        @JvmStatic
        fun invokeNegative(cv: ExposeCallbackHandler, o: Any?): Any? {
            o as SheetOption
            val adLambda = cv.captured as DbActionLambda
            val dialogBuilder = adLambda.target as DialogBuilder
            var onClickListener = dialogBuilder.negativeClickListener
            if (onClickListener != null) {
                onClickListener.onClick(o.sheet, -2)
            }
            return Unit
        }

        /**
         * Calls the builder's cancel listener only while the dialog's dismissed field is null;
         * otherwise the cancel is ignored. Here the DialogBuilder is captured directly, not
         * through a DbActionLambda.
         */
        @JvmStatic
        fun onDialogCancel(cv: ExposeCallbackHandler, o: Any?): Any? {
            o as DialogBase<*>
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

        /**
         * Wraps the result, null included, under qrcode and sends it as a success. Id 68 is
         * identical.
         */
        @JvmStatic
        fun reportQr67(cv: ExposeCallbackHandler, o: Any?): Any? {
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

        /**
         * Sends code -5 with the full stack trace from Log.getStackTraceString, rather than only
         * the message.
         */
        @JvmStatic
        fun reportStackTrace69(cv: ExposeCallbackHandler, o: Any?): Any? {
            val t = o as Throwable
            BaseBridgeMethod.sendResponse(
                cv.captured as MapListener,
                -5,
                Log.getStackTraceString(t),
                LinkedHashMap()
            )
            return Unit
        }

        /**
         * Reports a not_now login task with the prompt setting's skippable flag (false when the
         * setting is absent) and the session's show count and last show time.
         */
        @JvmStatic
        fun onNotNowClick(cv: ExposeCallbackHandler, o: Any?): Any? {
            val verificationManager = (cv.captured as ExposeCallbackHandler).captured as VerificationManager
            val sessionCallback = verificationManager.sessionCallback
            val entity = LoginSessionProvider.getSession().getBindPromptSetting()
            LoginTaskSubmitter.submitLoginTask(sessionCallback, entity?.skippable == true, "not_now", LoginSessionProvider.getSession().showCount, LoginSessionProvider.getSession().lastShowTime)
            return Unit
        }

        /**
         * Builds the bind prompt's buttons. Index 0 uses the first button whose textType is
         * primary, or "" when there is none, and runs onLinkPhoneClick (id 5). Index 1 is added
         * only when the prompt is skippable; it uses the secondary text and runs onNotNowClick (id
         * 6). Both handlers wrap cv, so the VerificationManager is one level down.
         */
        @JvmStatic
        fun configureLoginButtons(cv: ExposeCallbackHandler, o: Any?): Any? {
            val listSection = o as ButtonListSection
            val task = BindPromptState.instance
            val primaryButton = task.entity?.buttons?.firstOrNull { button -> button.textType == "primary" }
            val primaryText = if (primaryButton != null) primaryButton.btnString else ""
            listSection.addOption(0, primaryText, ExposeCallbackHandler(cv, 5) as (SheetOption) -> Unit)
            val phoneTask = BindPromptState.instance
            if (phoneTask.isSkippable) {
                val secondaryButton = phoneTask.entity?.buttons?.firstOrNull { button -> button.textType == "secondary" }
                val secondaryText = if (secondaryButton != null) secondaryButton.btnString else ""
                listSection.addOption(1, secondaryText, ExposeCallbackHandler(cv, 6) as (SheetOption) -> Unit)
            }
            return Unit
        }

    // This file shows one part of the class ExposeCallbackHandler. This part holds the lambda bodies
    // that report results to bridges, publish comments, drive dialogs and animations,
    // and run the cached-video, contact and download queries. It uses these members declared elsewhere:
    // constructor ExposeCallbackHandler(o: Any?, i: Int)
    // override fun invoke(o: Any?): Any?
        fun invoke70(cv: ExposeCallbackHandler, o: Any?): Any {
            // Sends success with an empty map and an empty message, the same as id 72.
            BaseBridgeMethod2.sendResult(cv.captured as MapListener, LinkedHashMap<String, Any>(), "")
            return Unit
        }

        /**
         * Sends failure with code -5 and the full stack trace. Ids 74, 75, 76 and 78 use the same
         * body.
         */
        fun invoke71(cv: ExposeCallbackHandler, o: Any?): Any {
            val e = o as Throwable
            BaseBridgeMethod2.sendResponse(cv.captured as MapListener, -5, Log.getStackTraceString(e), LinkedHashMap<String, Any>())
            return Unit
        }

        fun invoke72(cv: ExposeCallbackHandler, o: Any?): Any {
            BaseBridgeMethod2.sendResult(cv.captured as MapListener, LinkedHashMap<String, Any>(), "")
            return Unit
        }

        /**
         * Serializes the list through AwemeDisplayJson.toJsonArray and sends it under videos.
         */
        fun invoke73(cv: ExposeCallbackHandler, o: Any?): Any {
            val list = o as List<AwemeDisplayData>
            val callback = cv.captured as MapListener
            val map: MutableMap<String, Any> = LinkedHashMap()
            map.put("videos", AwemeDisplayJson.toJsonArray(list))
            BaseBridgeMethod2.sendResult(callback, map, "")
            return Unit
        }

        fun invoke74(cv: ExposeCallbackHandler, o: Any?): Any {
            val e = o as Throwable
            BaseBridgeMethod2.sendResponse(cv.captured as MapListener, -5, Log.getStackTraceString(e), LinkedHashMap<String, Any>())
            return Unit
        }

        fun invoke75(cv: ExposeCallbackHandler, o: Any?): Any {
            val e = o as Throwable
            BaseBridgeMethod2.sendResponse(cv.captured as MapListener, -5, Log.getStackTraceString(e), LinkedHashMap<String, Any>())
            return Unit
        }

        fun invoke76(cv: ExposeCallbackHandler, o: Any?): Any {
            val e = o as Throwable
            BaseBridgeMethod2.sendResponse(cv.captured as MapListener, -5, Log.getStackTraceString(e), LinkedHashMap<String, Any>())
            return Unit
        }

        fun invoke77(cv: ExposeCallbackHandler, o: Any?): Any {
            @Suppress("UNCHECKED_CAST")
            val map = o as Map<String, Any>
            BaseBridgeMethod2.sendResult(cv.captured as MapListener, map, "")
            return Unit
        }

        fun invoke78(cv: ExposeCallbackHandler, o: Any?): Any {
            val e = o as Throwable
            BaseBridgeMethod2.sendResponse(cv.captured as MapListener, -5, Log.getStackTraceString(e), LinkedHashMap<String, Any>())
            return Unit
        }

        fun invoke79(cv: ExposeCallbackHandler, o: Any?): Any {
            // Finds the comment input controller for the item's context and points its reply at
            // the comment's cid and replyId; with no controller, nothing changes. When invoke80
            // creates this handler as id 79, the CommentItemContext is one level below
            // cv.captured.
            val v = CommentPanelRegistry.getInputController(((cv.captured as ExposeCallbackHandler).captured as CommentItemContext).context)
            if (v != null) {
                v.setReplyTo(((cv.captured as ExposeCallbackHandler).captured as CommentItemContext).comment.cid,
                    ((cv.captured as ExposeCallbackHandler).captured as CommentItemContext).comment.replyId)
            }
            return Unit
        }

        /**
         * Starts verification in this order: progress is reset, isVerifying is set and
         * ACallableS4S0100000_1 id 114 is queued with the session store. INBOX or ME is recorded
         * in LinkDialogChecker, a ShowRegPopUpTask is queued with skippable (false when there is
         * no prompt setting), the show count and the last show time, and errorCallback.onStart
         * runs last.
         */
        fun invoke8(cv: ExposeCallbackHandler, o: Any?): Any {
            val state = cv.captured as VerificationManager
            val handler = state.mainHandlerCallback
            val z = false
            ProgressReset.reset(handler)
            state.isVerifying = true
            val store: BindPromptStore = LoginSessionProvider.getSession()
            TaskExecutor.execute(ACallableS4S0100000_1(store, 114), ExecutorProvider.get(), null)
            val callback = state.sessionCallback
            if (callback != null) {
                when (callback) {
                    AccountCallback.INBOX -> LinkDialogChecker.inboxShown = true
                    AccountCallback.ME -> LinkDialogChecker.meShown = true
                    else -> {}
                }
            }
            val loginSource = state.sessionCallback
            val entity = LoginSessionProvider.getSession().getBindPromptSetting()
            val skippable = if (entity != null) entity.skippable else z
            val showCount = LoginSessionProvider.getSession().showCount
            val lastShowTime = LoginSessionProvider.getSession().lastShowTime
            TaskExecutor.execute(ShowRegPopUpTask(loginSource, skippable, showCount, lastShowTime), AppEventLogger.getExecutor(), null)
            val errorCallback = state.errorCallback
            if (errorCallback != null) {
                errorCallback.onStart()
            }
            return Unit
        }

        fun invoke80(cv: ExposeCallbackHandler, o: Any?): Any {
            val builder = o as ButtonRowSection
            // The plain option cpc runs id 79 wrapping cv, and the highlighted option cpb uses
            // entry 30 of LazyTable.
            builder.addOption(com.zhiliaoapp.musically.tg.R.string.cpc, ExposeCallbackHandler(cv, 79)::invoke)
            builder.addHighlightedOption(com.zhiliaoapp.musically.tg.R.string.cpb, LazyTable.getArray(30)::invoke)
            return Unit
        }

        /**
         * Confirms through the callback's second argument, then queues ACallableS4S0100000_1 id 26
         * with cv on ExecutorProvider's executor.
         */
        fun invoke81(cv: ExposeCallbackHandler, o: Any?): Any {
            ((cv.captured as AnchorLoadCallback).secondArg as CommentDialogCallback).onConfirm()
            TaskExecutor.execute(ACallableS4S0100000_1(cv, 26), ExecutorProvider.get(), null)
            return Unit
        }

        /**
         * Syncs a follow status into the current aweme's author. followStatus is copied only when
         * the user ids match, and in that case comment permission is rechecked whether or not the
         * status changed.
         */
        fun invoke82(cv: ExposeCallbackHandler, o: Any?): Any {
            val status = o as FollowStatus
            val aweme = (cv.captured as CommentPanelFragment).currentAweme
            if (aweme != null) {
                val author = aweme.author
                if (author != null && author.uid == status.userId) {
                    if (author.followStatus != status.followStatus) {
                        author.followStatus = status.followStatus
                    }
                    (cv.captured as CommentPanelFragment).commentDataManager.checkCommentPermission(aweme)
                }
            }
            return Unit
        }

        /**
         * False closes the panel. True counts comment rows and passes the count to the ad comment
         * header, if one exists.
         */
        fun invoke83(cv: ExposeCallbackHandler, o: Any?): Any {
            if (!(o as Boolean)) {
                (cv.captured as CommentPanelFragment).closePanel()
            } else {
                val d = (cv.captured as CommentPanelFragment).adCommentHeader
                if (d != null) {
                    val w = (cv.captured as CommentPanelFragment).commentInputBar
                    val childCount = w.commentRecyclerView.childCount
                    // Counts the visible positions whose view type is an ad comment or a comment item.
                    var i = 0
                    // Positions 0 until childCount are treated as adapter positions and counted
                    // when their view type equals the hash of the AdCommentItem or CommentItem
                    // ClassRef. With four children typed ad, other, comment and comment, i ends at
                    // 3. An adapter that is null or empty adds nothing to the count.
                    for (i1 in 0 until childCount) {
                        val eo = w.commentRecyclerView.adapter
                        if (eo != null && eo.itemCount > 0) {
                            val eo1 = w.commentRecyclerView.adapter
                            if (eo1 == null || eo1.getItemViewType(i1) != ClassRef<AdCommentItem>(AdCommentItem::class.java).hashCode()) {
                                val eo2 = w.commentRecyclerView.adapter
                                if (eo2 == null || eo2.getItemViewType(i1) != ClassRef<CommentItem>(CommentItem::class.java).hashCode()) {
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

        /**
         * Publishes the comment using the given context and the task's params, commentId and
         * replyId.
         */
        fun invoke84(cv: ExposeCallbackHandler, o: Any?): Any {
            val context = o as Context
            val task = (cv.captured as CreationCallback).owner as PublishCommentTask
            task.presenter.onPublish(context, task.params, task.commentId, task.replyId)
            return Unit
        }

        /**
         * Returns a new comment item in which the captured translation info replaces the old one;
         * comment, digg, extra and subItems are carried over.
         */
        fun invoke85(cv: ExposeCallbackHandler, o: Any?): Any? {
            val f = o as CommentItem
            val translator = cv.captured as CommentTranslateInfo
            return CommentItem.of(f.comment, f.digg, translator, f.extra, f.subItems)
        }

        /**
         * Fades in: the alpha follows animatedFraction, so a fraction of 0.25 gives 0.25. Id 87
         * fades out with 1 - fraction, so the same fraction gives 0.75.
         */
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

        /**
         * Reads the field's value as a Triple and returns its third element; id 89 returns the
         * first.
         */
        fun invoke88(cv: ExposeCallbackHandler, o: Any?): Any? {
            return ((cv.captured as TypedField<*>).getFieldValue() as kotlin.Triple<*, *, *>).third
        }

        fun invoke89(cv: ExposeCallbackHandler, o: Any?): Any? {
            return ((cv.captured as TypedField<*>).getFieldValue() as kotlin.Triple<*, *, *>).first
        }

        /**
         * Undoes invoke8: it resets progress, clears isVerifying and the session, and calls
         * errorCallback.onReset when a callback is set.
         */
        fun invoke9(cv: ExposeCallbackHandler, o: Any?): Any {
            val state = cv.captured as VerificationManager
            ProgressReset.reset(state.mainHandlerCallback)
            state.isVerifying = false
            state.session = null
            val errorCallback = state.errorCallback
            if (errorCallback != null) {
                errorCallback.onReset()
            }
            return Unit
        }

        /**
         * Returns the captured object, so the handler acts as a constant supplier.
         */
        fun invoke90(cv: ExposeCallbackHandler, o: Any?): Any? {
            return cv.captured
        }

        /**
         * Logs landing_deeplink_success for true and landing_deeplink_failed for false. The event
         * is tagged with the ad's id, logExtra and extra value, and carries refer from the log
         * info.
         */
        fun invoke91(cv: ExposeCallbackHandler, o: Any?): Any {
            val booleanValue = o as Boolean
            val result = cv.captured as CallbackResult
            val ev = AdLogEventFactory.create(
                result.logInfo.tag,
                if (booleanValue) "landing_deeplink_success" else "landing_deeplink_failed",
                result.ad.id.toString(),
                result.ad.logExtra,
                result.ad.extraValue.toString())
            ev.addParam("refer", result.logInfo.refer)
            ev.send()
            return Unit
        }

        /**
         * Runs the onClick of the style of the AppealDialogViewState held one level down; invoke93
         * creates this handler as id 92.
         */
        fun invoke92(cv: ExposeCallbackHandler, o: Any?): Any {
            ((cv.captured as ExposeCallbackHandler).captured as AppealDialogViewState).style.onClick()
            return Unit
        }

        /**
         * Makes the dialog non-cancelable and routes clicks to id 92, which wraps cv.
         */
        fun invoke93(cv: ExposeCallbackHandler, o: Any?): Any {
            val options = o as DialogOptions
            options.setCancelable(false)
            options.setOnClick(ExposeCallbackHandler(cv, 92))
            return Unit
        }

        fun invoke94(cv: ExposeCallbackHandler, o: Any?): Any {
            (cv.captured as PolicyBodyView).animateHide()
            return Unit
        }

        /**
         * Runs the first callback before logging click_public_notice with the user id, the region
         * code and click_type post_now.
         */
        fun invoke95(cv: ExposeCallbackHandler, o: Any?): Any {
            ((cv.captured as AnchorLoadCallback).firstArg as Function0<*>).invoke()
            val y = EventParams()
            y.put("user_id", PrivacyPolicyHelper.getAccountService().getUserId())
            y.put("region_code", RegionHelper.getRegionCode())
            y.put("click_type", "post_now")
            AppEventLogger.logMap("click_public_notice", y.params)
            return Unit
        }

        /**
         * Accepts the privacy policy for the captured Activity and logs
         * account_privacy_show_notify.
         */
        fun invoke96(cv: ExposeCallbackHandler, o: Any?): Any {
            PrivacyPolicyHelper.acceptPrivacyPolicy2(cv.captured as Activity)
            AppEventLogger.onEventV3("account_privacy_show_notify")
            return Unit
        }

        /**
         * The flag is set to true before the second callback runs, so that callback reads true.
         */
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

    /**
     * Routes the id to its body. Kotlin's when takes the first matching branch, so ids 214, 215,
     * 216, 217 and 219, listed before the range 181..275, are handled here and never reach
     * asAction. Ids that match no branch, such as 3, 4 or 278, fall through to return null.
     */
    override fun invoke(o: Any?): Any? {
        when (this.id) {
            141 -> return setMusicTrimArguments(this, o)
            142 -> return setEditTcmArguments(this, o)
            // Id 143 registers the route whose argument setter is id 142.
            143 -> return registerEditTcmPage(this, o, 142)
            144 -> return onMusicSelected(this, o)
            145 -> return setTcmDialogArguments(this, o)
            146 -> return registerTcmPage(this, o)
            147 -> return dismissAndRunCallback(this, o)
            148 -> return dismissAndRestoreRecording(this, o)
            149 -> return addDialogOptions(this, o)
            15 -> return onEmailChecked(this, o)
            150 -> return buildUserItemState(this, o)
            151 -> return onUserItemSelected(this, o)
            152 -> return onCoverSaveRequested(this, o)
            153 -> return onCoverFrameReady(this, o)
            154 -> return clearCoverPathsFromTask(this, o)
            155 -> return applySavedCoverPath(this, o)
            156 -> return clearCoverPaths(this, o)
            157 -> return onFrameExtractRequested(this, o)
            158 -> return updateSelectedIndex(this, o)
            159 -> return loadPreviewImage(this, o)
            16 -> return onSmsCodeVerified(this, o)
            160 -> return addPreviewEventParams(this, o)
            161 -> return onTcmStateChanged(this, o)
            162 -> return onCoverChosen(this, o)
            163 -> return onPublishObjectChanged(this, o)
            164 -> return onCoverUpdated(this, o)
            165 -> return onUserItemChanged(this, o)
            166 -> return updateDoneButton(this, o)
            167 -> return onLoginStateChecked(this, o)
            168 -> return setCoverPageArguments(this, o)
            169 -> return registerPublishCoverPage(this, o)
            17 -> return openPhonePasswordReset(this, o)
            170 -> return setLaunchTimeArguments(this, o)
            171 -> return onLoginFlagsReceived(this, o)
            172 -> return onPrepared(this, o)
            173 -> return createPublishLogicPresenter(this, o)
            174 -> return registerPreviewDependencies(this, o)
            175 -> return createPublishFriendsPresenter(this, o)
            176 -> return createPublishCoverPresenter(this, o)
            177 -> return createPublishMainPresenter(this, o)
            178 -> return providePageConfig(this, o)
            179 -> return provideSaveDeviceManager(this, o)
            18 -> return openEmailPasswordReset(this, o)
            180 -> return registerPublishDependencies(this, o)
            // Id 214 registers the same kind of route with setter id 217, which reads an
            // EditorFragment instead of a DraftEditor.
            214 -> return registerEditTcmPage(this, o, 217)
            // Both ids end the crop page's transition.
            215, 216 -> return endCropTransition(this, o)
            // VideoEditorController's photo pager selected a page: the preview's selected index
            // follows it.
            219 -> {
                (captured as VideoEditorController).previewVM.selectedIndexData.value = o as Int
                return Unit
            }
            217 -> return setEditorTcmArguments(this, o)
            5 -> return onLinkPhoneClick(this, o)
            6 -> return onNotNowClick(this, o)
            7 -> return configureLoginButtons(this, o)
            8 -> return invoke8(this, o)
            9 -> return invoke9(this, o)
            34 -> return fillAwemeEvent(this, o)
            35 -> return fillMatchEvent(this, o)
            36 -> return fillAwemeOnly(this, o)
            37 -> return fillSetSizes(this, o)
            38 -> return fillSelectionCount(this, o)
            39 -> return onPasswordPageResult(this, o)
            40 -> return forwardInvoke(this, o)
            41 -> return submitRatingFeedback(this, o)
            42 -> return configureRatingDialog(this, o)
            43 -> return submitRating(this, o)
            44 -> return cancelRating(this, o)
            45 -> return configureRatingButtons(this, o)
            46 -> return openStorageSettings(this, o)
            47 -> return configureStorageButtons(this, o)
            48 -> return fillPhotoDownloadRequest(this, o)
            49 -> return fillVideoDownloadRequest(this, o)
            50 -> return reportCatch50(this, o)
            51 -> return reportCatch51(this, o)
            52 -> return reportCatch52(this, o)
            53 -> return reportCatch53(this, o)
            54 -> return reportCatch54(this, o)
            55 -> return failCatch55(this, o)
            56 -> return reportCatch56(this, o)
            57 -> return failCatch57(this, o)
            58 -> return reportCatch58(this, o)
            59 -> return reportMap59(this, o)
            60 -> return reportCatch60(this, o)
            61 -> return reportCatch61(this, o)
            62 -> return invokePositive(this, o)
            63 -> return invokeNegative(this, o)
            64 -> return onDialogCancel(this, o)
            65 -> return reportCatch65(this, o)
            66 -> return reportCatch66(this, o)
            67 -> return reportQr67(this, o)
            68 -> return reportQr68(this, o)
            69 -> return reportStackTrace69(this, o)
            70 -> return invoke70(this, o)
            71 -> return invoke71(this, o)
            72 -> return invoke72(this, o)
            73 -> return invoke73(this, o)
            74 -> return invoke74(this, o)
            75 -> return invoke75(this, o)
            76 -> return invoke76(this, o)
            77 -> return invoke77(this, o)
            78 -> return invoke78(this, o)
            79 -> return invoke79(this, o)
            80 -> return invoke80(this, o)
            81 -> return invoke81(this, o)
            82 -> return invoke82(this, o)
            83 -> return invoke83(this, o)
            84 -> return invoke84(this, o)
            85 -> return invoke85(this, o)
            86 -> return invoke86(this, o)
            87 -> return invoke87(this, o)
            88 -> return invoke88(this, o)
            89 -> return invoke89(this, o)
            90 -> return invoke90(this, o)
            91 -> return invoke91(this, o)
            92 -> return invoke92(this, o)
            93 -> return invoke93(this, o)
            94 -> return invoke94(this, o)
            95 -> return invoke95(this, o)
            96 -> return invoke96(this, o)
            97 -> return invoke97(this, o)
            98 -> return invoke98(this, o)
            99 -> return invoke99(this, o)
            // Ids 31 to 33 and 300 to 330 run in invokeInline, which returns Unit unless the
            // branch returns a value of its own.
            31, 32, 33, in 300..330 -> return invokeInline(o)
            // The other ids of this merged lambda have their bodies in ActionBindingHandler.
            0, 1, 2, in 10..14, in 19..30, in 100..140, in 181..275 -> return asAction().invoke(o)
            // Ids 276 to 299 have their bodies in X.ExposeCallbackHandler.
            276 -> return X.ExposeCallbackHandler.onCancelOptionClick(toX(), o)
            277 -> return X.ExposeCallbackHandler.onConfirmOptionClick(toX(), o)
            280 -> return X.ExposeCallbackHandler.insertAwemeRead(toX(), o)
            281 -> return X.ExposeCallbackHandler.insertFriendsRedDotRead(toX(), o)
            282 -> return X.ExposeCallbackHandler.insertFriendsUnread(toX(), o)
            283 -> return X.ExposeCallbackHandler.replaceFriendsUnread(toX(), o)
            285 -> return X.ExposeCallbackHandler.countDownLatch(toX(), o)
            288 -> return X.ExposeCallbackHandler.loadLanguageBuffer(toX(), o)
            290 -> return X.ExposeCallbackHandler.deleteContactTimeRange(toX(), o)
            291 -> return X.ExposeCallbackHandler.insertContactTimeRange(toX(), o)
            292 -> return X.ExposeCallbackHandler.saveContacts(toX(), o)
            293 -> return X.ExposeCallbackHandler.queryContactCount(toX(), o)
            294 -> return X.ExposeCallbackHandler.updateContactsFromJs(toX(), o)
            295 -> return X.ExposeCallbackHandler.deleteConversations(toX(), o)
            296 -> return X.ExposeCallbackHandler.deleteConversationsWithMessages(toX(), o)
            297 -> return X.ExposeCallbackHandler.deleteMessages(toX(), o)
        }
        return null
    }

    /**
     * This handler as an ActionBindingHandler of the same id, with every handler in its captured
     * chain turned the same way, so the casts of ActionBindingHandler's bodies hold.
     */
    private fun toX(): X.ExposeCallbackHandler = this as? X.ExposeCallbackHandler ?: X.ExposeCallbackHandler(captured, id)

    /**
     * Converts this handler into an ActionBindingHandler with the same id, converting the captured
     * value recursively. A nested ExposeCallbackHandler becomes an ActionBindingHandler, a nested
     * ActionBindingHandler is rebuilt through asExpose().asAction(), and any other value is kept.
     * This way, the bodies' multi-level casts find ActionBindingHandler at every wrapper level.
     * Each call builds a new chain.
     */
    fun asAction(): ActionBindingHandler = ActionBindingHandler(when (val c = captured) {
        is ExposeCallbackHandler -> c.asAction()
        is ActionBindingHandler -> c.asExpose().asAction()
        else -> c
    }, id)

    /**
     * Alias of captured used by invokeInline; reads and writes go straight to that field.
     */
    var capturedX: Any?
        get() = captured
        set(value) { captured = value }

    /**
     * Bodies for ids 31 to 33 and 300 to 330. Most reach the final return Unit; 316 to 318 return
     * the card they received, and 330 returns true.
     */
    private fun invokeInline(p1: Any?): Any {
        when (id) {
            // A "more" tap expands the channel list: the last entry is removed, the hidden
            // channels are appended and the changed range is notified. With 4 channels and 3
            // hidden, start is 3, the list grows to 6 and items 3 to 5 are notified. The list
            // needs at least one channel. Any other channel, including null, goes to the listener.
            300 -> {
                val channel = p1 as String?

                if (channel == "more") {
                    val panel = capturedX as LoginChannelView
                    val start = panel.channels.size - 1

                    panel.channels.removeAt(start)
                    panel.channels.addAll(panel.hiddenChannels)

                    val adapter = (panel.findCachedView(R.id.cmp) as RecyclerView).adapter
                    adapter?.notifyItemRangeChanged(start, panel.channels.size - start)

                } else {
                    (capturedX as LoginChannelView).listener?.onPanelResult(channel)
                }
            }
            // Marks login unavailable on the dialog one level below capturedX, then logs the click
            // on the skippable pop-up.
            301 -> {
                ((capturedX as ExposeCallbackHandler).capturedX as AbstractLoginDialog).onLoginUnavailable()

                val params = JSONObject()
                params.put("enter_from", EnterFromConstants.enterFrom)
                params.put("pop_up_type", "skippable")
                params.put("click_type", "link_phone_number")
                AppLogEventTracker.logEventV3("click_lognotify_mobile_reg_pop_up", params)
            }
            // Option 0 (ecp) runs id 301 wrapping this handler, which is why 301 unwraps one
            // level. Option 1 (ecq) uses PanelDispatcher 19.
            302 -> {
                val section = p1 as ButtonListSection
                val linkHandler = ExposeCallbackHandler(this, 301)
                section.addOption(0, section.context.getText(R.string.ecp), linkHandler as (SheetOption) -> Unit)

                val skipHandler = PanelDispatcher(19) as (SheetOption) -> Unit
                section.addOption(1, section.context.getText(R.string.ecq), skipHandler)
            }
            // Hands the builder's target and index to the owner's onItemAction.
            303 -> {
                val builder = capturedX as DialogButtonsBuilder
                builder.owner.onItemAction.invoke(builder.target, builder.index)
            }
            // A user with bound accounts sees the login notice. Otherwise the content view is
            // shown and, when a login view model exists, a one-click login request is sent. The
            // callback is then added to pendingTasks. The aweme click is reported whether or not a
            // view model exists.
            304 -> {
                val auth = p1 as UserAccountInfo

                if (BindChecker.hasBinds(auth.bindNames)) {
                    val fragment = capturedX as SaveLoginDialog
                    fragment.showLoginNotify(fragment.activity, auth.bindNames)
                } else {
                    (capturedX as SaveLoginDialog).showContentView()

                    val viewModel = (capturedX as SaveLoginDialog).loginViewModel
                    val aweme: Aweme? = null
                    if (viewModel != null) {
                        val callback = OneLoginCallback(viewModel, auth)
                        val userApi = viewModel.getUserApi()
                        val fullName = auth.fullName
                        val nickName = auth.nickname
                        val stored = LoaderFactory.createLoader(AppEnvironmentHolder.application, "").getParam("last_login_platform")
                        // A stored value that isn't a String becomes null here, which maps to user
                        // type 0.
                        val platform = stored as? String

                        // User type sent with the login request, derived from the last login platform
                        val userType = when (platform) {
                            "phone", "sms_verification" -> 1
                            "google", "twitter", "vk", "facebook" -> 2
                            "username" -> 3
                            "email" -> 4
                            else -> 0
                        }

                        // With last_login_platform "email", the request carries user type 4;
                        // "facebook" gives 2, and an unknown platform gives 0.
                        userApi.login(
                            fullName,
                            nickName,
                            userType,
                            auth.uid,
                            auth.bindNames,
                            callback
                        )
                        viewModel.pendingTasks.add(callback)
                    }

                    // The reported aweme comes from getViewModel() when it is present and is null
                    // otherwise. The method is tagged "one_login_" plus the dialog's platform.
                    val currentViewModel = (capturedX as SaveLoginDialog).getViewModel()
                    LoginEventSender.reportAwemeClick(if (currentViewModel != null) currentViewModel.aweme else aweme,
                        false,
                        "one_login_" + (capturedX as SaveLoginDialog).platform,
                        capturedX as SaveLoginDialog,
                        false,
                        false)
                }
            }
            // Binds the listener, null included, to the captured holder; a null holder skips the
            // call.
            305 -> {
                val listener = p1 as ActionListener?
                (capturedX as ActionListenerHolder?)?.bind(listener)
            }
            // Copies the captured aweme's digg count and userDigg into the received aweme; the
            // count is skipped when the received aweme has no statistics. It then logs LIKE as
            // TRUE only when userDigg is 1.
            306 -> {
                val aid = p1 as Aweme
                val statistics: AwemeStatistics? = aid.statistics
                if (statistics != null) {
                    statistics.diggCount = (capturedX as Aweme).statistics.diggCount
                }
                aid.userDigg = (capturedX as Aweme).userDigg

                UserActionTracker.logAction(aid.aid, null, UserActionType.LIKE, if (aid.userDigg == 1) TriStateFlag.TRUE else TriStateFlag.FALSE)
            }
            // Attaches the captured repost data, which may be null, to the aweme.
            307 -> {
                (p1 as Aweme).awemeRepostData = capturedX as AwemeRepostData?
            }
            // RESUME resumes and PAUSE pauses the current feed player, and other states are
            // ignored. The comparison is by identity, so only those enum instances match.
            308 -> {
                if (p1 === ConsentLifecycleState.RESUME) {
                    (capturedX as FeedPlayerHost).resumeCurrentPlayer()
                } else if (p1 === ConsentLifecycleState.PAUSE) {
                    (capturedX as FeedPlayerHost).pauseCurrentPlayer()
                }
            }
            // Adds the listener, null included, to the player host's list.
            309 -> {
                val listener2 = p1 as ActionListener?
                (capturedX as FeedPlayerHost).actionListeners.add(listener2)
            }
            // Finishes the activity of the owner fragment; a fragment with no activity leaves
            // nothing to finish.
            31 -> {
                val activity = ((capturedX as CreationCallback).owner as Fragment).activity
                activity?.finish()
            }
            310 -> {
                // The lock posted by FeedPageChangeListener.onPageScrollStateChanged; holders
                // attached meanwhile get the same lock there through setLocked.
                (p1 as VideoViewHolder).setLocked((capturedX as VisibilityRunnable).visible)
            }
            // Reacts to tab switches that leave HOME: USER opens the profile target and
            // NOTIFICATION opens the inbox target. A missing toTab or lastTab throws Exception
            // with an empty message before anything else is checked. Switches to CREATION,
            // switches from other tabs, or cases with no current activity are ignored.
            311 -> {
                val event = p1 as PopupTriggerScene
                val bundle: BaseBundle? = event.extras
                val toTab = bundle?.getString("toTab") ?: throw Exception("")
                val lastBundle: BaseBundle? = event.extras
                val lastTab = lastBundle?.getString("lastTab") ?: throw Exception("")
                val currentActivity = ActivityTracker.instance.currentActivity
                if (currentActivity != null && "HOME" == lastTab && "CREATION" != toTab) {
                    when (toTab) {
                        "USER" -> (capturedX as TabSwitchHandler).handle(currentActivity, TabSwitchHandler.buildTarget(currentActivity, "profile"), event)
                        "NOTIFICATION" -> (capturedX as TabSwitchHandler).handle(currentActivity, TabSwitchHandler.buildTarget(currentActivity, "inbox"), event)
                    }
                }
            }
            // A null aweme shows the eik toast and reports an error, but only when the fragment
            // has an activity. Otherwise the aweme is inserted into the feed and the fragment's
            // feed key value is logged.
            312 -> {
                val aweme: Aweme? = p1 as Aweme?

                if (aweme == null) {
                    val activity = (capturedX as FeedFragment).activity
                    if (activity != null) {
                        val toastBuilder = AnchoredPopupToastBuilder(activity)
                        toastBuilder.setTextRes(R.string.eik)
                        toastBuilder.show()

                        (capturedX as FeedFragment).tracker().reportError(null)
                    }
                } else {
                    val fragment = capturedX as FeedFragment
                    val currentItems: Collection<*>? = fragment.feedAdapter.items
                    // When the feed is empty, the aweme becomes the first item of the list
                    // source's FeedItemList, or of a new FeedItemList when there is no source or
                    // no model. The model is stored back with loadState 1 and insert position 0 is
                    // recorded. onFeedDataLoaded then receives the source's items, with
                    // canLoadMore defaulting to true when there is no source.
                    if (currentItems?.isEmpty() ?: true) {
                        val viewModel = FeedFragment.presenterOf(fragment).listSource

                        var model: FeedItemList? = if (viewModel != null) viewModel.feedItemList as FeedItemList? else null
                        if (viewModel != null && model != null) {
                            if (model.items == null) {
                                model.items = ListUtils.mutableListOf(*arrayOf(aweme))
                            } else {
                                model.items.add(0, aweme)
                            }
                        } else {
                            model = FeedItemList()
                            model.items = ListUtils.mutableListOf(*arrayOf(aweme))
                        }

                        val dataSource = FeedFragment.presenterOf(fragment).listSource as ListDataSource<FeedRequestParams, Aweme, FeedItemList, HomeFeedViewModel>?
                        if (dataSource != null) {
                            dataSource.feedItemList = model
                            dataSource.loadState = 1
                        }

                        DeeplinkTracker.setInsertPosition(0)

                        val list = FeedFragment.presenterOf(fragment).listSource as ListDataSource<FeedRequestParams, Aweme, FeedItemList, HomeFeedViewModel>?
                        val newAwemes = list?.items
                        val source = FeedFragment.presenterOf(fragment).listSource as ListDataSource<FeedRequestParams, Aweme, FeedItemList, HomeFeedViewModel>?

                        fragment.onFeedDataLoaded(newAwemes, source?.canLoadMore() ?: true)
                    } else {
                        val feedItems: List<Aweme>? = fragment.feedAdapter.items
                        val currentSize = feedItems?.size ?: 0
                        val insertIndex = fragment.insertIndex

                        // When the feed is not empty, the aweme goes right after insertIndex,
                        // provided 0 <= insertIndex < size. With insertIndex 2 and 5 items, it
                        // lands at position 3 in the adapter and in scrollTracker. In the
                        // presenter's list it goes one past the index of adapter item 2. An index
                        // outside that range inserts nothing.
                        if (insertIndex >= 0 && currentSize > insertIndex) {
                            DeeplinkTracker.setInsertPosition(fragment.insertIndex + 1)
                            fragment.feedAdapter.add(fragment.insertIndex + 1, aweme)

                            val dataSource = FeedFragment.presenterOf(fragment).listSource as ListDataSource<FeedRequestParams, Aweme, FeedItemList, HomeFeedViewModel>?
                            var items: List<Aweme?>? = null
                            if (dataSource != null) {
                                items = dataSource.items
                            }

                            val targetItem = fragment.feedAdapter.get(fragment.insertIndex)
                            if (items != null) {
                                val index = items.indexOf(targetItem)

                                if (index != -1) {
                                    FeedFragment.presenterOf(fragment).addItem(aweme, index + 1)
                                }
                            }

                            fragment.scrollTracker.add(fragment.insertIndex + 1, true)
                        }
                    }

                    (capturedX as FeedFragment).tracker().logBundle((capturedX as FeedFragment).feedKeyValue())
                }
            }
            // True posts VideoHolderReplayRunnable id 244 to the item view, so it runs later from
            // the view's message queue; false resets the holder at once.
            313 -> {
                if (p1 as Boolean) {
                    (capturedX as VideoViewHolder).itemView.post(VideoHolderReplayRunnable(this, 244))
                } else {
                    (capturedX as VideoViewHolder).reset()
                }
            }
            // When hiddenByUser is false, the container is hidden; when it is true, the
            // container's top margin and its icon for the bound aweme are updated.
            314 -> {
                if (!(capturedX as AutoScrollPresenter).hiddenByUser) {
                    (capturedX as AutoScrollPresenter).container.setVisibility(View.GONE)
                } else {
                    (capturedX as AutoScrollPresenter).updateTopMargin()
                    val bar = capturedX as AutoScrollPresenter
                    bar.updateIcon(bar.boundAweme)
                }
            }
            // Acts only when FirstFrameLoad is enabled. The container is shown only when
            // hiddenByUser is set and the auto-scroll state is START; every other case hides it.
            315 -> {
                if (FirstFrameLoad.isEnabled()) {
                    if ((capturedX as AutoScrollPresenter).hiddenByUser) {
                        if (FirstFrameLoad.isEnabled()) {
                            if (AutoScrollState.AUTO_SCROLL_STATE_START === AutoScrollManager.state) {
                                (capturedX as AutoScrollPresenter).setContainerVisible(true)
                            } else {
                                (capturedX as AutoScrollPresenter).setContainerVisible(false)
                            }
                        }
                    } else {
                        (capturedX as AutoScrollPresenter).setContainerVisible(false)
                    }
                }
            }
            // Applies the first visitor whose matches accepts the card and then stops, so later
            // rules never see that card. The card itself is returned so calls can be chained.
            316 -> {
                val element = p1 as MetadataCard<TextExtraRange>

                val target = element.metadata as TextExtraRange?
                val struct: TextExtraStruct? = if (target != null) target.textExtra else null

                for (rule in capturedX as List<RichTextVisitor>) {
                    if (rule.matches(element)) {
                        // The match description is built but never used
                        StringBuilder("<").append(element.cardType).append("> match success -> ").append(rule).append(", ")
                            .append(struct?.start).append(", type:")
                            .append(struct?.type)
                        rule.apply(element)
                        break
                    }
                }

                return element
            }
            // Adds cards whose type equals the default flag tag to the captured list, and returns
            // the card.
            317 -> {
                val element = (p1 as MetadataCard<TextExtraRange>)
                if (element.cardType == MarkupDefaults.DEFAULT.flagTag()) {
                    (capturedX as MutableList<Any?>).add(element)
                }
                return element
            }
            // Sets the captured BooleanRef when a card has a nested group. Nothing here resets it,
            // so a single match leaves it true.
            318 -> {
                val element = (p1 as MetadataCard<TextExtraRange>)
                if (DescriptionUtils.hasNestedGroup(element)) {
                    (capturedX as BooleanRef).element = true
                }
                return element
            }
            // Any state other than STOP while the presenter is resumed schedules a delayed check
            // and stops auto play. STOP, or any state while not resumed, resets auto play.
            319 -> {
                if (p1 !== AutoScrollState.AUTO_SCROLL_STATE_STOP && (capturedX as PhotoModePresenter).isResumed) {
                    (capturedX as PhotoModePresenter).scheduleDelayedCheck()
                    (capturedX as PhotoModePresenter).stopAutoPlay()
                } else {
                    (capturedX as PhotoModePresenter).resetAutoPlay()
                }
            }
            // Runs the CreationCallback's input function.
            32 -> {
                ((capturedX as CreationCallback).input as Function0<*>).invoke()
            }
            // Toggles the like. It runs when shouldTriggerLike(null) is false or checkCanDigg
            // passes. The icon's selection is set to the opposite of liked, and a newly selected
            // icon pulses its scale 1 to 1.3 to 1 over 300 ms on both axes together.
            320 -> {
                val data = p1 as Map<*, *>?
                val button = capturedX as DiggViewHolder
                if (!button.shouldTriggerLike(null as Boolean?) || button.checkCanDigg()) {
                    button.diggIcon.setSelected(!button.liked)

                    if (button.diggIcon.isSelected) {
                        val animatorX = ObjectAnimator.ofFloat(button.diggIcon, "scaleX", 1f, 1.3f, 1f).setDuration(300)
                        val animatorY = ObjectAnimator.ofFloat(button.diggIcon, "scaleY", 1f, 1.3f, 1f).setDuration(300)

                        val set = AnimatorSet()
                        set.playTogether(animatorX, animatorY)
                        set.start()
                    }

                    // Liking requires liked to be false and userDigg to be 0; unliking requires
                    // liked to be true and userDigg to be non-zero. Any other combination changes
                    // nothing beyond the icon.
                    if (!button.liked && button.aweme.userDigg == 0) {
                        ShareStateHelper.handleAwemeEvent(ShareFlipTrigger.VideoDigg, button.aweme)

                        button.updateDiggState(true)

                        // The limited-digg path for a tap that is not a double tap. The aid is
                        // queued in pendingAids, userDigg is set to 1 and the cached digg count
                        // rises by one (for example 4 becomes 5) both in memory and in Keva,
                        // before recordDigg runs.
                        if (!button.doubleTapped && DiggLimiter.shouldShowLimit(button.aweme?.aid)) {
                            button.aweme?.let {
                                DiggLimiter.pendingAids.add(it.aid)

                                if (UnloginDiggMode.isEnabled()) {
                                    val aid = it.aid
                                    if (!aid.isNullOrEmpty()) {
                                        TaskExecutor.execute(ACallableS0S1000000_1(aid, 8))
                                    }
                                }

                                it.userDigg = 1
                                val count = DiggLimiter.getCachedDiggCount() + 1
                                DiggLimiter.diggCount = count
                                DiggLimiter.getKeva().storeInt(DiggLimiter.getDiggCountKey(), count)

                                DiggLimiter.recordDigg(it.aid)

                                // The first digg time is stored only under experiment value 1 and
                                // while the stored time is still -1; the stored value is the
                                // current time plus StartTime.timestamp.
                                if (FeedIntExp.getValue() == 1) {
                                    if (DiggLimiter.getFirstDiggTime() == -1L) {
                                        DiggLimiter.getKeva().storeLong("KEY_FIRST_DIGG_TIME", System.currentTimeMillis() + StartTime.timestamp)
                                    }
                                }

                                button.onEmptyDigg()

                                if (button.context is Activity) {
                                    val activity = button.context as Activity
                                    if (UnloginDiggMode.isEnabled()) {
                                        TaskExecutor.execute(UnloginDiggGuidanceCallable(activity, 91))
                                    }
                                }
                            }
                        }

                        // Logged-in users get DiggEventCallable id 11 with the data and the label,
                        // and a digg event with 1. The label is read from the SceneTextProvider,
                        // or is "" when there is none.
                        if (AccountManager.instance().hasUser()) {
                            val labelProvider = ObjectRef4<String>()
                            val txtView = button.getComponent(SceneTextProvider::class.java)

                            labelProvider.element = txtView?.getText(button.aweme.aid) ?: ""

                            TaskExecutor.execute(DiggEventCallable(this, data, labelProvider, 11), AppLogEventTracker.getExecutor(), null)
                            button.sendDiggEvent(button.aweme, 1)
                        }
                    } else if (button.liked && button.aweme.userDigg != 0) {
                        button.updateDiggState(false)

                        button.aweme?.let {
                            DiggLimiter.cancelDigg(it)
                            it.userDigg = 0
                            button.onEmptyDigg()
                        }

                        val labelProvider = ObjectRef4<String>()
                        val txtView = button.getComponent(SceneTextProvider::class.java)

                        labelProvider.element = txtView?.getText(button.aweme.aid) ?: ""

                        // Logged-out unlikes queue callable id 12. Logged-in unlikes send the 0
                        // digg event and then queue id 13. Ids 12 and 13 receive the label before
                        // the data, which is the reverse of id 11.
                        if (!AccountManager.instance().hasUser()) {
                            TaskExecutor.execute(DiggEventCallable(this, labelProvider, data, 12), AppLogEventTracker.getExecutor(), null)
                        } else {
                            button.sendDiggEvent(button.aweme, 0)

                            TaskExecutor.execute(DiggEventCallable(this, labelProvider, data, 13), AppLogEventTracker.getExecutor(), null)
                        }
                    }
                }
            }
            // Passes the Bluetooth result to the function two levels down, the one captured by the
            // id 322 handler that created this handler, then reports the bluetooth switch status.
            // Ids 323 and 325 do the same for location and wifi.
            321 -> {
                val granted: Boolean = p1 as Boolean

                ((capturedX as ExposeCallbackHandler).capturedX as Function1<Any?, Any?>).invoke(granted)

                NearbyStatusUtils.sendSwitchStatus("bluetooth", true, granted)
            }
            // Reports the nearby_connect pairing flag, then asks to enable Bluetooth, with id 321
            // wrapping this handler as the result callback. Ids 324 and 326 do the same for
            // location and wifi.
            322 -> {
                val activity: Activity? = p1 as Activity?

                NearbyStatusUtils.sendPairFlag("nearby_connect", "bluetooth", true)
                BluetoothChecker.requestEnable(activity, ExposeCallbackHandler(this, 321) as (Boolean) -> Unit)
            }
            323 -> {
                val granted: Boolean = p1 as Boolean

                ((capturedX as ExposeCallbackHandler).capturedX as Function1<Any?, Any?>).invoke(granted)

                NearbyStatusUtils.sendSwitchStatus("location", true, granted)
            }
            324 -> {
                val activity: Activity? = p1 as Activity?

                NearbyStatusUtils.sendPairFlag("nearby_connect", "location", true)
                LocationSupport.request(activity, ExposeCallbackHandler(this, 323))
            }
            325 -> {
                val granted: Boolean = p1 as Boolean

                ((capturedX as ExposeCallbackHandler).capturedX as Function1<Any?, Any?>).invoke(granted)

                NearbyStatusUtils.sendSwitchStatus("wifi", true, granted)
            }
            326 -> {
                val activity: Activity? = p1 as Activity?

                NearbyStatusUtils.sendPairFlag("nearby_connect", "wifi", true)
                ScanHost.checker.request(activity, ExposeCallbackHandler(this, 325))
            }
            // A true availability refreshes the transfer button, and false is ignored. Ids 328 and
            // 329 are identical.
            327 -> {
                val available: Boolean = p1 as Boolean
                if (available) {
                    (capturedX as NearbyTransferViewModel).updateButtonState()
                }
            }
            328 -> {
                val isAvailable: Boolean = p1 as Boolean
                if (isAvailable) {
                    (capturedX as NearbyTransferViewModel).updateButtonState()
                }
            }
            329 -> {
                val isAvailable: Boolean = p1 as Boolean
                if (isAvailable) {
                    (capturedX as NearbyTransferViewModel).updateButtonState()
                }
            }
            // Runs the no-argument function held one level below capturedX.
            33 -> {
                ((capturedX as ExposeCallbackHandler).captured as Function0<*>).invoke()
            }
            // Deletes the rows that match the captured query's table and where clause, with no
            // bound arguments, and returns true whatever number of rows was deleted.
            330 -> {
                val model: SQLiteDatabase = p1 as SQLiteDatabase
                model.delete((capturedX as DeleteQuery).table, (capturedX as DeleteQuery).where, null)
                return true
            }
        }
        return Unit
    }

    /**
     * Counts the im_contacts rows that match the captured ImContactQueryFilter, using a single
     * count() column. The list holds the count when the cursor has a first row, and stays empty
     * otherwise or when the cursor is null. The result is built with "0" and false, and use closes
     * the cursor.
     */
    fun countContacts(database: SQLiteDatabase): DbResult<Int> {
        val list = LinkedList<Int>()
        val cursor: Cursor? = database.query("im_contacts", arrayOf("count(" + UserColumn.COLUMN_UID.key + ")"),
            ImContactDao.buildWhereClause(captured as ImContactQueryFilter), null, null, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                list.add(it.getInt(0))
            }
        }
        return DbResultFactory.ofList(list, "0", false)
    }

    /**
     * Reads the offline video records for the captured OfflineQuery into a list in cursor order,
     * and wraps the list as a success with code 200, even when no rows matched.
     */
    fun queryDownloadedItems(database: SQLiteDatabase): OfflineResult<LinkedList<OfflineAwemeItem>> {
        val list = LinkedList<OfflineAwemeItem>()
        DownloadRecordDao.query(database, captured as OfflineQuery).use { cursor1 ->
            while (cursor1.moveToNext()) {
                // When needReadAwemeData is false, s stays null, so every item is built without
                // aweme data.
                val z = (captured as OfflineQuery).needReadAwemeData
                var s: String? = null
                val item = try {
                    val string = cursor1.getString(cursor1.getColumnIndexOrThrow(ColumnKey.COLUMNS_AWEME_ID.key))
                    // Rows with a null or empty aweme id are skipped.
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
                    // getColumnIndexOrThrow throws IllegalArgumentException when a column is
                    // missing, and that row is skipped instead of failing the whole query.
                    continue
                }
                list.add(item)
            }
            cursor1.close()
        }
        val result = OfflineResult<LinkedList<OfflineAwemeItem>>()
        result.success = true
        result.value = list
        result.code = 200
        return result
    }
}
