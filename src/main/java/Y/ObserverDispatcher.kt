/*
 * Routes change notifications to one of twenty handlers chosen by typeId, so one Observable class
 * serves as the observer for unrelated editor, recorder, profile and login code. Each handler
 * casts the untyped owner and target fields, and the incoming value, to the types that branch
 * expects, so a dispatcher must be built with the typeId that matches the objects it carries.
 * Several handlers detach themselves: the EditState relays remove this observer from the owner
 * LiveData at completion, and typeId 17 leaves the badge queue after one call. The timeline
 * handlers, typeId 3 to 9, read times from the active timeline of a VideoSegmentView owner and
 * push seeks, play ranges and music ranges into an EditPreviewViewModel target.
 */
package Y

import androidx.fragment.app.FragmentActivity
import app.feed.AabCamChecker
import app.feed.AlertDialogBuilder
import app.feed.ObjectRef
import app.feed.AppSettings
import app.feed.CacheKey
import app.feed.ClipTrimView
import app.feed.CoverBitmapSaver
import app.feed.EditorFrameExtractor
import app.feed.CreativeServices
import app.feed.EditActionEvent
import app.feed.EditEffectsRoute
import app.feed.EditState
import app.feed.EditTaskLauncher
import app.feed.EditPreviewViewModel
import app.feed.EditorFragment
import app.feed.EditorInitTimingResult
import app.feed.EditorViewModel
import app.feed.EventRecordLogger
import app.feed.ExposeCallbackHandler
import app.feed.InstallProgressController
import app.feed.EditStatus
import common.InstallStateMapping
import app.feed.LazyFactory
import app.feed.LazyInitializer
import app.feed.LazyFactoryValue
import app.feed.ToolBarItemModel
import app.feed.LevelFilteredLogger
import app.feed.LoginProviderContext
import app.feed.FragmentStackHelper
import androidx.lifecycle.LiveData
import common.MusicHolder
import app.feed.Observable
import app.feed.AccountFlowPage
import app.feed.PathPrefixProvider
import common.PerformanceTracker
import app.feed.CreativePermissionManager
import app.feed.PreviewPauseEvent
import app.feed.PreviewResetEvent
import app.feed.PreviewSeekEvent
import app.feed.ProfileEntryHelper
import app.feed.PublishContextFactory
import app.feed.EditorPublishContextFactory
import app.feed.RecordToolbarFragment
import app.feed.SdkVersionUtils
import app.feed.EditorPublishStoragePermissionCallback
import app.feed.UpdateBadgeHelper
import app.feed.VideoEditorController
import app.feed.VideoSegmentView

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import com.ss.android.ugc.aweme.account.login.v2.ui.LoginActionFlowActivity
import com.ss.android.ugc.aweme.creativetool.publish.PublishMobParams
import com.ss.android.ugc.aweme.creativetool.publish.config.PublishSetting
import com.zhiliaoapp.musically.tg.R

