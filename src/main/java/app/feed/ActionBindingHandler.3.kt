package app.feed

import Y.ACallableS2S0200000_1
import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.creativetool.integration.config.PreviewConfig
import com.ss.android.ugc.aweme.creativetool.model.AVChallenge
import com.ss.android.ugc.aweme.creativetool.model.AVMusic
import com.ss.android.ugc.aweme.creativetool.publish.inputTitle.TitleExtraStruct
import com.ss.android.ugc.aweme.creativetool.tcm.model.TCMReceivedData
import com.ss.android.ugc.aweme.creativetool.tcm.model.TCMSchemaQuery
import com.zhiliaoapp.musically.tg.R

/**
 * Each companion method takes the handler and one argument. It casts capturedTarget, and usually
 * the argument, to the type that method expects, and a mismatch throws ClassCastException. Most
 * return Unit; consumeBackPress returns a Boolean.
 */
open class ActionBindingHandler : BaseFunction, Function1<Any?, Any?> {

    /**
     * Several methods below read this twice: capturedTarget is itself an ActionBindingHandler
     * whose own capturedTarget is the fragment or holder they act on.
     */
    @JvmField
    var capturedTarget: Any? = null

    companion object {
        @JvmStatic
        fun handlePublishRetry(handler: ActionBindingHandler, o: Any?): Any? {
            // A null or unknown retryType matches no branch, but the event below is still logged
            // with that value.
            val retryType = o as String?
            val holder = handler.capturedTarget as PublishContextHolder
            when (retryType) {
                "retry" -> {
                    AppSettings.setRetryCount(holder.context.creationInfo.creationId, 0)
                    // getApi may return null, and then nothing is reported; the retry count has
                    // already been reset to zero by then.
                    CreativeToolApiProvider.getApi(true)?.reportEvent(holder.context.creationInfo.creationId)
                }
                "cancel" -> {
                    val recoverInfo = PublishEventBus.findRecoverInfo(holder.context.creationInfo.creationId)
                    // Cancel re-posts recover info only when one exists for this creation id. It
                    // is rebuilt from the found entry's creationId, publishStep and timeoutTime.
                    if (recoverInfo != null) {
                        PublishEventBus.instance.setRecoverInfo(
                            RecoverInfo.create(recoverInfo.creationId, recoverInfo.publishStep, recoverInfo.timeoutTime)
                        )
                    }
                }
            }
            // Logged for every retryType, including ones no branch handled.
            PublishStateDispatcher.logPublishEvent(
                "publish_retry",
                holder.context,
                RetryActionParam(retryType),
                ConstantArrayLookup.getArray(325)
            )
            return Unit
        }

        @JvmStatic
        fun loadRecommendMusic(handler: ActionBindingHandler, o: Any?): Any? {
            // A null result is passed to the callable unchanged, and the value returned by submit
            // is returned to the caller.
            val result = o as MusicList?
            return TaskExecutor.submit(
                ACallableS2S0200000_1(handler, result, 14),
                TaskExecutor.DEFAULT,
                null
            )
        }

        @JvmStatic
        fun handleRecommendMusicResult(handler: ActionBindingHandler, o: Any?): Any? {
            val result = o as MusicList?
            Logger3.debug("MusicRecommendPanel", "recommendMusicResult, size: ${if (result == null || result.musicList == null) null else result.musicList!!.size}")
            val panel = (handler.capturedTarget as LazyHolder).value as MusicPanel
            // The second argument is whether a result was already held, read before the assignment
            // below changes it.
            panel.updateMusicList(result, panel.recommendResult != null, MusicTabType.RECOMMEND)
            // A null result never replaces an earlier non-null one; it is stored only while
            // nothing is held. A list followed by a null keeps the list.
            if (panel.recommendResult == null || result != null) {
                panel.recommendResult = result
            }
            val pendingMusic: AVMusic? = panel.selectedMusic
            // A pending selection is applied only once the tab holds data, then cleared so a later
            // result does not select it again. If no non-null result has ever arrived, it stays
            // pending.
            if (pendingMusic != null && panel.recommendResult != null) {
                panel.getRecommendPresenter().selectMusic(pendingMusic)
                panel.getRecommendPresenter().selectAndNotify(pendingMusic, true)
                panel.selectedMusic = null
            }
            return Unit
        }

        @JvmStatic
        fun handleFavoriteMusicResult(handler: ActionBindingHandler, o: Any?): Any? {
            val result = o as MusicList?
            Logger3.debug("MusicRecommendPanel", "favoriteMusicResult, size: ${if (result == null || result.musicList == null) null else result.musicList!!.size}")
            val panel = (handler.capturedTarget as LazyHolder).value as MusicPanel
            // Same rules as the recommend handler, using favoriteResult and lastSelectedMusic.
            panel.updateMusicList(result, panel.favoriteResult != null, MusicTabType.FAVORITE)
            if (panel.favoriteResult == null || result != null) {
                panel.favoriteResult = result
            }
            val pendingMusic: AVMusic? = panel.lastSelectedMusic
            if (pendingMusic != null && panel.favoriteResult != null) {
                panel.getFavoritePresenter().selectMusic(pendingMusic)
                panel.getFavoritePresenter().selectAndNotify(pendingMusic, true)
                panel.lastSelectedMusic = null
            }
            return Unit
        }

        @JvmStatic
        fun loadFavoriteMusic(handler: ActionBindingHandler, o: Any?): Any? {
            val result = o as MusicList?
            return TaskExecutor.submit(
                ACallableS2S0200000_1(handler, result, 15),
                TaskExecutor.DEFAULT,
                null
            )
        }

        @JvmStatic
        fun configureMenu(handler: ActionBindingHandler, o: Any?): Any? {
            val section = o as ButtonRowSection
            // Option 0 gets an action, option 1 gets none (null).
            section.addOption(0, (handler.capturedTarget as Context).getString(R.string.eew), LazyTable.getArray(6))
            section.addOption(1, (handler.capturedTarget as Context).getString(R.string.c_u), null)
            section.enabled = true
            return Unit
        }

        @JvmStatic
        fun onChallengeSelected(handler: ActionBindingHandler, o: Any?): Any? {
            val challenge = o as AVChallenge
            val panel = handler.capturedTarget as TopicPanel
            val extra = TitleExtraStruct(false, 0, 0, null, challenge.cid, 1, false, challenge.chaName, null, 0, 7887)

            panel.titleCallback.onTitleChanged(extra)
            // The title callback hears about every challenge, but onChallengeAdded runs only for
            // ids TagValidator accepts.
            if (TagValidator.instance.isValid(challenge.cid)) {
                panel.titleCallback.onChallengeAdded(challenge)
            }

            // The trailing space separates the inserted topic from whatever is typed next.
            val topic = challenge.chaName + " "
            val current = panel.inputView.text.toString()
            val start = (panel.range.first as Number).toInt()
            val end = (panel.range.second as Number).toInt()
            // A range that still fits the current text (end at most its length) is replaced by the
            // topic. Otherwise the topic is inserted at the cursor.
            if (end <= current.length) {
                panel.inputView.text.replace(start, end, topic)
            } else {
                // prevChar is Any so it can hold either a Char or "". At cursor 0 it is "", which
                // never equals '#', so a '#' prefix is added. The prefix is skipped only when the
                // character before the cursor is already '#'.
                val prevChar: Any = if (panel.inputView.selectionEnd - 1 >= 0) panel.inputView.text[panel.inputView.selectionEnd - 1] else ""
                val prefix = if (prevChar == '#') "" else "#"
                panel.inputView.text.insert(panel.inputView.selectionEnd, prefix + topic)
            }
            (handler.capturedTarget as TopicPanel).titleCallback.setEnabled(true)
            return Unit
        }

        @JvmStatic
        fun onSubmitClicked(handler: ActionBindingHandler, o: Any?): Any? {
            val fragment = (handler.capturedTarget as ActionBindingHandler).capturedTarget as SignUpFragment
            // A null or empty email shows a toast and returns before the click is logged or the
            // form submitted.
            if (TextUtils.isEmpty(fragment.email)) {
                fragment.hostActivity.showToast(0, fragment.hostActivity.getString(R.string.dph))
                return Unit
            }

            EventLogger2.logEventV3(
                "click_sign_up",
                EventParams().apply { put("enter_method", "login") }.json
            )
            SignUpFragment.submit(fragment)
            return Unit
        }

        @JvmStatic
        fun consumeBackPress(handler: ActionBindingHandler, o: Any?): Any? {
            val fragment = handler.capturedTarget as PhotoPreviewFragment
            // Returns false (back not consumed) when the fragment is not initialized or stateFlow
            // is anything but true, null included. Otherwise it unpauses and consumes the press.
            if (!fragment.isInitialized() ||
                fragment.getStateViewModel().stateFlow.getValue() != true
            ) {
                return false
            }
            fragment.getStateViewModel().setPaused(false)
            return true
        }

        @JvmStatic
        fun styleButton(handler: ActionBindingHandler, o: Any?): Any? {
            val button = o as ButtonView
            val background = GradientDrawable()
            // -1 is ARGB 0xFFFFFFFF, opaque white; shape 0 is GradientDrawable.RECTANGLE. The 8
            // passed below is converted to pixels before use as the corner radius.
            background.setColor(-1)
            background.setShape(0)
            background.setCornerRadius(DimenConverter.toPx(8).toFloat())
            button.setBackground(background)

            val fragment = handler.capturedTarget as MediaEditFragment
            button.setTextColor(fragment.getResources().getColor(R.color.o2))
            button.setIconTintColor(fragment.getResources().getColor(R.color.o2))
            return Unit
        }

        @JvmStatic
        fun cancelPublishAndRefresh(handler: ActionBindingHandler, o: Any?): Any? {
            // Does nothing unless a publish is in progress. The reset, tool refresh, toast and
            // input callback all run only in that case, in that order.
            if (PublishManager.getInstance().isPublishing()) {
                PublishManager.getInstance().resetPublish()
                CreativeToolHelper.refreshToolState()
                ToastHelper.create(
                    (handler.capturedTarget as CreationCallback).activity as Activity,
                    R.string.ckl
                ).show()
                ((handler.capturedTarget as CreationCallback).input as Function0<*>).invoke()
            }
            return Unit
        }

        @JvmStatic
        fun invokeNext(handler: ActionBindingHandler, o: Any?): Any? {
            ((handler.capturedTarget as CreationCallback).next as Function0<*>).invoke()
            return Unit
        }

        @JvmStatic
        fun fillEnterParams(handler: ActionBindingHandler, o: Any?): Any? {
            val fragment = (handler.capturedTarget as PreviewFragmentHolder)
            val eventParams = o as EventParams
            // first_frame_duration is added only when firstFrameTime is positive; it is the
            // milliseconds elapsed since then. enter_from is always added.
            if (fragment.config.firstFrameTime > 0L) {
                eventParams.put("first_frame_duration", System.currentTimeMillis() - fragment.config.firstFrameTime)
            }
            eventParams.put("enter_from", fragment.config.enterFrom)
            return Unit
        }

        @JvmStatic
        fun buildPreviewArgs(handler: ActionBindingHandler, o: Any?): Any? {
            val target = o as Fragment
            val fragment = (handler.capturedTarget as ActionBindingHandler).capturedTarget as CommonPreviewFragment
            val config = fragment.config
            val args = Bundle()
            // The second flag is true only when flagB is set and flagD is not. The fourth is true
            // when flagI is set or the menu is visible. A null title becomes "".
            args.putParcelable(
                "preview_config",
                PreviewConfig(
                    config.data,
                    config.flagB && !config.flagD,
                    config.flagBL,
                    config.flagI || fragment.menuVisible,
                    config.createTime,
                    config.title ?: "",
                    config.sourceType
                )
            )
            target.arguments = args
            return Unit
        }

        @JvmStatic
        fun addPreviewTab(handler: ActionBindingHandler, o: Any?): Any? {
            (o as FragmentOperations).add(PropPanelType.Preview.name, ActionBindingHandler(
                handler,
                221
            ))
            return Unit
        }

        @JvmStatic
        fun buildTcmArgs(handler: ActionBindingHandler, o: Any?): Any? {
            val fragment = ((handler.capturedTarget as ActionBindingHandler).capturedTarget as TcmQueryFragment)
            (o as Fragment).arguments = BundleFactory.create(
                "PublishPageTcm",
                fragment.tcmQuery
            )
            return Unit
        }

        @JvmStatic
        fun addTcmTab(handler: ActionBindingHandler, o: Any?): Any? {
            (o as FragmentOperations).add(PublishPanelType.Tcm.name, ActionBindingHandler(
                handler,
                226
            ))
            return Unit
        }

        @JvmStatic
        fun configureTcmQuery(handler: ActionBindingHandler, o: Any?): Any? {
            val fragment = o as Fragment
            val editor = ((handler.capturedTarget as ActionBindingHandler).capturedTarget as EditorFragment)
            val query: TCMSchemaQuery = editor.getVideoViewModel().buildQuery(editor.getFilterViewModel().getSchema())
            // Set after the query is built and before the args are made, so the args carry
            // useCache = false.
            query.useCache = false
            fragment.arguments = TcmArgsFactory.buildArgs(query)
            return Unit
        }

        @JvmStatic
        fun addEditTcmTab(handler: ActionBindingHandler, o: Any?): Any? {
            (o as FragmentOperations).add(EditEffectsRoute.EditTcm.name, ActionBindingHandler(
                handler,
                213
            ))
            return Unit
        }

        @JvmStatic
        fun registerEditTabs(handler: ActionBindingHandler, o: Any?): Any? {
            // Panels are added in a fixed order. cv7 always gets exactly one panel:
            // ReplaceMusicFragment in video mode, MediaEditFragment otherwise.
            val builder = o as PanelList
            var entry: FragmentRecord<*> = FragmentRecord(ClassRef<PhotoModeFragment>(
                PhotoModeFragment::class.java)
            )
            entry.tag = EditEffectsRoute.ImageEditToolbar.name
            entry.containerId = R.id.cmu
            builder.panels.add(entry)

            if ((handler.capturedTarget as ImageEditFragment).isPrepared().isVideoMode()) {
                entry = FragmentRecord(ClassRef<ReplaceMusicFragment>(
                    ReplaceMusicFragment::class.java)
                )
                entry.tag = EditEffectsRoute.EditRelaceMusic.name
                entry.containerId = R.id.cv7
            } else {
                entry = FragmentRecord(ClassRef<MediaEditFragment>(
                    MediaEditFragment::class.java)
                )
                entry.tag = EditEffectsRoute.EditPublishBottom.name
                entry.containerId = R.id.cv7
            }
            builder.panels.add(entry)

            entry = FragmentRecord(ClassRef<MusicSyncFragment>(
                MusicSyncFragment::class.java)
            )
            entry.tag = EditEffectsRoute.EditMusic.name
            entry.containerId = R.id.cm0
            builder.panels.add(entry)

            entry = FragmentRecord(ClassRef<ShootEntryFragment>(
                ShootEntryFragment::class.java)
            )
            entry.containerId = R.id.cic
            entry.tag = PropPanelType.BundleDownloadingWidget.name
            builder.panels.add(entry)

            entry = FragmentRecord(ClassRef<ImageIndicatorFragment>(
                ImageIndicatorFragment::class.java)
            )
            entry.containerId = R.id.c47
            entry.tag = EditEffectsRoute.ImageIndicator.name
            builder.panels.add(entry)

            entry = FragmentRecord(ClassRef<CaptureModeController>(
                CaptureModeController::class.java)
            )
            entry.containerId = R.id.c4b
            entry.tag = EditEffectsRoute.ImageSwitch.name
            builder.panels.add(entry)
            return Unit
        }

        @JvmStatic
        fun configureMoreMenu(handler: ActionBindingHandler, o: Any?): Any? {
            val section = o as ButtonRowSection
            section.addOption(
                0,
                (handler.capturedTarget as SignUpFragment).hostActivity.getString(R.string.cr9),
                LazyTable.getArray(5)
            )
            section.addOption(
                1,
                (handler.capturedTarget as SignUpFragment).hostActivity.getString(R.string.cr8),
                ActionBindingHandler(
                    handler,
                    21
                )
            )
            return Unit
        }

        @JvmStatic
        fun onPermissionChanged(handler: ActionBindingHandler, o: Any?): Any? {
            val level = (o as Number).toInt()
            val viewModel = (handler.capturedTarget as PublishSettingsFragment).getPrivacyViewModel()
            val tcmData: TCMReceivedData? = viewModel.getData()
            // The toast appears only when data exists, is branded content, and the chosen level is
            // 0. A detached fragment (null activity) shows nothing.
            if (tcmData != null && tcmData.isBrandedContent() && level == 0) {
                val activity = (handler.capturedTarget as PublishSettingsFragment).activity
                if (activity != null) {
                    PublishUtils2.toast(activity)
                }
            }
            return Unit
        }

        @JvmStatic
        fun updateEditTabs(handler: ActionBindingHandler, o: Any?): Any? {
            val ops = o as FragmentOperations
            val fragment = handler.capturedTarget as ImageEditFragment
            // Video mode adds the replace-music panel and hides the music track view. Image mode
            // adds the toolbar, with its container hidden, plus the publish bottom. Both add the
            // music panel only when a music track exists.
            if (fragment.isPrepared().isVideoMode()) {
                ops.add(EditEffectsRoute.EditRelaceMusic.name, null)
                if (fragment.isPrepared().hasMusicTrack()) {
                    ops.add(EditEffectsRoute.EditMusic.name, null)
                }
                fragment.isPrepared()
                if (SheetSettings.isAudioFlagEnabled()) {
                    fragment.isPrepared().setMusicEnabled(true)
                } else {
                    fragment.getPreviewViewModel().trackEvent("replace_music_auto")
                }
                // 8 is View.GONE; 0, used elsewhere here, is View.VISIBLE.
                fragment.musicTrackView.setVisibility(8)
            } else {
                ops.add(EditEffectsRoute.ImageEditToolbar.name, null)
                fragment.toolbarContainer.setVisibility(8)
                ops.add(EditEffectsRoute.EditPublishBottom.name, null)
                if (fragment.isPrepared().hasMusicTrack()) {
                    ops.add(EditEffectsRoute.EditMusic.name, null)
                }
                // ImageSwitch is added in every case except flags ready with enabled false.
                if (!fragment.isPrepared().editModel.flags.ready ||
                    (fragment.isPrepared().editModel.flags.ready && fragment.isPrepared().editModel.flags.enabled)
                ) {
                    ops.add(EditEffectsRoute.ImageSwitch.name, null)
                }
            }
            // ImageIndicator is added in both modes and is the only entry given a configurer; all
            // others get null.
            ops.add(
                EditEffectsRoute.ImageIndicator.name,
                IndicatorConfigurer(handler)
            )
            return Unit
        }

        @JvmStatic
        fun pausePlayback(handler: ActionBindingHandler, o: Any?): Any? {
            val fragment = handler.capturedTarget as ImageAlbumFragment
            fragment.visible = false
            fragment.getPlayer().setPlaying(false)
            return Unit
        }

        @JvmStatic
        fun setElement(handler: ActionBindingHandler, element: Any?): Any? {
            (handler.capturedTarget as AnimatorRef).element = element
            return Unit
        }

        @JvmStatic
        fun updateSendButton(handler: ActionBindingHandler, o: Any?): Any? {
            val fragment = handler.capturedTarget as CommentInputFragment
            // Non-empty text always enables send. Empty text disables it only when comments are
            // not enabled; otherwise the state is left as it was.
            if ((o as String).length > 0) {
                fragment.sendButton.setEnabled(true)
            } else if (!fragment.commentsEnabled) {
                fragment.sendButton.setEnabled(false)
            }
            return Unit
        }

        @JvmStatic
        fun selectFirstOption(handler: ActionBindingHandler, o: Any?): Any? {
            (handler.capturedTarget as PermissionSelectorView).clickListener?.invoke(1)
            return Unit
        }

        @JvmStatic
        fun onPublishFinished(handler: ActionBindingHandler, o: Any?): Any? {
            val result = (o as Number).toInt()
            // Cleanup and toast are skipped only when both bit 0 and bit 1 are set. With result 3
            // nothing is shown. With 0 or 1, bit 1 is clear and dl6 is shown. With 2, dlh is
            // shown.
            if ((1 and result) != 1 || (2 and result) != 2) {
                CacheCleaner.clear((handler.capturedTarget as PublishEvent).context)
                ToastHelper.create(
                    null,
                    (handler.capturedTarget as PublishEvent).activity.getString(
                        if ((2 and result) != 2) R.string.dl6 else R.string.dlh
                    )
                ).show()
            }
            // editorRef may hold null, and then no callback runs. Otherwise onPublishResult runs
            // whatever the result bits were.
            val editor = (handler.capturedTarget as PublishEvent).editorRef.get() as EditorFragment?
            editor?.onPublishResult((handler.capturedTarget as PublishEvent).context)
            return Unit
        }

        @JvmStatic
        fun selectSecondOption(handler: ActionBindingHandler, o: Any?): Any? {
            (handler.capturedTarget as PermissionSelectorView).clickListener?.invoke(2)
            return Unit
        }

        @JvmStatic
        fun onLoginLinkClick(handler: ActionBindingHandler, o: Any?): Any? {
            val loginHandler = (handler.capturedTarget as ActionBindingHandler).capturedTarget as LoginResultHandler
            val fragment = loginHandler.loginParams.fragment
            // Existing arguments are changed in place; a new Bundle is made only when there are
            // none.
            var args = loginHandler.loginParams.fragment.mArguments
            if (args == null) {
                args = Bundle()
            }
            args.putInt("current_scene", CacheKey.LOGIN.value)
            args.putInt("next_page", PageType.CREATE_PASSWORD_FOR_EMAIL.value)
            args.putString("args_email", loginHandler.loginParams.email)
            fragment.dispatchStartArgs(args)
            return Unit
        }

        @JvmStatic
        fun onShowViewAfterLoad(handler: ActionBindingHandler, o: Any?): Any? {
            val fragment = handler.capturedTarget as ImageAlbumFragment
            fragment.visible = false
            fragment.rootView.setVisibility(0)
            return Unit
        }

        @JvmStatic
        fun onFavoriteTabSelected(handler: ActionBindingHandler, o: Any?): Any? {
            val callback = ((handler.capturedTarget as LazyHolder).value as MusicPanel).getConfig().switchCallback
            callback?.invoke(o, MusicTabType.FAVORITE.label)
            return Unit
        }

        @JvmStatic
        fun selectSecondOptionAgain(handler: ActionBindingHandler, o: Any?): Any? {
            (handler.capturedTarget as PermissionSelectorView).clickListener?.invoke(2)
            return Unit
        }

        @JvmStatic
        fun onPrivacyChanged(handler: ActionBindingHandler, o: Any?): Any? {
            val privacy = (o as Number).toInt()
            (handler.capturedTarget as PublishSettingsFragment).applyVideoPermission(privacy)
            (handler.capturedTarget as PublishSettingsFragment).getPublishViewModel().panel.visibilityConfig.value = privacy
            EditEventReporter2.reportPrivacyClick((handler.capturedTarget as PublishSettingsFragment).getPublishViewModel().panel, PublishConfigBuilder.getVisibility((handler.capturedTarget as PublishSettingsFragment).getPublishViewModel().panel.visibilityConfig), true, null)
            (handler.capturedTarget as PublishSettingsFragment).updatePermissionView()
            return Unit
        }

        @JvmStatic
        fun onPublicChanged(handler: ActionBindingHandler, o: Any?): Any? {
            val contentPublic = o as Boolean
            val listener = (handler.capturedTarget as ShareEntryHolder).permissionChangeListener
            listener?.onPublicChanged(contentPublic)
            return Unit
        }

        @JvmStatic
        fun onSaveLocalChanged(handler: ActionBindingHandler, o: Any?): Any? {
            val savePublic = o as Boolean
            val listener = (handler.capturedTarget as ShareEntryHolder).permissionChangeListener
            listener?.onSaveLocalChanged(savePublic)
            return Unit
        }

        @JvmStatic
        fun onAllowStitchChanged(handler: ActionBindingHandler, o: Any?): Any? {
            val allowStitch = o as Boolean
            val listener = (handler.capturedTarget as ShareEntryHolder).permissionChangeListener
            listener?.onLocationChanged(allowStitch)
            return Unit
        }

        @JvmStatic
        fun onAllowDuetChanged(handler: ActionBindingHandler, o: Any?): Any? {
            val allowDuet = o as Boolean
            val listener = (handler.capturedTarget as ShareEntryHolder).permissionChangeListener
            listener?.onDescriptionChanged(allowDuet)
            return Unit
        }

        @JvmStatic
        fun onAllowCommentChanged(handler: ActionBindingHandler, o: Any?): Any? {
            val allowComment = o as Boolean
            val listener = (handler.capturedTarget as ShareEntryHolder).permissionChangeListener
            listener?.onTitleChanged(allowComment)
            return Unit
        }

        @JvmStatic
        fun onRecommendTabSelected(handler: ActionBindingHandler, o: Any?): Any? {
            val callback = ((handler.capturedTarget as LazyHolder).value as MusicPanel).getConfig().switchCallback
            callback?.invoke(o, MusicTabType.RECOMMEND.label)
            return Unit
        }

        @JvmStatic
        fun onSearchKeyword(handler: ActionBindingHandler, o: Any?): Any? {
            val keyword = o as String?
            val searchCallback = (((handler.capturedTarget as LazyHolder).value as MusicPanel).getConfig()).searchCallback
            // keyword may be null and is passed through as is.
            searchCallback?.invoke(MusicAction.SWIP, MusicOperationData(null, keyword, false, false, 13))
            return Unit
        }
    }
}
