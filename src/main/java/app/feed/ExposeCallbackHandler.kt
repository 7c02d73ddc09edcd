package app.feed

import Y.ChangeObserver
import app.lambdas.ObjectCallable
import app.lambdas.ObjectStringCallable
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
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
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.profile.model.User
import com.zhiliaoapp.musically.tg.R
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function1

// One class for many callbacks: `id` selects the static handler that invoke runs,
// `captured` is the object that handler works on.
open class ExposeCallbackHandler(o: Any?, private val id: Int) : LambdaBase(1), Function1<Any?, Any?> {

    /**
     * Each handler casts this to the type it expects, so a wrong type throws ClassCastException
     * when invoked.
     */
    @JvmField
    var captured: Any? = o

    companion object {

        @JvmStatic
        fun setMusicTrimArguments(cv: ExposeCallbackHandler, o: Any?): Any? {
            val fragment = o as Fragment
            // The trim fields below are written on the result of copy().
            val segment: MusicSegmentInfo = (cv.captured as MusicTrimAction).musicSegment.copy()
            // A missing trimInfo is filled in first, so the `!!` on the next line cannot throw.
            if (segment.music.trimInfo == null) {
                segment.music.trimInfo = MusicTrimInfo(0, 7)
            }
            val trimInfo = segment.music.trimInfo!!
            // An inverted pair (trimIn greater than trimOut) keeps its stored values. Otherwise
            // the segment's start and end replace them, truncated by toInt: an end of 1500.9
            // becomes 1500.
            if (trimInfo.trimIn <= trimInfo.trimOut) {
                trimInfo.trimIn = segment.trimInfo().start.toInt()
                trimInfo.trimOut = segment.trimInfo().end.toInt()
            }
            // The player's current position, truncated to Int, becomes maxCutDuration before
            // clampTrim runs.
            segment.music.trimInfo!!.maxCutDuration = (cv.captured as MusicTrimAction).editor.playerModel().positionHolder.value().toInt()
            segment.clampTrim()
            fragment.arguments = MusicTrimArgsFactory.buildArgs(MusicTrimConfig(1, segment))
            return Unit
        }

        @JvmStatic
        fun setEditTcmArguments(cv: ExposeCallbackHandler, o: Any?): Any? {
            (o as Fragment).arguments = TcmArgsFactory.buildArgs(PublishContextFactory.buildTcmQuery(((cv.captured as ExposeCallbackHandler).captured as DraftEditor).editViewModel(), ((cv.captured as ExposeCallbackHandler).captured as DraftEditor).publishViewModel()))
            return Unit
        }

        @JvmStatic
        fun registerEditTcmPage(cv: ExposeCallbackHandler, o: Any?): Any? {
            (o as ActionBuilder).addAction(EditEffectsRoute.EditTcm.name, ExposeCallbackHandler(cv, 142))
            return Unit
        }

        @JvmStatic
        fun onMusicSelected(cv: ExposeCallbackHandler, o: Any?): Any? {
            // A null music is logged as "null" and still passed to setMusic.
            val music = o as AVMusic?
            MusicLog.info("MusicApi, " + "Edit, selected music callback, " + "music: " + (music?.musicId))
            ((cv.captured as ChangeObserver).target as MusicPickAction).musicViewModel().setMusic(music)
            return Unit
        }

        @JvmStatic
        fun setTcmDialogArguments(cv: ExposeCallbackHandler, o: Any?): Any? {
            (o as Fragment).arguments = ParamModel.create("EditTcmDialog", ((cv.captured as ExposeCallbackHandler).captured as TcmSchemaFragment).tcmQuery)
            return Unit
        }

        @JvmStatic
        fun registerTcmPage(cv: ExposeCallbackHandler, o: Any?): Any? {
            (o as ActionBuilder).addAction(TcmRoute.Tcm.name, ExposeCallbackHandler(cv, 145))
            return Unit
        }

        @JvmStatic
        fun dismissAndRunCallback(cv: ExposeCallbackHandler, o: Any?): Any? {
            (o as DialogHandle).dialog.dismiss()
            (cv.captured as DismissAction).callback.invoke()
            return Unit
        }

        @JvmStatic
        fun dismissAndRestoreRecording(cv: ExposeCallbackHandler, o: Any?): Any? {
            (o as DialogHandle).dialog.dismiss()
            val frag = (cv.captured as ExposeCallbackHandler).captured as VoiceOverFragment
            frag.restoreParams(frag.editParam)
            frag.restoreRecording(frag.recordingParam())
            // The volume is the recorded voice volume only when original sound is needed;
            // otherwise it is 0f. applyVolume is then given the stored value.
            frag.musicViewModel().segment.volume.value = if (frag.recordingParam().needOriginalSound) frag.recordingParam().voiceVolume else 0f
            frag.applyVolume(
                frag.originalVolume,
                frag.musicViewModel().segment.volume.value
            )
            TaskExecutor.submit(ObjectCallable(cv, 38))
            val recordingLive = frag.state().isRecordingLive
            // This posts (false, false) to isRecordingLive after the restore above.
            LiveDataUtils.post(recordingLive, Pair(false, false))
            return Unit
        }

        @JvmStatic
        fun addDialogOptions(cv: ExposeCallbackHandler, o: Any?): Any? {
            val builder = o as OptionDialogBuilder
            // The id-148 handler captures this handler, so dismissAndRestoreRecording reaches the
            // VoiceOverFragment through `captured.captured`.
            builder.addOption(R.string.cvr, ExposeCallbackHandler(cv, 148))
            builder.addHighlightedOption(R.string.cvs, SharedCallbacks.instance(66))
            return Unit
        }

        @JvmStatic
        fun onEmailChecked(cv: ExposeCallbackHandler, o: Any?): Any? {
            val result = o as ResultHandle
            // Without the R.id.bye view nothing happens here, including the tracking call.
            if ((cv.captured as LoginArgsHolder).findView(R.id.bye) != null) {
                val baseFragment: BaseFragment = cv.captured as LoginArgsHolder
                AccountHelper.recordInput(baseFragment, (baseFragment.findView(R.id.bye) as InputFieldView).value())
                ((cv.captured as LoginArgsHolder).findView(R.id.bye) as InputFieldView).value()
                if (result.value()) {
                    val fragment = cv.captured as LoginArgsHolder
                    // Existing arguments are reused so their keys survive; a new Bundle is used
                    // only when none are set.
                    val args = fragment.arguments ?: Bundle()
                    args.putInt("next_page", PageType.EMAIL_PASSWORD_LOGIN.value)
                    fragment.show(args)
                } else {
                    val fragment = cv.captured as LoginArgsHolder
                    val args = fragment.arguments ?: Bundle()
                    args.putInt("next_page", PageType.CREATE_PASSWORD_FOR_EMAIL.value)
                    fragment.show(args)
                    if ((cv.captured as LoginArgsHolder).consentChecked) {
                        val holder = cv.captured as LoginArgsHolder
                        // The flag prevents the same account listener from being added twice.
                        if (!holder.listenerRegistered) {
                            holder.listenerRegistered = true
                            AccountManager.instance().addListener(holder.accountListener)
                        }
                    } else {
                        (cv.captured as LoginArgsHolder).unregisterAccountListener()
                    }
                }
                RegisterEmailTracker.trackRegisterNext(0, (cv.captured as LoginArgsHolder).pageConfig())
            }
            return Unit
        }

        @JvmStatic
        fun buildUserItemState(cv: ExposeCallbackHandler, o: Any?): Any? {
            val item = cv.captured as UserItem
            val user: User = item.user
            val count = item.count
            val index = item.index
            // The incoming argument is ignored; a new UserItem is built from the captured one's
            // fields.
            return ItemCallback(UserItem(user, count, index))
        }

        @JvmStatic
        fun onUserItemSelected(cv: ExposeCallbackHandler, o: Any?): Any? {
            val item = o as UserItem
            // The chosen item is captured by id 150, and the search is reset after the flow is
            // shown.
            CoverFlow.show(cv.captured as FriendSearchFragment, ExposeCallbackHandler(item, 150))
            (cv.captured as FriendSearchFragment).resetSearch()
            return Unit
        }

        @JvmStatic
        fun onCoverSaveRequested(cv: ExposeCallbackHandler, o: Any?): Any? {
            val valueHolder = o as ValueHolder<*>?
            if (valueHolder != null) {
                (cv.captured as CoverFrameFragment).previewEditor().pause()
                (cv.captured as CoverFrameFragment).previewEditor().release()
                if (valueHolder.value as Boolean) {
                    val fragment = cv.captured as CoverFrameFragment
                    // If no bitmap exists, the id-156 flow is shown first. The field is then read
                    // again, and the save is skipped if it is still null.
                    if (fragment.coverBitmap == null) {
                        CoverFlow.show(fragment, ExposeCallbackHandler(fragment, 156))
                    }
                    val bitmap = fragment.coverBitmap
                    if (bitmap != null) {
                        val path = CoverFiles.getMp4Path(fragment.coverInfo().coverPath)
                        // The save continues as task 2 on the IO executor, with the path passed
                        // along.
                        BitmapUtils.save(bitmap, path).continueWith(CreativeTaskContinuation(fragment, path, 2), TaskExecutor.IO, null)
                    }
                } else {
                    CoverFlow.show(cv.captured as CoverFrameFragment, SharedCallbacks.instance(70))
                }
            }
            return Unit
        }

        @JvmStatic
        fun onCoverFrameReady(cv: ExposeCallbackHandler, o: Any?): Any? {
            if ((o as ValueHolder<*>).value as Boolean) {
                val fragment = cv.captured as CoverFrameFragment
                if (fragment.seeking) {
                    val editor: CreativePreviewEditor = fragment.previewEditor()
                    val time = fragment.toolbar.selectedTime().toInt()
                    val frameProvider = editor.frameProvider
                    if (frameProvider != null) {
                        frameProvider.getFrameAt(time)?.let {
                            fragment.toolbar.setVideoCoverFrameView(it)
                            // The old bitmap is recycled only after the view gets the new frame,
                            // and before the field is overwritten. If getFrameAt returns null, the
                            // old bitmap stays.
                            BitmapUtils.recycle(fragment.coverBitmap)
                            fragment.coverBitmap = it
                        }
                    }
                    // The pending seek is applied and `seeking` is cleared even when no frame
                    // could be read.
                    fragment.seekToProgress(fragment.pendingSeekTime)
                    fragment.seeking = false
                }
            }
            return Unit
        }

        @JvmStatic
        fun clearCoverPathsFromTask(cv: ExposeCallbackHandler, o: Any?): Any? {
            val state = o as CoverIndicatorResultState
            val coverInfo = ((cv.captured as CreativeTaskContinuation).target as CoverFrameFragment).coverInfo()
            // The first and last path fields are blanked. coverPath, imageCoverIndex and
            // photoCoverPath carry over, and the time and x position come from the fragment.
            return CoverIndicatorResultState(CoverInfo("", ((cv.captured as CreativeTaskContinuation).target as CoverFrameFragment).pendingSeekTime, ((cv.captured as CreativeTaskContinuation).target as CoverFrameFragment).toolbar.view.x, coverInfo.coverPath, coverInfo.imageCoverIndex, coverInfo.photoCoverPath, ""), state.indicatorState)
        }

        @JvmStatic
        fun applySavedCoverPath(cv: ExposeCallbackHandler, o: Any?): Any? {
            val state = o as CoverIndicatorResultState
            val coverInfo = ((cv.captured as CreativeTaskContinuation).target as CoverFrameFragment).coverInfo()
            return CoverIndicatorResultState(
                CoverInfo((cv.captured as CreativeTaskContinuation).key, ((cv.captured as CreativeTaskContinuation).target as CoverFrameFragment).pendingSeekTime, ((cv.captured as CreativeTaskContinuation).target as CoverFrameFragment).toolbar.view.x, coverInfo.coverPath, coverInfo.imageCoverIndex, coverInfo.photoCoverPath, (cv.captured as CreativeTaskContinuation).key),
                state.indicatorState
            )
        }

        @JvmStatic
        fun clearCoverPaths(cv: ExposeCallbackHandler, o: Any?): Any? {
            val state = o as CoverIndicatorResultState
            val coverInfo = (cv.captured as CoverFrameFragment).coverInfo()
            return CoverIndicatorResultState(CoverInfo("", (cv.captured as CoverFrameFragment).pendingSeekTime, (cv.captured as CoverFrameFragment).toolbar.view.x, coverInfo.coverPath, coverInfo.imageCoverIndex, coverInfo.photoCoverPath, ""), state.indicatorState)
        }

        @JvmStatic
        fun onFrameExtractRequested(cv: ExposeCallbackHandler, o: Any?): Any? {
            val valueHolder = o as ValueHolder<*>?
            if (valueHolder != null) {
                if (valueHolder.value as Boolean) {
                    val host = cv.captured as SynthesisHost
                    val dir = CoverFiles.getFrameExtractDir(host.viewModel().draftDir)
                    // Extraction runs as callable 12 and its result continues as task 3 on the IO
                    // executor.
                    TaskExecutor.submit(ObjectStringCallable(host, dir, 12)).continueWith(CreativeTaskContinuation(host, dir, 3), TaskExecutor.IO, null)
                } else {
                    CoverFlow.show(cv.captured as SynthesisHost, SharedCallbacks.instance(71))
                }
            }
            return Unit
        }

        @JvmStatic
        fun updateSelectedIndex(cv: ExposeCallbackHandler, o: Any?): Any? {
            val state = o as CoverPreviewObservableState
            val index = (cv.captured as ClipSegment).index
            // Only the selected index changes; cover and preview carry over.
            return CoverPreviewObservableState.of(state.cover, state.preview, ValueHolder(index))
        }

        @JvmStatic
        fun loadPreviewImage(cv: ExposeCallbackHandler, o: Any?): Any? {
            val index = o as ValueHolder<*>
            // The value must be a Number; toInt truncates it.
            val uri: Uri = (cv.captured as PreviewFragment).getImageUri((index.value as Number).toInt())
            // RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha. A 1080x1920 image
            // takes 4,147,200 bytes instead of 8,294,400.
            ImageRequests.loadInto((cv.captured as PreviewFragment).imageView, uri, null, null, Bitmap.Config.RGB_565, CoverImageListener(cv))
            return Unit
        }

        @JvmStatic
        fun onSmsCodeVerified(cv: ExposeCallbackHandler, o: Any?): Any? {
            val result = o as SmsCodeResult
            // The error path runs only for a non-null code, but stay_time is logged in both cases.
            if (result.code != null) {
                VerificationMonitor.report("sms_verification", result.value, null)
                val fragment: AccountBaseFragment = cv.captured as FragmentHost
                fragment.resetInput()
                (cv.captured as FragmentHost).clearPageCallback()
                VerificationErrorHandler.handle(fragment, result.code)
            }
            EventParams().apply {
                // This is elapsed milliseconds: created at 10,000 and logged at 13,500 gives
                // 3,500.
                put("stay_time", System.currentTimeMillis() - (cv.captured as FragmentHost).createdAtMillis)
                EventReporter.log("input_code_page", this.params)
            }
            return Unit
        }

        @JvmStatic
        fun addPreviewEventParams(cv: ExposeCallbackHandler, o: Any?): Any? {
            val params = o as EventParams
            // first_frame_duration is added only for a positive firstFrameTime; enter_from is
            // always added.
            if ((cv.captured as PreviewFragment).config().firstFrameTime > 0L) {
                params.put("first_frame_duration", System.currentTimeMillis() - (cv.captured as PreviewFragment).config().firstFrameTime)
            }
            params.put("enter_from", (cv.captured as PreviewFragment).config().enterFrom)
            return Unit
        }

        @JvmStatic
        fun onTcmStateChanged(cv: ExposeCallbackHandler, o: Any?): Any? {
            val value = (o as Number).toInt()
            val data: TCMReceivedData? = (cv.captured as PublishLogicFragment).playbackController().receivedData()
            // The keyboard is hidden only for branded content with state 1, and only when an
            // activity is attached.
            if (data != null && data.isBrandedContent() && value == 1) {
                (cv.captured as PublishLogicFragment).activity?.let { KeyboardUtils.hideKeyboard(it) }
            }
            return Unit
        }

        @JvmStatic
        fun onCoverChosen(cv: ExposeCallbackHandler, o: Any?): Any? {
            var newCover = o as CoverInfo
            if (FileHelper.INSTANCE.isValid((cv.captured as PublishLogicFragment).publishContext().cover.photoCoverPath)) {
                val cover = (cv.captured as PublishLogicFragment).publishContext().cover
                // When the current photo cover path is valid, only path and time come from the new
                // cover. Location and the stored cover fields are kept, and the last field also
                // takes the new path.
                newCover = CoverInfo(newCover.path, newCover.timeMillis, cover.locationX, cover.coverPath, cover.imageCoverIndex, cover.photoCoverPath, newCover.path)
            }
            (cv.captured as PublishLogicFragment).updateCover(newCover, (cv.captured as PublishLogicFragment).publishContext().marketplaceContext.isEnabled)
            return Unit
        }

        @JvmStatic
        fun onPublishObjectChanged(cv: ExposeCallbackHandler, o: Any?): Any? {
            if (o != null) {
                (cv.captured as PublishLogicFragment).refresh()
            }
            return Unit
        }

        @JvmStatic
        fun onCoverUpdated(cv: ExposeCallbackHandler, o: Any?): Any? {
            val cover = o as CoverInfo?
            cover?.let {
                (cv.captured as PublishLogicFragment).updateCover(it, (cv.captured as PublishLogicFragment).publishContext().marketplaceContext.isEnabled)
            }
            return Unit
        }

        @JvmStatic
        fun onUserItemChanged(cv: ExposeCallbackHandler, o: Any?): Any? {
            val user = o as UserItem?
            user?.let {
                (cv.captured as PublishLogicFragment).marketplaceView.show(user)
            }
            return Unit
        }

        @JvmStatic
        fun updateDoneButton(cv: ExposeCallbackHandler, o: Any?): Any? {
            if (o as Boolean) {
                (cv.captured as PublishLogicFragment).navBar.show("DONE", SharedCallbacks.instance(76))
            } else {
                (cv.captured as PublishLogicFragment).navBar.show("DONE", SharedCallbacks.instance(77))
            }
            return Unit
        }

        @JvmStatic
        fun onLoginStateChecked(cv: ExposeCallbackHandler, o: Any?): Any? {
            val flags = (o as Number).toInt()
            // Bit 2 and bit 1 must both be set to continue. Flags 3 passes; flags 2 and flags 1
            // each stop processing and show the dialog.
            if (flags and 2 != 2 || flags and 1 != 1) {
                (cv.captured as PublishLoginCallback).host.page.setProcessing(false)
                (cv.captured as PublishLoginCallback).host.page.dialogs.show((cv.captured as PublishLoginCallback).host.page, SharedActions.instance(334))
            }
            return Unit
        }

        @JvmStatic
        fun setCoverPageArguments(cv: ExposeCallbackHandler, o: Any?): Any? {
            (o as Fragment).arguments = Bundle().apply {
                // Any arguments already on the fragment are replaced, not merged.
                putParcelable("key_cover_page_config", ((cv.captured as ExposeCallbackHandler).captured as PublishCoverPageConfig))
            }
            return Unit
        }

        @JvmStatic
        fun registerPublishCoverPage(cv: ExposeCallbackHandler, o: Any?): Any? {
            (o as ActionBuilder).addAction(PublishRoute.PublishCover.name, ExposeCallbackHandler(cv, 168))
            return Unit
        }

        @JvmStatic
        fun openPhonePasswordReset(cv: ExposeCallbackHandler, o: Any?): Any? {
            val ticket = o as EmailTicket
            val fragment = cv.captured as FragmentHost
            val args = fragment.arguments ?: Bundle()
            args.putInt("next_page", PageType.RESET_PASSWORD_FOR_PHONE.value)
            args.putString("ticket", ticket.ticket)
            fragment.show(args)
            return Unit
        }

        @JvmStatic
        fun setLaunchTimeArguments(cv: ExposeCallbackHandler, o: Any?): Any? {
            (o as Fragment).arguments = Bundle().apply {
                (cv.captured as PublishLogicTimestampSetter).timestamp?.let {
                    // The key is written only when a timestamp exists. Otherwise an empty Bundle
                    // replaces the arguments.
                    putLong("key_creation_launch_time", it.toLong())
                }
            }
            return Unit
        }

        @JvmStatic
        fun onLoginFlagsReceived(cv: ExposeCallbackHandler, o: Any?): Any? {
            val flags = (o as Number).toInt()
            // Flags 3 gives isLogged and isSwitch both true. Flags 2 is logged without switch, and
            // flags 0 is neither.
            val isLogged = flags and 2 == 2
            val isSwitch = flags and 1 == 1
            if (!isLogged || !isSwitch) {
                CacheCleaner.clearPublishState((cv.captured as PublishAfterLoginAction).context)
                // dl6 is shown whenever isLogged is false. dlh is shown only when the user is
                // logged but isSwitch is false.
                AlertBuilder.create(AppContextHolder.application, AppContextHolder.application.resources.getString(if (!isLogged) R.string.dl6 else R.string.dlh)).show()
            }
            (cv.captured as PublishAfterLoginAction).publisher.loadUploadResult((cv.captured as PublishAfterLoginAction).context)
            return Unit
        }

        @JvmStatic
        fun onPrepared(cv: ExposeCallbackHandler, o: Any?): Any? {
            val valueHolder = o as ValueHolder<*>?
            if (valueHolder != null && valueHolder.value as Boolean) {
                (cv.captured as PublishPresenterHost).pageConfig().isPrepared = true
            }
            return Unit
        }

        @JvmStatic
        fun createPublishLogicPresenter(cv: ExposeCallbackHandler, o: Any?): Any? {
            val kv = o as ModelGraph
            val ro = ModelFactory.create((cv.captured as ExposeCallbackHandler).captured as PublishPresenterHost)
            return PublishLogicPresenter(kv, ro)
        }

        @JvmStatic
        fun registerPreviewDependencies(cv: ExposeCallbackHandler, o: Any?): Any? {
            val ky = o as GraphScope
            ky.registry.register(ClassKey(CommonPreviewConfig::class.java), LazyInitializer(cv, 217))
            ky.registry.register(ClassKey(PublishContext::class.java), LazyInitializer(cv, 218))
            return Unit
        }

        @JvmStatic
        fun createPublishFriendsPresenter(cv: ExposeCallbackHandler, o: Any?): Any? {
            val kv = o as ModelGraph
            val ro = ModelFactory.create(((cv.captured as ExposeCallbackHandler).captured as ExposeCallbackHandler).captured as PublishPresenterHost)
            return PublishFriendsPresenter(kv, ro)
        }

        @JvmStatic
        fun createPublishCoverPresenter(cv: ExposeCallbackHandler, o: Any?): Any? {
            val kv = o as ModelGraph
            val ro = ModelFactory.create(((cv.captured as ExposeCallbackHandler).captured as ExposeCallbackHandler).captured as PublishPresenterHost)
            return PublishCoverPresenter(kv, ro)
        }

        @JvmStatic
        fun createPublishMainPresenter(cv: ExposeCallbackHandler, o: Any?): Any? {
            val kv = o as ModelGraph
            val ro = ModelFactory.create((((cv.captured as ExposeCallbackHandler).captured as ExposeCallbackHandler).captured as ExposeCallbackHandler).captured as PublishPresenterHost)
            return PublishMainPresenter(kv, ro)
        }

        @JvmStatic
        fun providePageConfig(cv: ExposeCallbackHandler, o: Any?): Any? {
            // The five casts unwrap a chain of handlers. Each register step passes itself as
            // `captured` to the handler it creates. The PublishPresenterHost must therefore sit
            // exactly five `captured` links below this handler's own `captured`. A chain of any
            // other depth throws ClassCastException.
            return ((((((cv.captured as ExposeCallbackHandler).captured as ExposeCallbackHandler).captured as ExposeCallbackHandler).captured as ExposeCallbackHandler).captured as ExposeCallbackHandler).captured as PublishPresenterHost).pageConfig()
        }

        @JvmStatic
        fun provideSaveDeviceManager(cv: ExposeCallbackHandler, o: Any?): Any? {
            return ((((((cv.captured as ExposeCallbackHandler).captured as ExposeCallbackHandler).captured as ExposeCallbackHandler).captured as ExposeCallbackHandler).captured as ExposeCallbackHandler).captured as PublishPresenterHost).saveDeviceManager.value
        }

        @JvmStatic
        fun openEmailPasswordReset(cv: ExposeCallbackHandler, o: Any?): Any? {
            val ticket = o as EmailTicket
            val fragment = cv.captured as FragmentHost
            val args = fragment.arguments ?: Bundle()
            args.putInt("next_page", PageType.RESET_PASSWORD_FOR_EMAIL.value)
            args.putString("ticket", ticket.ticket)
            fragment.show(args)
            return Unit
        }

        @JvmStatic
        fun registerPublishDependencies(cv: ExposeCallbackHandler, o: Any?): Any? {
            val node = o as GraphNode
            val environmentFactory = SharedCallbacks.instance(82)
            val environmentKey = ClassKey(PublishEnvironment::class.java)
            val environmentDefinition = Definition(VisibilityFlags.PUBLIC, node.graph, environmentFactory)
            // The same key is passed as both of the first two arguments. The three registrations
            // below follow the same shape.
            node.graph.register(environmentKey, environmentKey, environmentDefinition)
            // Ids 178 and 179 capture this handler, which adds one link to the chain that
            // providePageConfig and provideSaveDeviceManager unwrap.
            val pageConfigFactory = ExposeCallbackHandler(cv, 178)
            val pageConfigKey = ClassKey(PageConfig::class.java)
            val pageConfigDefinition = Definition(VisibilityFlags.PUBLIC, node.graph, pageConfigFactory)
            node.graph.register(pageConfigKey, pageConfigKey, pageConfigDefinition)
            val saveManagerFactory = ExposeCallbackHandler(cv, 179)
            val saveManagerKey = ClassKey(SaveDeviceManager::class.java)
            val saveManagerDefinition = Definition(VisibilityFlags.PUBLIC, node.graph, saveManagerFactory)
            node.graph.register(saveManagerKey, saveManagerKey, saveManagerDefinition)
            return Unit
        }
    }

    /**
     * Handlers return Unit, except the factories and providers, which return the built object.
     */
    override fun invoke(o: Any?): Any? {
        when (this.id) {
            141 -> return setMusicTrimArguments(this, o)
            142 -> return setEditTcmArguments(this, o)
            143 -> return registerEditTcmPage(this, o)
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
        }
        // An id with no case returns null instead of throwing.
        return null
    }

}