class ObserverDispatcher(@JvmField var owner: Any?, @JvmField var target: Any?, @JvmField val typeId: Int) : Observable<Any?> {
    /**
     * Every branch casts owner, target and value without checks, so a wrong pairing of typeId and
     * objects ends in a ClassCastException; a typeId outside 0 to 19 matches no branch and the
     * call does nothing.
     */
    override fun onChanged(value: Any?) {
        when (typeId) {
            // Install progress relay: a silent config suppresses every controller callback and
            // only detaches the observer on ON_COMPLETE, while a normal config forwards ready,
            // downloading and complete to the InstallProgressController.
            0 -> {
                val state = value as EditState?
                if (state != null && state.config?.isSilent == true) {
                    when {
                        state.state == EditStatus.ON_COMPLETE -> {
                            (owner as LiveData<*>).removeObserver(this)
                        }
                    }
                } else {
                    // A null state falls back to 0 in each check; the three checks are
                    // independent, so a state matching one status triggers only that callback, and
                    // completion also detaches the observer so later values stop reaching the
                    // controller.
                    when {
                        (state?.state ?: 0) == EditStatus.ON_READY -> (target as InstallProgressController).onReady(state!!.bundleName())
                    }
                    when {
                        (state?.state ?: 0) == EditStatus.ON_DOWNLOADING -> (target as InstallProgressController).onDownloading(state!!.bundleName(), state.downloaded, state.total)
                    }
                    when {
                        (state?.state ?: 0) == EditStatus.ON_COMPLETE -> {
                            (target as InstallProgressController).onComplete(state!!.bundleName())
                            (owner as LiveData<*>).removeObserver(this)
                        }
                    }
                }
            }
            // Forwards the state unchanged to another observer, then stops listening once
            // ON_COMPLETE arrives, so the target still receives the completion value itself before
            // detachment.
            1 -> {
                val state = value as EditState?
                (target as Observable<Any?>).onChanged(state)
                when {
                    (state?.state ?: 0) == EditStatus.ON_COMPLETE -> {
                        (owner as LiveData<*>).removeObserver(this)
                    }
                }
            }
            // Same relay as typeId 1: forward first, then detach on ON_COMPLETE.
            2 -> {
                val state = value as EditState?
                (target as Observable<Any?>).onChanged(state)
                when {
                    (state?.state ?: 0) == EditStatus.ON_COMPLETE -> {
                        (owner as LiveData<*>).removeObserver(this)
                    }
                }
            }
            // Only a false value acts: it seeks the preview to the pointer time of the active
            // timeline and redraws the timeline; true is ignored.
            3 -> {
                val isStart = value as Boolean
                when {
                    isStart.not() -> {
                        // segmentEditMode picks rangeTimelineView, otherwise segmentTimelineView;
                        // every timeline branch below repeats this choice, so both views must
                        // offer the same time accessors.
                        val pts = when {
                            (owner as VideoSegmentView).segmentEditMode -> (owner as VideoSegmentView).rangeTimelineView
                            else -> (owner as VideoSegmentView).segmentTimelineView
                        }.getPointerTime()
                        (target as EditPreviewViewModel).dispatch(PreviewSeekEvent(0, pts, false))
                        (owner as VideoSegmentView).timeline.refresh()
                    }
                }
            }
            // Seeks to the start of the active selection with a PreviewSeekEvent whose first
            // argument is 1, then reports the selected seconds through onProgressChanged, which is
            // skipped when that callback is null.
            4 -> {
                val timeMs = when {
                    (owner as VideoSegmentView).segmentEditMode -> (owner as VideoSegmentView).rangeTimelineView
                    else -> (owner as VideoSegmentView).segmentTimelineView
                }.startTime()
                (target as EditPreviewViewModel).dispatch(PreviewSeekEvent(1, timeMs, false))
                // Read after the seek is dispatched, from the same active timeline view.
                val atFrame = when {
                    (owner as VideoSegmentView).segmentEditMode -> (owner as VideoSegmentView).rangeTimelineView
                    else -> (owner as VideoSegmentView).segmentTimelineView
                }.getSelectedSeconds()
                (owner as VideoSegmentView).dataSource.onProgressChanged?.invoke(atFrame)
            }
            // Applies the active timeline's start and end as the editor play range, seeks to the
            // start, keeps the music range aligned and redraws; the music range is offset by
            // baseTime only in segment edit mode, otherwise by 0.
            5 -> {
                val leftMs = when {
                    (owner as VideoSegmentView).segmentEditMode -> (owner as VideoSegmentView).rangeTimelineView
                    else -> (owner as VideoSegmentView).segmentTimelineView
                }.startTime()
                // Times arrive as Long and are narrowed with toInt for setPlayRange and
                // updateMusicRange, so they must fit in an Int.
                val rightMs = when {
                    (owner as VideoSegmentView).segmentEditMode -> (owner as VideoSegmentView).rangeTimelineView
                    else -> (owner as VideoSegmentView).segmentTimelineView
                }.endTime()
                (target as EditPreviewViewModel).editor.setPlayRange(leftMs.toInt(), rightMs.toInt())
                (target as EditPreviewViewModel).dispatch(PreviewSeekEvent(0, leftMs, false))
                (owner as VideoSegmentView).updateMusicRange(if ((owner as VideoSegmentView).segmentEditMode) (owner as VideoSegmentView).baseTime else 0, leftMs.toInt(), rightMs.toInt())
                (owner as VideoSegmentView).timeline.refresh()
            }
            // Mirror of typeId 4 for the right edge: seeks to the end time, then reports the
            // selected seconds through the optional progress callback.
            6 -> {
                val timeMs = when {
                    (owner as VideoSegmentView).segmentEditMode -> (owner as VideoSegmentView).rangeTimelineView
                    else -> (owner as VideoSegmentView).segmentTimelineView
                }.endTime()
                (target as EditPreviewViewModel).dispatch(PreviewSeekEvent(1, timeMs, false))
                val atFrame = when {
                    (owner as VideoSegmentView).segmentEditMode -> (owner as VideoSegmentView).rangeTimelineView
                    else -> (owner as VideoSegmentView).segmentTimelineView
                }.getSelectedSeconds()
                (owner as VideoSegmentView).dataSource.onProgressChanged?.invoke(atFrame)
            }
            // Mirror of typeId 5 for the right edge: seeks to the end time rather than the start,
            // and dispatches the seek before setting the play range, where typeId 5 sets the range
            // first.
            7 -> {
                val rightMs = when {
                    (owner as VideoSegmentView).segmentEditMode -> (owner as VideoSegmentView).rangeTimelineView
                    else -> (owner as VideoSegmentView).segmentTimelineView
                }.endTime()
                val leftMs = when {
                    (owner as VideoSegmentView).segmentEditMode -> (owner as VideoSegmentView).rangeTimelineView
                    else -> (owner as VideoSegmentView).segmentTimelineView
                }.startTime()
                (target as EditPreviewViewModel).dispatch(PreviewSeekEvent(0, rightMs, false))
                (target as EditPreviewViewModel).editor.setPlayRange(leftMs.toInt(), rightMs.toInt())
                (owner as VideoSegmentView).updateMusicRange(if ((owner as VideoSegmentView).segmentEditMode) (owner as VideoSegmentView).baseTime else 0, leftMs.toInt(), rightMs.toInt())
                (owner as VideoSegmentView).timeline.refresh()
            }
            // Seeks to the pointer time with first argument 1 and touches nothing else, unlike
            // typeId 3, which uses 0 and also refreshes the timeline.
            8 -> {
                val pts = when {
                    (owner as VideoSegmentView).segmentEditMode -> (owner as VideoSegmentView).rangeTimelineView
                    else -> (owner as VideoSegmentView).segmentTimelineView
                }.getPointerTime()
                (target as EditPreviewViewModel).dispatch(PreviewSeekEvent(1, pts, false))
            }
            // Builds the range through ClipTrimView.buildTimeRange instead of reading startTime
            // and endTime directly, then applies it as play range and music range while seeking to
            // the pointer.
            9 -> {
                val range = ClipTrimView.buildTimeRange(when {
                    (owner as VideoSegmentView).segmentEditMode -> (owner as VideoSegmentView).rangeTimelineView
                    else -> (owner as VideoSegmentView).segmentTimelineView
                })
                // The pair elements come back untyped, so each is cast to Number before toLong; a
                // non-numeric element throws here.
                val rl = (range.first as Number).toLong()
                val rr = (range.second as Number).toLong()
                val pts = when {
                    (owner as VideoSegmentView).segmentEditMode -> (owner as VideoSegmentView).rangeTimelineView
                    else -> (owner as VideoSegmentView).segmentTimelineView
                }.getPointerTime()
                (target as EditPreviewViewModel).dispatch(PreviewSeekEvent(0, pts, false))
                (target as EditPreviewViewModel).editor.setPlayRange(rl.toInt(), rr.toInt())
                (owner as VideoSegmentView).updateMusicRange(if ((owner as VideoSegmentView).segmentEditMode) (owner as VideoSegmentView).baseTime else 0, rl.toInt(), rr.toInt())
                (owner as VideoSegmentView).timeline.refresh()
            }
            // Handles an editor init result: the first success reports timing, readies the preview
            // and may extract a cover, and a failure clears the preview callback; a later success
            // after firstFrameReported is set matches neither branch and does nothing.
            10 -> {
                val r = value as EditorInitTimingResult
                when {
                    r.success && (target as EditorFragment).firstFrameReported.not() -> {
                        val context0 = (target as EditorFragment).editModel().context
                        // Timing values are only reported when a start time was recorded
                        val launchMs = when {
                            // Example: startTimeMs 0 gives launchMs 0 and launchMs2 0; startTimeMs
                            // 1500 with initTimeMs 320 gives launchMs 1500 and launchMs2 320.
                            context0.timing.startTimeMs != 0L -> context0.timing.startTimeMs
                            else -> 0L
                        }
                        val launchMs2 = when {
                            context0.timing.startTimeMs != 0L -> r.initTimeMs
                            else -> 0L
                        }
                        PerformanceTracker.report("tool_performance_image_edit_first_frame", context0, context0.timing.scene, r.initTimeMs, launchMs, launchMs2)
                        // Photo mode only: the edit model is flagged ready before the canvas is
                        // sized.
                        if ((target as EditorFragment).getVideoViewModel().editContext.previewInfo.isPhotoMode()) (target as EditorFragment).editModel().setPhotoModeReady(true)
                        // The player size's two components are passed to setCanvasSize in order.
                        val resolution = (owner as EditPreviewViewModel).player.size
                        (owner as EditPreviewViewModel).setCanvasSize(resolution.first, resolution.second)
                        (target as EditorFragment).setPreviewReady(true)
                        // The logic part (the image editor with its tabs) shows once the first frame is drawn, as
                        // the video editor's logic panel does (ChangeObserver 70).
                        (target as EditorFragment).showFilterPanel(true)
                        (target as EditorFragment).firstFrameReported = true

                        // Skip cover extraction when an existing cover file can be reused or it already ran
                        when {
                            (target as EditorFragment).getVideoViewModel().editContext.creativeInfo.isFromDraft
                                    || (target as EditorFragment).getVideoViewModel().editContext.previewInfo.isPhotoMode() -> {
                                // Because when takes only the first matching branch, a draft or
                                // photo-mode edit skips the coverExtracted check; it returns early
                                // only when its cover file exists, and a missing file falls
                                // through to extraction.
                                val coverPath = (target as EditorFragment).getVideoViewModel().editContext.coverInfo?.mediaPath
                                // Returning here leaves coverExtracted false.
                                if (coverPath != null && PathPrefixProvider.fileExists(coverPath)) return
                            }
                            (target as EditorFragment).coverExtracted -> return
                        }
                        (target as EditorFragment).coverExtracted = true
                        // coverExtracted is set before extraction starts, so a repeated pass
                        // cannot start a second extraction; CoverBitmapSaver wraps the fragment
                        // and goes to the extractor as its last argument.
                        EditorFrameExtractor.extractFrames((target as EditorFragment).getEditViewModelInternal().editor, intArrayOf(), -1, -1, CoverBitmapSaver(target as EditorFragment))
                    }
                    // Tests only the success flag, so any failed result clears the fragment's
                    // preview callback, whether or not a first frame was reported before.
                    r.success.not() -> {
                        (target as EditorFragment).setPreviewCallback(null)
                    }
                }
            }
            // Ignores the value and shows a confirm dialog from fixed string resources; the
            // confirm action is a LazyInitializer wrapping this dispatcher with id 260, cast to a
            // no-argument function.
            11 -> {
                PublishContextFactory.showConfirmDialog((target as EditorFragment).activity, R.string.editor_dialog_title, R.string.editor_dialog_message, R.string.editor_dialog_confirm, LazyInitializer(this, 260) as () -> Unit)
            }
            12 -> {
                // Every publish first submits an edit task tagged go_publish, then either
                // publishes directly through the publish service or runs caption and permission
                // checks before startPublish.
                val event = value as EditActionEvent
                EditTaskLauncher.submitEditTask((owner as EditorViewModel).editContext, (target as EditorFragment).getEditViewModelInternal().player, "go_publish")
                when {
                    event.directPublish -> {
                        // The current time and the event source are recorded in PublishMobParams
                        // before the context goes to the publish service.
                        val currentTimeMillis = System.currentTimeMillis()
                        // Differs from the non-direct path only in the last argument, true here
                        // and false there.
                        val publishContext = EditorPublishContextFactory.createPublishContext((target as EditorFragment).getStickerViewModel(), (target as EditorFragment).getVideoViewModel(), (target as EditorFragment).getEditViewModelInternal(), (target as EditorFragment).getFilterViewModel(), true)
                        publishContext.publishMobParams = PublishMobParams(null, event.source, 0, currentTimeMillis, 0, 21)
                        CreativeServices.INSTANCE.publishService().publish((target as EditorFragment).activity, publishContext)
                    }
                    else -> {
                        val publishContext = EditorPublishContextFactory.createPublishContext((target as EditorFragment).getStickerViewModel(), (target as EditorFragment).getVideoViewModel(), (target as EditorFragment).getEditViewModelInternal(), (target as EditorFragment).getFilterViewModel(), false)
                        // An empty caption also clears the stored last caption in AppSettings.
                        if ((target as EditorFragment).captionModel().text.isEmpty()) AppSettings.setLastCaption("")
                        when {
                            // When canPublish is false, all permission checks are skipped and
                            // startPublish runs at once.
                            PublishSetting.canPublish() -> {
                                when {
                                    // Before Android Q, a missing permission only logs an event
                                    // and does not block publishing.
                                    !SdkVersionUtils.isAndroidQOrLater() -> when {
                                        !CreativePermissionManager.instance.isGranted((target as EditorFragment).requireActivity()) -> {
                                            EventRecordLogger.onEvent("post_page_permission_show", null as Map<*, *>?)
                                        }
                                    }
                                }
                                when {
                                    // Without storage access the permission request takes over:
                                    // its callback receives the built publish context, and the
                                    // return skips startPublish here.
                                    !SdkVersionUtils.hasStorageAccess() -> {
                                        CreativePermissionManager.instance.requestStoragePermission((target as EditorFragment).requireActivity(), EditorPublishStoragePermissionCallback(target as EditorFragment, publishContext), "publish")
                                        return
                                    }
                                }
                            }
                        }
                        (target as EditorFragment).startPublish(publishContext)
                    }
                }
            }
            // A true value dispatches an ExposeCallbackHandler with id 214 through the fragment's
            // stack helper and hides the editor panel; false hides the fragments registered under
            // the EditTcm name.
            13 -> {
                val enable = value as Boolean
                val effectsRoute = (target as EditorFragment)
                when {
                    // FragmentStackHelper.of may return null, in which case nothing is dispatched,
                    // but the panel is still hidden below.
                    enable -> FragmentStackHelper.of(effectsRoute)?.dispatch(ExposeCallbackHandler(effectsRoute, 214))
                    else -> effectsRoute.hideFragments(EditEffectsRoute.EditTcm.name)
                }
                when {
                    enable -> (owner as EditorViewModel).setPanelVisible(false)
                }
            }
            14 -> {
                // Rebuilds the music track: an existing track is removed and the preview paused,
                // then a track is added for a segment with a non-empty path, its range and volume
                // set, and the edit committed.
                val isPlay = value as Boolean
                when {
                    (target as VideoEditorController).musicTrackIndex >= 0 -> {
                        (target as VideoEditorController).videoEditor.removeAudioTrack((target as VideoEditorController).musicTrackIndex)
                        (target as VideoEditorController).musicTrackIndex = -1
                        (owner as EditPreviewViewModel).dispatch(PreviewPauseEvent(0))
                    }
                }
                ((owner as EditPreviewViewModel).editPreviewInfo.musicSegment).let {
                    (it?.path ?: "").isEmpty().not() && it != null
                }.also {
                    when {
                        // musicTrackIndex -1 means no track; it is reset on removal, so a missing
                        // or empty segment leaves it at -1.
                        it -> with(((owner as EditPreviewViewModel).editPreviewInfo.musicSegment)!!) {
                            // isDirty is cleared once the segment's path is handed to a new track.
                            isDirty = false
                            (target as VideoEditorController).musicTrackIndex = (owner as EditPreviewViewModel).editor.addAudioTrack(path, 0, -1, 0, -1, false)
                            (owner as EditPreviewViewModel).editor.setPlayRange(0, (target as VideoEditorController).getTotalDuration(this))
                            (target as VideoEditorController).videoEditor.setTrackParam((target as VideoEditorController).musicTrackIndex, getTrimInfo().volume)
                            (target as VideoEditorController).videoEditor.commit()
                        }
                    }
                }
                when {
                    // Reset runs only for true; after a removal with false, the preview stays
                    // paused.
                    isPlay -> (owner as EditPreviewViewModel).dispatch(PreviewResetEvent(0))
                }
                (owner as EditPreviewViewModel).editPreviewInfo.musicSegment?.getTrimInfo()?.volume?.let {
                    // The music view model is enabled only for a volume above zero; a zero or
                    // missing volume leaves its state untouched rather than disabling it.
                    it > 0F
                }?.also {
                    when {
                        it -> (target as VideoEditorController).musicViewModel.setEnabled(((owner as EditPreviewViewModel).editPreviewInfo.musicSegment != null))
                    }
                }
            }
            // Pushes the album's image list and the incoming selection into the pager adapter and
            // refreshes it; nothing happens when the album, its list or the adapter is null.
            15 -> {
                val holders = (value as List<*>?)
                val albumData = (owner as EditPreviewViewModel).editPreviewInfo.imageAlbumData
                albumData?.imageList?.let { list ->
                    (target as VideoEditorController).pagerAdapter?.also {
                        it.images = list
                        // A null value reaches the adapter as a null selection.
                        it.selection = holders
                        it.refresh()
                    }
                }
            }
            // The ObjectRef target caches the last camera flag, so toolbar items are rebuilt only
            // when the flag changes; example: cached false, a non-null camera state and
            // AabCamChecker enabled give true, so items are rebuilt, and the next identical state
            // compares equal and is skipped.
            16 -> {
                when {
                    (target as ObjectRef<Any?>).element != ((owner as RecordToolbarFragment).cameraManager.cameraState.value != null && AabCamChecker.isEnabled()) -> {
                        (target as ObjectRef<Any?>).element = ((owner as RecordToolbarFragment).cameraManager.cameraState.value != null) && AabCamChecker.isEnabled()
                        (owner as RecordToolbarFragment).itemsLiveData = LazyFactory.create(LazyInitializer(this, 334)) as LazyFactoryValue<List<ToolBarItemModel>>
                        (owner as RecordToolbarFragment).listAdapter.setItems((owner as RecordToolbarFragment).itemsLiveData.value)
                    }
                }
            }
            // One-shot binding of the two icons; the observer then removes itself from
            // UpdateBadgeHelper.requestQueue, so later emissions are not seen.
            17 -> {
                val innerHolder = (owner as ImageView)
                val outerHolder = (target as ImageView)
                ProfileEntryHelper.bindToggleIcon(innerHolder, outerHolder)
                UpdateBadgeHelper.requestQueue.removeObserver(this)
            }
            18 -> {
                val state = (value as EditState).state
                // The status indexes the mapping table at state - 1, so states start at 1, and a 0
                // or one past the table end throws; a result outside 1 to 3 does nothing.
                when (InstallStateMapping.table[state - 1]) {
                    // Replaces the music on the owner activity after the bundle arrives.
                    1 -> {
                        LevelFilteredLogger.info("VideoPermanentBottomBar replace music for photo, download bundle success")
                        (target as MusicHolder).replaceMusic(owner as Activity)
                    }
                    // Results 2 and 3 share one path: log an error and show the download-failed
                    // dialog on the owner activity.
                    2, 3 -> {
                        LevelFilteredLogger.error("VideoPermanentBottomBar replace music for photo, download bundle failed or cancel")
                        val builder = AlertDialogBuilder(owner as Activity)
                        builder.setTextRes(R.string.bundle_download_failed)
                        builder.show()
                    }
                }
            }
            // Opens the login flow at the age gate page for sign-up, passing the owner's platform
            // and the incoming string as profile_key; a finishing activity is left alone.
            19 -> {
                val pageId = value as String?
                when {
                    (target as FragmentActivity?)?.isFinishing == true -> return
                }
                // A null target passes the guard above, but the cast here requires a
                // FragmentActivity, so the target must be non-null.
                Intent((target as FragmentActivity), LoginActionFlowActivity::class.java)
                    .putExtra("current_scene", CacheKey.SIGN_UP.value)
                    .putExtra("next_page", AccountFlowPage.AGE_GATE.value).putExtras(Bundle().apply {
                        putString("platform", (owner as LoginProviderContext).platform)
                        // A null value is stored as a null profile_key in the extras bundle.
                        putString("profile_key", pageId)
                    }).also { (target as FragmentActivity).startActivity(it) }
            }
        }
    }
}
