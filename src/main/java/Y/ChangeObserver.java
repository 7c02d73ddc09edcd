package Y;

import app.feed.ChangeListener;
import app.feed.Observable;
import app.feed.AbstractPreviewBase;
import app.feed.DescriptionView;
import app.feed.DraftEditor;
import app.feed.EditPreviewFragment;
import app.feed.EditorFragment;
import app.feed.MediaAlbumFragment;
import app.feed.MediaPreviewFragment;
import app.feed.RecordPage;
import app.feed.RecyclerListFragment;
import app.feed.SearchEntryHolder;
import app.feed.SetUsernameFragment;
import app.feed.VolumeEditFragment;

import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;

import kotlin.Pair;

/**
 * One observer for many live values: target is the object the caller captured and index picks the
 * body that handles each new value. An index with no body ignores the value.
 */
public class ChangeObserver implements ChangeListener, Observable {
    public final Object target;
    public final int index;

    public ChangeObserver(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.index) {
            case 6:
                ((SetUsernameFragment) this.target).handleError((Throwable) value);
                return;
            case 7: {
                // The server accepted the username: the button stops loading and the flow goes on
                // to the finish page, as the page's skip with a user does.
                SetUsernameFragment fragment = (SetUsernameFragment) this.target;
                fragment.onLoadingEnd();
                android.os.Bundle bundle = fragment.getArguments();
                if (bundle == null) {
                    bundle = new android.os.Bundle();
                }
                bundle.putInt("next_page", app.feed.AccountFlowPage.FINISH.value);
                fragment.navigate(bundle);
                return;
            }
            case 41: {
                // A drag on the cover strip moved its selector: the preview follows the new
                // progress.
                app.feed.CoverFrameView view = (app.feed.CoverFrameView) this.target;
                if (view.callback != null && value != null) {
                    view.callback.onSeekPreview(((Number) value).floatValue());
                }
                return;
            }
            case 39:
            case 40:
            case 320:
            case 321:
            case 323:
            case 324:
            case 326:
            case 327:
            case 329:
            case 330:
            case 331:
            case 333:
            case 38: {
                // The tool items and RecordToolbarFragment's streams changed: the adapter takes the
                // freshly loaded list.
                RecyclerListFragment fragment = (RecyclerListFragment) this.target;
                fragment.listAdapter.setItems(fragment.loadItems());
                return;
            }
            case 68:
                // The filter view model's panel flag opens or closes the video filter panel, as
                // case 144 does for the image editor.
                ((DraftEditor) this.target).showFilterPanel(Boolean.TRUE.equals(value));
                return;
            case 90:
            case 91:
            case 92:
            case 93:
            case 94:
            case 95:
            case 96:
            case 97:
                // EditMenuFragment: each observed value (music, original sound, segment, module
                // download, filter, save state and toast) is read by loadItems, so the menu is
                // built again, as initItems and ChangeObserver 38 do.
                ((app.feed.EditMenuFragment) this.target).initItems(value);
                return;
            case 166:
                // EditorEventsViewModel.index: the album plays on from the new image index.
                if (value != null) {
                    ((app.feed.ImageAlbumFragment) this.target).playFromIndex(((Number) value).intValue());
                }
                return;
            case 102: {
                // Music slider: enabled by the new visible value, with the trim volume of the music
                // segment (0.0 without one), as set up in onActivityCreated. Null counts as false.
                VolumeEditFragment fragment = (VolumeEditFragment) this.target;
                MusicSegmentInfo info = fragment.getEditViewModel().editPreviewInfo.musicSegment;
                VolumeEditFragment.applyVolume(fragment.musicVolumeSlider, Boolean.TRUE.equals(value),
                        info != null ? info.getTrimInfo().volume : 0.0f);
                return;
            }
            case 113:
                // The album list's expanded flag slides the panel in (true) or out.
                ((MediaAlbumFragment) this.target).animateContainer(Boolean.TRUE.equals(value));
                return;
            case 115: {
                // The selection list changed: the current item is read again so its badge shows
                // its new state and number; the index is unchanged, so no swipe is reported.
                MediaPreviewFragment fragment = (MediaPreviewFragment) this.target;
                fragment.selectMedia(fragment.currentIndex, false);
                return;
            }
            case 144:
                // The filter view model's panel flag opens or closes the image filter panel.
                ((EditorFragment) this.target).openImageFilter(Boolean.TRUE.equals(value));
                return;
            case 196:
                ((EditPreviewFragment) this.target).onPlayerEvent(value);
                return;
            case 283:
                // The filter view model's panel flag opens or closes the record page's filter
                // panel, as cases 68 and 144 do on the edit pages.
                ((app.feed.RecordPageCreationFragment) this.target).showFilterPanel(Boolean.TRUE.equals(value));
                return;
            case 339: {
                // RecordEventViewModel.stopPlayback (the trim page's confirm, back and pause): a
                // stop request pauses the page's music. The player is kept, as playFrom reuses it.
                app.feed.MusicTrimPage page = (app.feed.MusicTrimPage) this.target;
                if (Boolean.TRUE.equals(value) && page.repeatPlayer != null) {
                    page.repeatPlayer.pause();
                }
                return;
            }
            case 319:
                // reset of the recording: the progress view takes the editor's segments again.
                ((RecordPage) this.target).syncRecordSegments();
                return;
            case 388:
                // The loaded search tag is the hint the entry shows (and openSearch sends).
                ((SearchEntryHolder) this.target).searchText.setText((String) value);
                return;
            case 394:
                // Stores the alternate full/ellipsized pair; showLayout puts it on screen.
                ((DescriptionView) this.target).setLayouts(true, (Pair) value);
                return;
            case 395:
                ((DescriptionView) this.target).setLayouts(false, (Pair) value);
                return;
            case 370:
                // PlaybackEventRunnable.resetStatus: after the reset to false, the status flag of
                // the task's key follows the value ActivityTracker.dispatcher tells (null = false).
                app.feed.RelationStatusReporter.INSTANCE.getStatusFlags().put(
                        ((lambdas.PlaybackEventRunnable) this.target).key, Boolean.TRUE.equals(value));
                return;
            case 8:
                // The language dialog SwitchLanguageMethod opened reported a locale change: the
                // pending switch is applied now.
                ((app.feed.LocaleSwitchHandler) this.target).applyNow();
                return;
            case 10:
                // SwitchLanguageMethod's language listener: a locale change ends the bridge call's
                // wait, so its loading dialog and listener go.
                ((app.feed.SwitchLanguageMethod) this.target).cleanUp();
                return;
            case 367: {
                // RecommendPopupManager.dispatch's wait (InnerPushAction 10): the first resumed
                // activity that can hold the popup gets it, and the observer is dropped.
                app.feed.InnerPushAction action = (app.feed.InnerPushAction) this.target;
                android.app.Activity activity = value != null
                        ? ((java.lang.ref.WeakReference<android.app.Activity>) value).get() : null;
                if (activity instanceof app.feed.HomeTabActivity) {
                    app.feed.ActivityTracker.lifecycleCallbacks.remove(this);
                    app.feed.RecommendPopupManager.showDialog(action.actionType, activity,
                            (app.feed.PopupTriggerScene) action.target);
                }
                return;
            }
            case 373: {
                // Foreground flag: back in the foreground the queue poll (message 1) starts again;
                // in the background the pending poll is removed.
                app.feed.HomeTabSwitchController controller = (app.feed.HomeTabSwitchController) this.target;
                if (Boolean.TRUE.equals(value)) {
                    controller.sendDelayedMessage(1000L);
                } else {
                    controller.getHandlerHolder().handler.removeMessages(1);
                }
                return;
            }
            case 374:
                // A resumed activity: the poll, which stops while no activity is current, is sent
                // again (MessageLoopHandler: "nothing posts 1 again, until someone sends 1").
                ((app.feed.HomeTabSwitchController) this.target).sendDelayedMessage(1000L);
                return;
            case 375:
            case 378: {
                // LoginViewModel.userLiveData: the login's user (set only by updateUser), or null
                // when it failed (LoginResponseCallback). A signed-in user closes the dialog, as
                // onResume does; a failure ends the loading overlay so the user can retry.
                app.feed.AbstractLoginDialog dialog = (app.feed.AbstractLoginDialog) this.target;
                if (value != null) {
                    dialog.dismiss();
                } else {
                    dialog.hideContentView();
                }
                return;
            }
            case 376: {
                // LoginViewModel.messageLiveData: the server's error message (status 1011); the
                // loading overlay ends and the message is shown as LoginViewModel.showToast does.
                ((app.feed.AbstractLoginDialog) this.target).hideContentView();
                app.feed.LoginViewModel.showToast((String) value);
                return;
            }
            case 386: {
                // AwemeViewModel.descriptionVisible shows or hides the description text.
                android.widget.TextView text = ((app.feed.QuickCommentView) this.target).textView;
                if (text != null) {
                    text.setVisibility(Boolean.TRUE.equals(value) ? android.view.View.VISIBLE : android.view.View.GONE);
                }
                return;
            }
            case 387: {
                // AwemeViewModel.descriptionText is the text the description view shows.
                android.widget.TextView text = ((app.feed.QuickCommentView) this.target).textView;
                if (text != null) {
                    text.setText((CharSequence) value);
                }
                return;
            }
            case 389: {
                // DescriptionLayoutHelper.textLayouts: the rendered default pair is stored and shown
                // (the alternate one while the translation is shown).
                DescriptionView view = (DescriptionView) this.target;
                view.setLayouts(false, (Pair) value);
                view.showLayout(translationShown(view), false);
                return;
            }
            case 390:
                // expandState: expands (true) or collapses the description.
                ((DescriptionView) this.target).toggleExpand(Boolean.TRUE.equals(value));
                return;
            case 391: {
                // A tap on the toggle flips the expanded state (forceRefresh holds it).
                DescriptionView view = (DescriptionView) this.target;
                view.toggleExpand(!view.getViewModel().forceRefresh);
                return;
            }
            case 392: {
                // visibilityState shows or hides the description's container.
                android.view.View container = ((DescriptionView) this.target).containerView;
                if (container != null) {
                    container.setVisibility(Boolean.TRUE.equals(value) ? android.view.View.VISIBLE : android.view.View.GONE);
                }
                return;
            }
            case 393: {
                // refreshEvent: the shown text is laid out again.
                DescriptionView view = (DescriptionView) this.target;
                view.showLayout(translationShown(view), false);
                return;
            }
            case 396: {
                // switchEvent: switches between the default and the alternate text.
                DescriptionView view = (DescriptionView) this.target;
                view.showLayout(!translationShown(view), false);
                return;
            }
            case 397: {
                // statusState: the status the status indicator shows.
                app.feed.TranslationStatusView indicator = ((DescriptionView) this.target).statusIndicator;
                if (indicator != null && value != null) {
                    indicator.setStatus(((Number) value).intValue());
                }
                return;
            }
            case 401:
                // Back in the foreground, advertising is checked again (permissions and Bluetooth
                // may have changed meanwhile).
                if (Boolean.TRUE.equals(value)) {
                    ((app.feed.NearbyBluetoothMonitor) this.target).check();
                }
                return;
            case 402: {
                // The scan page's foreground flag: discovery runs while in the foreground.
                app.feed.NearbyPeerConnector connector = (app.feed.NearbyPeerConnector) this.target;
                if (Boolean.TRUE.equals(value)) {
                    connector.startNearbyDiscovery();
                } else {
                    connector.stopNearby();
                }
                return;
            }
            case 11: {
                // CommentInputViewModel.status: the input bar shows or hides with the status (its
                // focus stays with the bar's own listeners, as nothing sets a focused status).
                app.feed.InputWatcher watcher = (app.feed.InputWatcher) this.target;
                app.feed.CommentInputPanelStatus status = (app.feed.CommentInputPanelStatus) value;
                if (status != null) {
                    watcher.editor.setVisibility(status.visible ? android.view.View.VISIBLE : android.view.View.GONE);
                }
                return;
            }
            case 12: {
                // CommentInputViewModel.draft: a reply draft hints "Reply to <name>" (named as
                // CommentViewHolder names reply targets); a plain comment has no hint.
                app.feed.InputWatcher watcher = (app.feed.InputWatcher) this.target;
                app.feed.ReplyInfo draft = (app.feed.ReplyInfo) value;
                com.ss.android.ugc.aweme.profile.model.User user =
                        draft != null && draft.hasReplyTo && draft.comment != null ? draft.comment.user : null;
                String name = user == null ? null
                        : app.feed.DisplayNameSettings.getMode() == 2 ? user.nickname : user.uniqueId;
                if (name != null && name.length() != 0) {
                    watcher.editText.setHintText(watcher.context.getString(com.zhiliaoapp.musically.tg.R.string.edy) + " " + name);
                } else {
                    watcher.editText.setHintText("");
                }
                return;
            }
            case 13: {
                // CommentPanelViewModel: the comment page status feeds the input status. With
                // comments off (ReusableKeyOne, where binding a new video clears the list) the bar
                // hides; any other status shows it, keeping its focus and type.
                app.feed.CommentInputViewModel inputVm = (app.feed.CommentInputViewModel) this.target;
                app.feed.CommentPageStatus page = (app.feed.CommentPageStatus) value;
                app.feed.CommentInputPanelStatus current = inputVm.getStatus();
                boolean visible = page == null || !(page.status instanceof app.feed.ReusableKeyOne);
                inputVm.statusData.setValueSafely(new app.feed.CommentInputPanelStatus(visible,
                        current != null && current.focused, current != null ? current.type : null, 0));
                return;
            }
            case 15: {
                // ClipPresenter.stateHolder: the list view shows the empty text, the error status
                // or a spinner (a retry reloads) for those states, else the list.
                app.feed.CommentListView listView = ((app.feed.CommentActionHandler) this.target).commentView;
                app.feed.CommentListView.updateVisibility(listView,
                        value instanceof app.feed.CommentStateRetry,
                        value instanceof app.feed.CommentStateError,
                        value instanceof app.feed.CommentStateEmpty);
                return;
            }
            case 16:
                // ClipPresenter.commentLive (refreshView's flattened items): the list shows them.
                if (value != null) {
                    ((app.feed.CommentActionHandler) this.target).commentView.commentRecyclerView.submitCells(
                            (java.util.List<? extends app.feed.ItemComparable>) value);
                }
                return;
            case 19:
                // ClipPresenter.events: a comment just published (IndexedItem, its row's index) is
                // scrolled into view once the list has inserted its row (the list diffs its rows
                // off the main thread).
                if (value instanceof app.feed.IndexedItem) {
                    app.feed.CommentActionHandler handler = (app.feed.CommentActionHandler) this.target;
                    int index = ((app.feed.IndexedItem) value).index;
                    androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter = handler.commentView.commentRecyclerView.getAdapter();
                    adapter.registerAdapterDataObserver(new androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
                        @Override
                        public void onItemRangeInserted(int start, int count) {
                            adapter.unregisterAdapterDataObserver(this);
                            handler.setInputType(index);
                        }
                    });
                }
                return;
            case 20: {
                // ClipPresenter.totalCount (the item's count on bind, then the total of the server's
                // list, kept by publish and delete): the panel's title shows it.
                app.feed.CommentListView listView = ((app.feed.CommentActionHandler) this.target).commentView;
                long count = ((Number) value).longValue();
                listView.titleView.setText(listView.getResources().getQuantityString(
                        com.zhiliaoapp.musically.tg.R.plurals.comment_count_title, (int) count,
                        app.feed.CommentCountViewHolder.formatCount(count)));
                return;
            }
            case 21:
                // CommentPanelViewModel: the source's page status is passed on as the mediator's
                // value (nothing observes selectionData yet).
                ((app.feed.ClipPresenter) this.target).selectionData.setValue(value);
                return;
            case 25: {
                // The appeal popup's view state (AppealStatusHandler.onAction): a bottom sheet with
                // its title, message and the primary and secondary buttons (AnchorLoadCallback 16,
                // the tree's button-row body for this handler and state). It is kept in dialog, so
                // isDismissed sees it showing.
                app.feed.CompliancePopupHandler handler = (app.feed.CompliancePopupHandler) this.target;
                app.feed.AppealDialogViewState state = (app.feed.AppealDialogViewState) value;
                if (state == null || handler.activity.isFinishing() || handler.isDismissed()) {
                    return;
                }
                app.feed.BottomSheetBuilder builder = new app.feed.BottomSheetBuilder(handler.activity);
                builder.setTitle(state.title);
                builder.setMessage(state.message);
                app.feed.ButtonRowSectionKt.withButtonRow(builder,
                        (kotlin.jvm.functions.Function1) new app.feed.AnchorLoadCallback(handler, state, 16));
                handler.dialog = new app.feed.BottomSheetCreator(builder).create();
                handler.dialog.dialog.show();
                return;
            }
            case 30:
            case 31: {
                // EffectPreloadTask: the df_editor install started in the foreground. On the path
                // without an effect (31) nothing else launches, so once the module is in the record
                // launch goes on with the task's config (launchRecordAfterDownload, which clears
                // the pending download); on the effect path (30) the finish action launches it.
                // When the install ends, whatever the outcome, the observer is dropped, as
                // ObserverDispatcher does for install states.
                app.feed.EditState state = (app.feed.EditState) value;
                if (this.index == 31 && state != null && state.state == app.feed.EditStatus.ON_SUCCESS) {
                    app.feed.EffectPreloadTask task = (app.feed.EffectPreloadTask) this.target;
                    com.ss.android.ugc.aweme.creativetool.api.impl.CreativeToolImpl.launchRecordAfterDownload(
                            task.config, task.activity);
                }
                if (state != null && state.state == app.feed.EditStatus.ON_COMPLETE) {
                    app.feed.EditSession session = app.feed.AabCamChecker.getHostService();
                    if (session != null) {
                        session.getStateLiveData().removeObserver(this);
                    }
                }
                return;
            }
            case 34: {
                // ClipVideoFragment_clickRetake (RetakeContext's listener): the retaken segments
                // replace the one at the result's index and the player takes the new list.
                app.feed.ClipEditFragment fragment = ((app.feed.ClipActionsController) this.target).fragment;
                app.feed.RetakeResultInfo info = (app.feed.RetakeResultInfo) value;
                if (info == null || info.index < 0 || info.index >= fragment.segments.size()) {
                    return;
                }
                fragment.segments.remove(info.index);
                if (info.segments != null) {
                    fragment.segments.addAll(info.index, info.segments);
                }
                if (fragment.player != null) {
                    fragment.player.updateSegments(fragment.segments);
                }
                return;
            }
            case 22:
                // MentionViewModel.items (MentionHandler's search result, emptied by reset): the
                // mention panel's list shows them.
                if (value != null) {
                    ((app.feed.MentionSearchController) this.target).panelView.list.submitCells(
                            (java.util.List<? extends app.feed.ItemComparable>) value);
                }
                return;
            case 23: {
                // MentionViewModel.status, set after the items: a finished search (not the idle
                // state reset sets) with no users shows the panel's empty view, else the list.
                app.feed.MentionSearchController controller = (app.feed.MentionSearchController) this.target;
                java.util.List<?> items = controller.mentionRepository.items.getValue();
                controller.panelView.setEmptyVisible(value != null && value != app.feed.MentionStatusIdle.instance
                        && (items == null || items.isEmpty()));
                return;
            }
            case 36:
                // EditPreviewViewModel.control: a PreviewStopEvent is the play request (see
                // EditPreviewFragment.resumeEditor), a PreviewPauseEvent pauses the timeline.
                if (value instanceof app.feed.PreviewStopEvent) {
                    ((app.feed.VideoSegmentView) this.target).refreshPreview();
                } else if (value instanceof app.feed.PreviewPauseEvent) {
                    ((app.feed.VideoSegmentView) this.target).pausePlayback();
                }
                return;
            case 37: {
                // The silent df_editor install the shoot entry's button started: once it succeeds
                // the download panel hides and its flag clears, as ProgressObserver does for the
                // finished status 5. A failure leaves the entry for another tap.
                app.feed.EditState state = (app.feed.EditState) value;
                if (state != null && state.state == app.feed.EditStatus.ON_SUCCESS) {
                    app.feed.ShootEntryFragment fragment = ((app.feed.ShootEntryInstallClickListener) this.target).fragment;
                    android.view.View view = fragment.getView();
                    if (view != null) {
                        view.setVisibility(android.view.View.GONE);
                    }
                    fragment.getViewModel().setFlag(false);
                }
                return;
            }
            case 42:
                // MusicListenerStore.listeners (the download status): the save rows' enabled flag
                // follows DownloadProgressState.downloadFinished, as loadItems sets it.
                ((app.feed.ToolsMenuFragment) this.target).setOptionsEnabled(!app.feed.DownloadProgressState.downloadFinished);
                return;
            case 72: {
                // MusicListenerStore.listeners: while the resources download (status 1 or 3 with
                // forceDownload, as ProgressObserver shows it) the downloading widget shows; the
                // finished status 5 hides it.
                int status = app.feed.DownloadCameraStatus.downloadCameraStatus;
                app.feed.VideoEditPresenter presenter = (app.feed.VideoEditPresenter) this.target;
                if (status == 5) {
                    presenter.dispatchVisibility(false);
                } else if ((status == 1 || status == 3) && app.feed.DownloadProgressState.forceDownload) {
                    presenter.dispatchVisibility(true);
                }
                return;
            }
            case 73: {
                // editStateObserver (enterEditPage's df_editor install): a success sets up the
                // filters the module brings; at the end the downloading widget hides and the
                // observer is dropped.
                app.feed.VideoEditPresenter presenter = (app.feed.VideoEditPresenter) this.target;
                app.feed.EditState state = (app.feed.EditState) value;
                if (state == null) {
                    return;
                }
                if (state.state == app.feed.EditStatus.ON_SUCCESS) {
                    presenter.initFilter();
                } else if (state.state == app.feed.EditStatus.ON_COMPLETE) {
                    presenter.dispatchVisibility(false);
                    app.feed.EditSession session = app.feed.PostVideoUtils.getHostService();
                    if (session != null) {
                        session.getLiveData().removeObserver(this);
                    }
                }
                return;
            }
            case 84:
                // MusicViewModel.stateLive (no writer known): a numeric state goes to
                // updateTrashState, the page's one state-taking method.
                if (value instanceof Number) {
                    ((app.feed.MusicSyncFragment) this.target).updateTrashState(((Number) value).intValue());
                }
                return;
            case 86: {
                // EditorViewModel.processingLive (whether the segment is being processed): the
                // page's indeterminate progress bar shows while it is.
                android.widget.ProgressBar bar = ((app.feed.MusicSyncFragment) this.target).progressBar;
                if (bar != null) {
                    bar.setVisibility(Boolean.TRUE.equals(value) ? android.view.View.VISIBLE : android.view.View.GONE);
                }
                return;
            }
            case 88:
                // TcmPostViewModel.submitSignal: TcmPostViewModel's page reported its submit
                // (TypeSwitchedJsEventHandler 8), so this page closes, as TcmQueryFragment does (case 215).
                // reset's null signal is no submit.
                if (value != null) {
                    ((app.feed.TcmSchemaFragment) this.target).runWithPageRigger(null);
                }
                return;
            case 49:
                // "cover_info_update" (PublishLogicFragment posts the publish context's merged
                // cover): the editor keeps it (coverInfo, which the publish context is built from,
                // as onActivityCreated takes the edit context's cover) and so does the edit
                // context, as case 155 does for the image editor.
                if (value instanceof com.ss.android.ugc.aweme.creativetool.cover.CoverInfo) {
                    app.feed.EditorViewModel editVm = ((DraftEditor) this.target).getEditViewModel();
                    editVm.coverInfo = (com.ss.android.ugc.aweme.creativetool.cover.CoverInfo) value;
                    if (editVm.isEditorReady()) {
                        editVm.editContext.coverInfo = editVm.coverInfo;
                    }
                }
                return;
            case 50: {
                // "publish_data_event" (the publish page's context, posted before it publishes):
                // the edit context keeps the cover, caption and settings chosen there, as case 156
                // does for the image editor.
                keepPublishContext(((DraftEditor) this.target).getEditViewModel(), value);
                return;
            }
            case 51:
                // MusicSegmentViewModel.segment (setSegment): a chosen segment becomes the
                // preview's music, enabled. The trim page's reset (null) leaves the music as is.
                if (value != null) {
                    ((DraftEditor) this.target).getPublishViewModel().setMusicSegment((MusicSegmentInfo) value, true);
                }
                return;
            case 70: {
                // EditPreviewViewModel.firstFrame (postFirstFrame), as ObserverDispatcher 10 takes
                // it for the image editor: on success the canvas takes the player's size, the logic
                // panel (the tool buttons) shows, and the cover is extracted (loadThumbnails),
                // unless a draft's cover file is there.
                DraftEditor editor = (DraftEditor) this.target;
                app.feed.EditorInitTimingResult result = (app.feed.EditorInitTimingResult) value;
                if (result == null || !result.success) {
                    return;
                }
                app.feed.EditPreviewViewModel preview = editor.getPublishViewModel();
                if (preview.player != null) {
                    Pair<Integer, Integer> size = preview.player.getSize();
                    if (size != null) {
                        preview.setCanvasSize(size.getFirst(), size.getSecond());
                    }
                }
                editor.showLogicPanel(true);
                com.ss.android.ugc.aweme.creativetool.edit.EditContext context = editor.getEditViewModel().editContext;
                String coverPath = context.creativeInfo.isFromDraft && context.coverInfo != null ? context.coverInfo.mediaPath : null;
                if (coverPath != null && app.feed.PathPrefixProvider.fileExists(coverPath)) {
                    return;
                }
                editor.loadThumbnails();
                return;
            }
            case 29: {
                // SaveDeviceManager.getState: a save to the device that ended is told with a
                // toast ("Saved to device" / "Couldn't save. Try again."), and the manager hears
                // of the shown toast (toastVisibleChanged, which returns the state to IDLE; nothing
                // else in the tree calls it).
                com.ss.android.ugc.aweme.creativetool.CreationActivity activity =
                        (com.ss.android.ugc.aweme.creativetool.CreationActivity) this.target;
                int text;
                if (value == app.feed.SaveState.DONE) {
                    text = com.zhiliaoapp.musically.tg.R.string.cl2;
                } else if (value == app.feed.SaveState.FAILED) {
                    text = com.zhiliaoapp.musically.tg.R.string.cmx;
                } else {
                    return;
                }
                app.feed.ToastBuilder.make(activity, text).show();
                activity.getSaveDeviceManager().toastVisibleChanged(true);
                return;
            }
            case 33: {
                // ClipVideoFragment_clickAdd (ClipMediaPickListener hands over the media picked
                // by the add button, ClipActionsController.reset): each becomes a segment, as
                // EditContextFactory maps picked media (MediaModelMapper), added after the current
                // ones; the player takes the new list.
                app.feed.ClipEditFragment fragment = ((app.feed.ClipActionsController) this.target).fragment;
                if (!(value instanceof java.util.List) || ((java.util.List<?>) value).isEmpty()) {
                    return;
                }
                for (Object media : (java.util.List<?>) value) {
                    fragment.segments.add(app.feed.MediaModelMapper.toSegmentInfo(
                            (com.ss.android.ugc.aweme.creativetool.media.MediaModel) media));
                }
                if (fragment.player != null) {
                    fragment.player.updateSegments(fragment.segments);
                }
                return;
            }
            case 81: {
                // EditorViewModel.cardVisible (the edit page's setCardVisible: shown and not
                // hidden): the duration text takes the focus as onHiddenChanged gives it, under
                // the conditions that make the panels clickable; a hidden card clears it.
                app.feed.MusicSyncFragment fragment = (app.feed.MusicSyncFragment) this.target;
                if (fragment.durationText == null) {
                    return;
                }
                if (Boolean.TRUE.equals(value)) {
                    if (fragment.getSegmentModel().canPublish() && app.feed.ResolvedModeConfig.isResolvedModeAboveOne()) {
                        fragment.durationText.requestFocus();
                    }
                } else {
                    fragment.durationText.clearFocus();
                }
                return;
            }
            case 101: {
                // The edit preview's music was set (setMusicSegment): the page takes the new
                // segment and its scrubber starts at the segment's trim start, as a back press
                // restores it. With no music there is nothing to scrub.
                app.feed.ClipSegmentFragment fragment = (app.feed.ClipSegmentFragment) this.target;
                MusicSegmentInfo segment = fragment.getEditViewModel().editPreviewInfo.musicSegment;
                if (Boolean.TRUE.equals(value) && segment != null) {
                    fragment.segmentInfo = segment;
                    fragment.currentPosition = segment.getTrimInfo().start;
                    if (fragment.seekBar != null && segment.getDuration() > 0) {
                        fragment.seekBar.setProgressRatio(fragment.currentPosition * 1.0f / segment.getDuration());
                        fragment.seekBar.setTimeBubble((int) fragment.currentPosition);
                    }
                }
                return;
            }
            case 103: {
                // ToggleViewModel.checked (original sound on or off): the original-sound slider is
                // enabled by it, with the clip volume, as onActivityCreated sets it up.
                VolumeEditFragment fragment = (VolumeEditFragment) this.target;
                VolumeEditFragment.applyVolume(fragment.originalVolumeSlider, Boolean.TRUE.equals(value),
                        fragment.getEditViewModel().editPreviewInfo.clipInfo.volume);
                return;
            }
            case 104:
                // ToggleViewModel.ratio is the music volume (VoiceOverFragment.applyVolume): the
                // music slider shows it as a percentage, as applyVolume maps it.
                if (value != null) {
                    ((VolumeEditFragment) this.target).musicVolumeSlider.setCurProgress((int) (((Number) value).floatValue() * 100.0f));
                }
                return;
            case 105:
                // ToggleViewModel.alpha is the original (voice) volume: the original-sound slider
                // shows it as a percentage.
                if (value != null) {
                    ((VolumeEditFragment) this.target).originalVolumeSlider.setCurProgress((int) (((Number) value).floatValue() * 100.0f));
                }
                return;
            case 106: {
                // ChallengeRepository.friendsLiveData: the recent friends and followings rows
                // (RecentFriend: section headers of type 1, users of type 0) become the list's
                // items: a header row (viewType 1, its hint by section) or a user row (viewType 2).
                // null (resetSearch) empties the list.
                app.feed.FriendSearchFragment fragment = (app.feed.FriendSearchFragment) this.target;
                java.util.List<app.feed.UserItem> items = new java.util.ArrayList<>();
                if (value != null) {
                    for (Object row : (java.util.List<?>) value) {
                        app.feed.RecentFriend friend = (app.feed.RecentFriend) row;
                        items.add(friend.type == 1
                                ? new app.feed.UserItem(null, 1, friend.section, friend.section)
                                : new app.feed.UserItem(friend.user, 2, 0));
                    }
                }
                if (fragment.friendsAdapter != null) {
                    fragment.friendsAdapter.setItems(items);
                }
                return;
            }
            case 107:
                // ChallengeRepository.loadingState: the fragment's in-flight flag follows it, so
                // the list asks for the next page only when no load runs (null = not loading).
                ((app.feed.FriendSearchFragment) this.target).loadingFriends = Boolean.TRUE.equals(value);
                return;
            case 112: {
                // HashTagPanelView.visibleState: the rich editor showing expands the panel with it
                // (state 2); its hiding leaves the panel expanded without it (state 3).
                app.feed.PhotoDescContainer container = (app.feed.PhotoDescContainer) this.target;
                if (Boolean.TRUE.equals(value)) {
                    container.setState(2);
                } else if (container.currentState == 2) {
                    container.setState(3);
                }
                return;
            }
            case 114: {
                // AlbumViewModel.mediaChange (a media and its new selected flag): when it is the
                // shown media, its badge is read again, as case 115 does.
                MediaPreviewFragment fragment = (MediaPreviewFragment) this.target;
                Pair pair = (Pair) value;
                if (pair != null && pair.getFirst() == fragment.currentMedia) {
                    fragment.selectMedia(fragment.currentIndex, false);
                }
                return;
            }
            case 116: {
                // AlbumViewModel.listState: the pager's count follows the new list, and the shown
                // item is read again.
                MediaPreviewFragment fragment = (MediaPreviewFragment) this.target;
                if (fragment.pagerAdapter != null) {
                    fragment.pagerAdapter.notifyDataSetChanged();
                }
                fragment.selectMedia(fragment.currentIndex, false);
                return;
            }
            case 117:
            case 119:
            case 127: {
                // AlbumViewModel.mediaType: AlbumSelectionController posts (true, other type) on
                // the first pick with mixing off and (false, other type) once the selection is
                // empty. The grid dims the items of that type while the flag is true.
                app.feed.BaseListFragment fragment = (app.feed.BaseListFragment) this.target;
                Pair pair = (Pair) value;
                if (fragment.adapter != null && pair != null) {
                    setTypeVisible(fragment, pair.getSecond(), !Boolean.TRUE.equals(pair.getFirst()));
                }
                return;
            }
            case 118:
            case 120:
            case 128: {
                // AlbumViewModel.limitReached: at the limit only the selected items stay active
                // (showSelected); below it every item is active again (showAll), except a type the
                // current mediaType still dims.
                app.feed.BaseListFragment fragment = (app.feed.BaseListFragment) this.target;
                if (fragment.adapter == null) {
                    return;
                }
                if (Boolean.TRUE.equals(value)) {
                    fragment.showSelected();
                    return;
                }
                fragment.showAll();
                Pair type = fragment.getAlbumViewModel().mediaType.getValue();
                if (type != null && Boolean.TRUE.equals(type.getFirst())) {
                    setTypeVisible(fragment, type.getSecond(), false);
                }
                return;
            }
            case 121: {
                // AlbumViewModel.mediaChange (a media and its new selected flag): the chosen strip
                // adds a newly selected media and scrolls to it, or drops an unselected one.
                app.feed.MediaThumbnailPanel panel = ((app.feed.ChooseMediaFragment) this.target).panel;
                Pair pair = (Pair) value;
                if (panel == null || panel.thumbnailList == null || pair == null) {
                    return;
                }
                com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap media =
                        (com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap) pair.getFirst();
                if (Boolean.TRUE.equals(pair.getSecond())) {
                    panel.thumbnailList.add(media);
                    panel.scrollToEnd(false);
                } else {
                    panel.thumbnailList.remove(media);
                }
                return;
            }
            case 129: {
                // AlbumViewModel.pageState: the header's title names the album being shown (its
                // key); an album without a key leaves the title as it is.
                app.feed.ExpandableHeaderFragment fragment = (app.feed.ExpandableHeaderFragment) this.target;
                app.feed.AlbumChooseState state = (app.feed.AlbumChooseState) value;
                if (state != null && state.source != null && fragment.titleView != null
                        && state.source.key != null && !state.source.key.isEmpty()) {
                    fragment.titleView.setText(state.source.key);
                }
                return;
            }
            case 130:
                // AlbumViewModel.refresh is the header's back button ("Back only emits
                // refreshData. Navigation is left to whatever observes it."): the album page
                // closes.
                ((app.feed.MediaSelectFragment) this.target).runWithPageRigger(null);
                return;
            case 135:
                // MusicSegmentViewModel.segment: the trim page stored the confirmed segment and
                // closed itself (MusicTrimConfirmClickListener); the activity that only hosts it ends.
                ((com.ss.android.ugc.aweme.creativetool.music.MusicTrimActivity) this.target).finish();
                return;
            case 137: {
                // EditPreviewViewModel.musicEnabled (setMusicSegment): the panel's selected music
                // follows the preview's segment, as onActivityCreated preselects it; no music
                // clears the selection.
                app.feed.MusicPanelFragment fragment = (app.feed.MusicPanelFragment) this.target;
                MusicSegmentInfo segment = fragment.isPrepared().editPreviewInfo.musicSegment;
                fragment.setSelectedMusic(Boolean.TRUE.equals(value) && segment != null ? segment.music : null);
                return;
            }
            case 139:
                // ExportStateViewModel.result: a music was chosen on the page (the registry's
                // callback, ActionBindingHandler 203) and the page-scoped result carries it to
                // the editor; the music page closes.
                if (value != null) {
                    ((app.feed.MusicSelectionFragment) this.target).runWithPageRigger(null);
                }
                return;
            case 140:
                // ExportStateViewModel.refresh is the page's "backFromMusic" event
                // (TypeSwitchedJsEventHandler 3): the music page closes.
                ((app.feed.MusicSelectionFragment) this.target).runWithPageRigger(null);
                return;
            case 141: {
                // MusicSegmentViewModel.segment: the trim page confirmed a segment of a music of
                // this page; its music becomes the page's result, as a pick does (case 139).
                MusicSegmentInfo segment = (MusicSegmentInfo) value;
                if (segment != null && segment.music != null) {
                    app.feed.LiveDataUtils.post(((app.feed.MusicSelectionFragment) this.target).getExportViewModel().resultData,
                            new app.feed.MusicSelection(segment.music));
                }
                return;
            }
            case 164:
                // EditorEventsViewModel.enabled (enable() posts true): the album's auto play
                // resumes, false pauses it, as its AutoPlayer does.
                ((app.feed.ImageAlbumFragment) this.target).getPlayer().setPlaying(Boolean.TRUE.equals(value));
                return;
            case 165:
                // EditorEventsViewModel.reset: the album plays again from its first image.
                ((app.feed.ImageAlbumFragment) this.target).playFromIndex(0);
                return;
            case 177:
            case 188: {
                // FilterViewModel.filterPairEvent (postFilterChange: a page and its filter, as the
                // cover page posts it) and its second channel: the page's filter is applied to
                // the editor, or removed for a null filter.
                app.feed.VideoEditorController controller = (app.feed.VideoEditorController) this.target;
                Pair pair = (Pair) value;
                com.ss.android.ugc.aweme.creativetool.photomode.model.ImageAlbumData album =
                        controller.getPreviewVM().editPreviewInfo.imageAlbumData;
                if (pair != null && pair.getFirst() != null && album != null && album.imageList != null) {
                    int page = ((Number) pair.getFirst()).intValue();
                    if (page >= 0 && page < album.imageList.size()) {
                        controller.applyFilter(page, (com.ss.android.ugc.aweme.creativetool.photomode.model.ImageFilterInfo) pair.getSecond(), album.imageList);
                    }
                }
                return;
            }
            case 182: {
                // EditPreviewViewModel.control on the photo preview, as EditPreviewFragment's
                // onPlayerEvent handles it: a toggle sets looping (and plays when visible), stop
                // plays, play pauses, a seek moves the editor (and plays if asked).
                app.feed.VideoEditorController controller = (app.feed.VideoEditorController) this.target;
                app.feed.VideoEditor editor = controller.getVideoEditor();
                if (value instanceof app.feed.PreviewToggleEvent) {
                    app.feed.PreviewToggleEvent toggle = (app.feed.PreviewToggleEvent) value;
                    editor.setLooping(toggle.enabled);
                    if (toggle.visible) {
                        editor.play();
                        controller.setPaused(false);
                    }
                } else if (value instanceof app.feed.PreviewStopEvent) {
                    editor.play();
                    controller.setPaused(false);
                } else if (value instanceof app.feed.PreviewPlayEvent) {
                    editor.pause();
                    controller.setPaused(true);
                } else if (value instanceof app.feed.PreviewSeekEvent) {
                    app.feed.PreviewSeekEvent seek = (app.feed.PreviewSeekEvent) value;
                    editor.seekTo(seek.seekTo, app.feed.SeekStateMapper.of(seek.seekType));
                    if (seek.play) {
                        controller.getPreviewVM().postControl(new app.feed.PreviewStopEvent((byte) 0));
                    }
                }
                return;
            }
            case 184: {
                // EditPreviewViewModel.volume (postVolume: 0 the clip's own sound, 1 the music):
                // the matching track takes the volume.
                app.feed.VideoEditorController controller = (app.feed.VideoEditorController) this.target;
                Pair pair = (Pair) value;
                if (pair == null || pair.getFirst() == null || pair.getSecond() == null) {
                    return;
                }
                float volume = ((Number) pair.getSecond()).floatValue();
                if (((Number) pair.getFirst()).intValue() == 0) {
                    controller.getVideoEditor().setTrackParam(controller.getVideoEditor().getAudioTrack(), volume);
                } else if (controller.getMusicTrackIndex() >= 0) {
                    controller.getVideoEditor().setTrackParam(controller.getMusicTrackIndex(), volume);
                }
                return;
            }
            case 185: {
                // ToggleViewModel.ratio is the music volume (VoiceOverFragment.applyVolume): the
                // music track, once added (ObserverDispatcher 14), takes it.
                app.feed.VideoEditorController controller = (app.feed.VideoEditorController) this.target;
                if (value != null && controller.getMusicTrackIndex() >= 0) {
                    controller.getVideoEditor().setTrackParam(controller.getMusicTrackIndex(), ((Number) value).floatValue());
                }
                return;
            }
            case 186: {
                // ToggleViewModel.alpha is the clip's own (original) sound volume.
                app.feed.VideoEditorController controller = (app.feed.VideoEditorController) this.target;
                if (value != null) {
                    controller.getVideoEditor().setTrackParam(controller.getVideoEditor().getAudioTrack(), ((Number) value).floatValue());
                }
                return;
            }
            case 187: {
                // FilterViewModel.selectedFilterLive: the chosen filter is applied to the page on
                // screen.
                app.feed.VideoEditorController controller = (app.feed.VideoEditorController) this.target;
                com.ss.android.ugc.aweme.creativetool.photomode.model.ImageAlbumData album =
                        controller.getPreviewVM().editPreviewInfo.imageAlbumData;
                int page = controller.currentPageIndex;
                if (album != null && album.imageList != null && page >= 0 && page < album.imageList.size()) {
                    controller.applyFilter(page, (com.ss.android.ugc.aweme.creativetool.photomode.model.ImageFilterInfo) value, album.imageList);
                }
                return;
            }
            case 195:
                // EditPreviewViewModel.control: resumeEditor posts PreviewStopEvent there, "which
                // onPlayerEvent turns into play()".
                if (value != null) {
                    ((EditPreviewFragment) this.target).onPlayerEvent(value);
                }
                return;
            case 201: {
                // ToggleViewModel.ratio is the music volume: the music's track (the added audio
                // track playing the segment's file) takes it.
                if (value != null) {
                    setMusicVolume((EditPreviewFragment) this.target, ((Number) value).floatValue());
                }
                return;
            }
            case 202: {
                // ToggleViewModel.alpha is the clip's own sound volume (set from clipInfo.volume in
                // onActivityCreated): the video track takes it.
                EditPreviewFragment fragment = (EditPreviewFragment) this.target;
                if (value != null && fragment.editor != null) {
                    fragment.editor.setTrackParam(fragment.editor.getAudioTrack(), ((Number) value).floatValue());
                }
                return;
            }
            case 204:
            case 207: {
                // EditPreviewViewModel.musicEnabled (setMusicSegment) and segmentClip
                // (updateSegmentClip set a new trim): the music track is built again for the
                // segment, as PreviewEditorFactory adds it (the voice-over's track stays); no
                // music leaves only the clip's sound.
                EditPreviewFragment fragment = (EditPreviewFragment) this.target;
                app.feed.VideoEditor editor = fragment.editor;
                if (editor == null) {
                    return;
                }
                com.ss.android.ugc.aweme.creativetool.common.model.EditPreviewInfo info = fragment.isPrepared().editPreviewInfo;
                removeMusicTracks(editor, info.audioRecorderParam.audioRecordIndex);
                MusicSegmentInfo segment = info.musicSegment;
                if ((this.index == 207 || Boolean.TRUE.equals(value)) && segment != null && segment.path != null
                        && segment.path.length() != 0) {
                    boolean photo = info.isPhotoPreview();
                    int track = editor.addAudioTrack(segment.path, (int) segment.getTrimInfo().start,
                            (int) segment.getTrimInfo().end, photo ? 0 : (int) info.clipInfo.start,
                            photo ? (int) segment.getDuration() : (int) info.getEndTime(), segment.looperPlay);
                    editor.setTrackParam(track, segment.getTrimInfo().volume);
                }
                return;
            }
            case 208:
                // The second observer of EditPreviewViewModel.control: case 195 already hands each
                // event to onPlayerEvent, so this one leaves it (a second play or seek would
                // repeat it).
                return;
            case 209:
                // EditPreviewViewModel.refresh (updateSpeed stores the clip volume): the video
                // track takes the clip volume again (seekToCurrent).
                if (((EditPreviewFragment) this.target).editor != null) {
                    ((EditPreviewFragment) this.target).seekToCurrent();
                }
                return;
            case 210: {
                // EditPreviewViewModel.volume (postVolume: 0 the clip's own sound, 1 the music,
                // as MusicTrimAction mutes both): the matching track takes the volume.
                EditPreviewFragment fragment = (EditPreviewFragment) this.target;
                Pair pair = (Pair) value;
                if (pair == null || pair.getFirst() == null || pair.getSecond() == null || fragment.editor == null) {
                    return;
                }
                float volume = ((Number) pair.getSecond()).floatValue();
                if (((Number) pair.getFirst()).intValue() == 0) {
                    fragment.editor.setTrackParam(fragment.editor.getAudioTrack(), volume);
                    return;
                }
                setMusicVolume(fragment, volume);
                return;
            }
            case 206: {
                // EditPreviewViewModel.clipSelected (setSegmentClipSelected stored the clip's new
                // range): playback keeps to the clip's range.
                EditPreviewFragment fragment = (EditPreviewFragment) this.target;
                com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo clip =
                        fragment.isPrepared().editPreviewInfo.clipInfo;
                if (fragment.editor != null && clip != null) {
                    fragment.editor.setPlayRange((int) clip.start, (int) clip.end);
                }
                return;
            }
            case 215:
                // TcmPostViewModel.submitSignal: TcmPostViewModel's page reported its submit (or the
                // model was reset), so the query page closes.
                ((app.feed.TcmQueryFragment) this.target).runWithPageRigger(null);
                return;
            case 217: {
                // HashTagQueryViewModel.query: the caption typed in the description panel
                // (DescriptionPanelListener) is the title the page shows; empty leaves it.
                app.feed.MediaEditFragment fragment = (app.feed.MediaEditFragment) this.target;
                if (fragment.titleView != null && value != null && ((String) value).length() > 0) {
                    fragment.titleView.setText((String) value);
                }
                return;
            }
            case 221:
                // "edit_page_media_adjust_finished" (EditPreviewFragment reports a finished
                // adjust): the thumbnail bar reads the preview's segments again.
                ((app.feed.MediaEditFragment) this.target).refreshMediaList();
                return;
            case 222: {
                // "edit_page_media_adjust_finished_close_media" (ClipEditFragment's mode 3): the
                // media page the import left open (its tag kept by MediaImportCallback) closes.
                app.feed.MediaEditFragment fragment = (app.feed.MediaEditFragment) this.target;
                fragment.openFragment(fragment.pendingFragmentTag);
                return;
            }
            case 100: {
                // TabStateViewModel.tabState: the replace button (ReplaceClickListener) asks for the
                // music tabs with (RECOMMEND, true); the edit page's music panel part
                // (EditMusicRecommend, MusicPanelFragment) is shown, or hidden for false, by the page
                // that registers it (the replace fragment has no rigger of its own).
                Pair pair = (Pair) value;
                if (pair != null) {
                    ((app.feed.CreationFragment) app.feed.ViewModelLazyFactory.pageOf((app.feed.ReplaceMusicFragment) this.target)).showOrHideFragment(Boolean.TRUE.equals(pair.getSecond()),
                            app.feed.EditPart.EditMusicRecommend.name());
                }
                return;
            }
            case 133:
                // AlbumViewModel.listState: a preview request (previewIndex is set just before it is
                // posted, by a tap on a grid item or a chosen thumbnail); the album page shows its
                // MediaPreview part (LambdaHandler 86), which reads the list from the same model.
                if (value != null) {
                    app.feed.FragmentStackHelper.of((app.feed.MediaSelectFragment) this.target)
                            .dispatch(app.feed.LambdaHandler.getCached(86));
                }
                return;
            case 149:
                // EditorViewModel.clear: the music panel's back (MusicPanelFragment consumes it and
                // requests the clear) closes the panel, so the page hides that part.
                ((EditorFragment) this.target).showOrHideFragment(false, app.feed.EditPart.EditMusicRecommend.name());
                return;
            case 198:
                // EditPreviewViewModel.clipCancel: the clip page was left without a result; the
                // preview plays its unchanged clip again (PreviewStopEvent, as resumeEditor
                // restarts it).
                if (value != null) {
                    ((EditPreviewFragment) this.target).isPrepared().postControl(new app.feed.PreviewStopEvent((byte) 0));
                }
                return;
            case 199: {
                // EditPreviewViewModel.clipResult (ClipEditFragment's result, or the segments
                // MediaImportCallback imported): the preview takes the new segments and range,
                // the editor's scene gets the new inputs (built as onActivityCreated builds them;
                // reset then setEditorParam, as the segment editor does) and plays again.
                EditPreviewFragment fragment = (EditPreviewFragment) this.target;
                com.ss.android.ugc.aweme.creativetool.clips.model.ClipVideoResult result =
                        (com.ss.android.ugc.aweme.creativetool.clips.model.ClipVideoResult) value;
                if (result == null || result.segments == null || fragment.editor == null) {
                    return;
                }
                app.feed.EditPreviewViewModel model = fragment.isPrepared();
                com.ss.android.ugc.aweme.creativetool.common.model.EditPreviewInfo info = model.editPreviewInfo;
                info.segments = result.segments;
                model.setEditPreviewInfo(info);
                com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo clip = info.clipInfo;
                clip.setRange(com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo.of(
                        result.startTime, result.endTime, clip.volume, clip.speed, clip.rotate));
                app.feed.EditorParam param = new app.feed.EditorParam();
                Pair infos = app.feed.MediaInfoConverter.toMediaInfoPairs(info.segments);
                param.videoInfos.addAll((java.util.Collection) infos.getFirst());
                param.audioInfos.addAll((java.util.Collection) infos.getSecond());
                param.extraPaths = app.feed.MediaInfoConverter.collectImageIds(info.segments);
                fragment.editor.reset();
                fragment.editor.setEditorParam(param);
                fragment.editor.setPlayRange((int) result.startTime, (int) result.endTime);
                model.postControl(new app.feed.PreviewStopEvent((byte) 0));
                return;
            }
            case 205: {
                // EditPreviewViewModel.clipAction (VideoSegmentView.updateMusicRange: the music's
                // start and the clip range it now plays over): the music track is built again to
                // play from that start over [clipStart, clipEnd] (the voice-over's track stays).
                EditPreviewFragment fragment = (EditPreviewFragment) this.target;
                app.feed.MusicRecoverInfo range = (app.feed.MusicRecoverInfo) value;
                app.feed.VideoEditor editor = fragment.editor;
                com.ss.android.ugc.aweme.creativetool.common.model.EditPreviewInfo info = fragment.isPrepared().editPreviewInfo;
                MusicSegmentInfo segment = info.musicSegment;
                if (range == null || editor == null || segment == null || segment.path == null || segment.path.length() == 0) {
                    return;
                }
                removeMusicTracks(editor, info.audioRecorderParam.audioRecordIndex);
                int track = editor.addAudioTrack(segment.path, range.first, range.first + (range.third - range.second),
                        range.second, range.third, segment.looperPlay);
                editor.setTrackParam(track, segment.getTrimInfo().volume);
                return;
            }
            case 155: {
                // "cover_info_update" (PublishLogicFragment posts the merged cover): the edit
                // context keeps the chosen cover, as the publish context is built from it.
                app.feed.EditorViewModel model = ((EditorFragment) this.target).getVideoViewModel();
                if (value instanceof com.ss.android.ugc.aweme.creativetool.cover.CoverInfo && model.isEditorReady()) {
                    model.editContext.coverInfo = (com.ss.android.ugc.aweme.creativetool.cover.CoverInfo) value;
                }
                return;
            }
            case 156: {
                // "publish_data_event" (the publish page's context, posted before it publishes):
                // the edit context keeps the cover, caption and settings chosen there.
                keepPublishContext(((EditorFragment) this.target).getVideoViewModel(), value);
                return;
            }
            case 230:
                // The camera's lighting report (DarkLightListener: "turn on dark mode") becomes the
                // dark mode that case 243 reads with the recording state.
                ((app.feed.RecordFragment) this.target).getTrimViewModel().setDarkMode(Boolean.TRUE.equals(value));
                return;
            case 232: {
                // switchCamera only saves and publishes the new facing index: the camera is
                // configured for it here (setCameraConfig, as CameraOpenHandler does on open).
                if (value != null) {
                    ((app.feed.RecordFragment) this.target).getCameraManager()
                            .setCameraConfig(app.feed.CameraFacingUtil.fromIndex(((Number) value).intValue()));
                }
                return;
            }
            case 234: {
                // A music segment set or removed: without a duet the mic flag is on only while no
                // music is set, as onStart sets it (and only with the mic allowed).
                app.feed.RecordFragment fragment = (app.feed.RecordFragment) this.target;
                android.content.Context context = fragment.getContext();
                if (!fragment.getRecordContextVm().hasPropLimit() && context != null
                        && app.feed.CreativeServicesHolder.defaultService.getShareSupportProvider().hasMicPermission(context)) {
                    fragment.getRecordContextVm().toggleFlag(Boolean.valueOf(value == null));
                }
                return;
            }
            case 235:
                // undo (a stop while paused, or the recorder's clip removal, RecordEventHandler):
                // the take is thrown away, so reset fires and the progress view reads the
                // segments again (RecordPage 319).
                ((app.feed.RecordFragment) this.target).getRecordContextVm().reset();
                return;
            case 236: {
                // delete (undoAnchor: the last take is dropped): the recorder removes its last
                // clip; its report (2006/2007) then fires undo.
                app.feed.CameraRecorder recorder = ((app.feed.RecordFragment) this.target).recorder;
                if (recorder != null) {
                    recorder.recorderEngine.removeLastRecordedClip();
                }
                return;
            }
            case 237: {
                // The video segments passed to the record page (RecordPageCreationFragment.onCreate) are
                // restored into the recorder as its clips, each one after the other on the
                // sequence (buildSegments reads them back as (seqOut - seqIn) / 1000 ms).
                app.feed.RecordFragment fragment = (app.feed.RecordFragment) this.target;
                if (fragment.recorder == null || value == null) {
                    return;
                }
                java.util.List<com.ss.android.vesdklite.model.MediaInfo> clips = new java.util.ArrayList<>();
                int seq = 0;
                for (Object item : (java.util.List<?>) value) {
                    com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo segment =
                            (com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo) item;
                    com.ss.android.vesdklite.model.MediaInfo clip = new com.ss.android.vesdklite.model.MediaInfo();
                    clip.mMediaPath = segment.getFilePath();
                    clip.mSeqIn = seq;
                    seq += (int) (segment.getDuration() * 1000L);
                    clip.mSeqOut = seq;
                    clips.add(clip);
                }
                fragment.recorder.recorderEngine.tryRestore(clips);
                fragment.getRecordContextVm().reset();
                return;
            }
            case 239: {
                // The record phase (observed forever): START starts the recorder at the end of
                // the takes recorded so far (startRecord's startPosMs) and STOP stops it; their
                // reports (2003/2004, RecordEventHandler) move the phase on and measure from
                // lastFrameTime. STARTED becomes DOING, the phase the
                // record button's release stops. isPrepared (recording now) follows the phase.
                app.feed.RecordFragment fragment = (app.feed.RecordFragment) this.target;
                app.feed.RecordPhase phase = (app.feed.RecordPhase) value;
                fragment.isRecordingStarted = phase == app.feed.RecordPhase.START || phase == app.feed.RecordPhase.STARTED
                        || phase == app.feed.RecordPhase.DOING || phase == app.feed.RecordPhase.STOP;
                app.feed.CameraRecorder recorder = fragment.recorder;
                if (phase == app.feed.RecordPhase.START && recorder != null) {
                    fragment.lastFrameTime = System.currentTimeMillis();
                    recorder.recorderEngine.startRecord(fragment.getRecordContextVm().segmentState.getTotalDuration());
                } else if (phase == app.feed.RecordPhase.STARTED) {
                    fragment.getRecordContextVm().setRecordState(app.feed.RecordPhase.DOING);
                } else if (phase == app.feed.RecordPhase.STOP && recorder != null) {
                    fragment.lastFrameTime = System.currentTimeMillis();
                    recorder.recorderEngine.stopRecord();
                }
                return;
            }
            case 241: {
                // The camera's open result: once open, the recorder previews from it (release
                // binds the camera to the recorder's texture); an error or a disconnect leaves
                // the camera not ready.
                app.feed.RecordFragment fragment = (app.feed.RecordFragment) this.target;
                app.feed.CameraOpenResult result = (app.feed.CameraOpenResult) value;
                fragment.isCameraReady = result != null && result.status == app.feed.CameraOpenStatus.Success;
                if (fragment.isCameraReady) {
                    fragment.release();
                }
                return;
            }
            case 242: {
                // The mic flag (toggleFlag): the recorder records sound only while it is on.
                app.feed.CameraRecorder recorder = ((app.feed.RecordFragment) this.target).recorder;
                if (recorder != null) {
                    recorder.recorderEngine.enableMic(Boolean.TRUE.equals(value));
                }
                return;
            }
            case 243: {
                // Recording or dark mode changed: with the flash on auto, the torch lights while a
                // take is recorded in the dark (pauseRecording turns it off again).
                app.feed.RecordFragment fragment = (app.feed.RecordFragment) this.target;
                if (fragment.getCameraManager().getOrientation() == app.feed.FlashModeUtil.FLASH_AUTO_INDEX) {
                    fragment.getCameraManager().setMirrorEnabled(
                            Boolean.TRUE.equals(fragment.getRecordViewModel().getRecording().getValue())
                                    && Boolean.TRUE.equals(fragment.getTrimViewModel().darkModeLiveData.getValue()));
                }
                return;
            }
            case 247: {
                // The chosen filter goes on the recorder's effect: it replaces the filter set
                // before (kept in the page's filter field), or is added as the first one.
                app.feed.RecordFragment fragment = (app.feed.RecordFragment) this.target;
                com.ss.android.ugc.aweme.creativetool.filter.FilterItemModel item =
                        (com.ss.android.ugc.aweme.creativetool.filter.FilterItemModel) value;
                if (item == null || fragment.recorder == null) {
                    return;
                }
                com.ss.android.ugc.aweme.creativetool.filter.FilterItemModel previous = fragment.filter;
                if (previous == null) {
                    fragment.recorder.recorderEngine.addSticker(item.filterPath, item.filterId);
                } else {
                    fragment.recorder.recorderEngine.replaceSticker(previous.filterPath, previous.filterId,
                            item.filterPath, item.filterId);
                }
                fragment.filter = item;
                return;
            }
            case 248: {
                // Effect values (node path, key, value): each one is set on the recorder's effect
                // processor (updateComposerNode takes the same three).
                app.feed.RecordFragment fragment = (app.feed.RecordFragment) this.target;
                java.util.List<kotlin.Triple<String, String, Float>> params = (java.util.List<kotlin.Triple<String, String, Float>>) value;
                if (params == null || fragment.recorder == null) {
                    return;
                }
                com.ss.android.vesdklite.processor.effect.EffectEngine engine = fragment.recorder.recorderEngine.getVideoProcessor();
                if (engine != null) {
                    for (kotlin.Triple<String, String, Float> param : params) {
                        engine.updateComposerNode(param.getFirst(), param.getSecond(), param.getThird());
                    }
                }
                return;
            }
            case 250:
                // The countdown panel was asked to hide (back, close, pause): its music preview
                // stops and the panel leaves the stack.
                if (Boolean.TRUE.equals(value)) {
                    app.feed.CountdownFragment fragment = (app.feed.CountdownFragment) this.target;
                    if (fragment.musicPlayer != null) {
                        fragment.musicPlayer.release();
                    }
                    fragment.hideCurrentFragment();
                }
                return;
            case 253: {
                // The flash mode changed: the flash pager shows it, with the mapping
                // onActivityCreated uses (auto 0, torch 1, off 2).
                app.feed.ShootWayFragment fragment = (app.feed.ShootWayFragment) this.target;
                Object mode = value != null ? ((Pair) value).getFirst() : null;
                if (mode instanceof Integer && fragment.shootWayPager != null) {
                    int flashMode = (Integer) mode;
                    if (flashMode == app.feed.FlashModeUtil.FLASH_AUTO_INDEX) {
                        fragment.shootWayPager.setCurrentItem(0);
                    } else if (flashMode == app.feed.FlashModeUtil.FLASH_TORCH_INDEX) {
                        fragment.shootWayPager.setCurrentItem(1);
                    } else if (flashMode == app.feed.FlashModeUtil.CAMERA_FLASH_OFF_INDEX) {
                        fragment.shootWayPager.setCurrentItem(2);
                    }
                }
                return;
            }
            case 255: {
                // The hover indicator follows the flash tip's visibility.
                android.view.View panel = ((app.feed.CameraControlFragment) this.target).panelView;
                if (panel != null) {
                    panel.setVisibility(Boolean.TRUE.equals(value) ? android.view.View.VISIBLE : android.view.View.GONE);
                }
                return;
            }
            case 276:
                // The record menu's visibility (setVisible: true once the camera, and the mic or
                // the permission setting, allow recording; BaseRecordFragment on a grant): the
                // permission part goes away, otherwise it is shown over the record page.
                ((app.feed.RecordPageCreationFragment) this.target).showOrHideFragment(!Boolean.TRUE.equals(value),
                        app.feed.RecordPart.PermissionLogic.name());
                return;
            case 277:
                // setMenuActive: the record panel steps aside while the music trim page is on top
                // (refreshMusicSegment) and comes back when the trim ends (case 294).
                ((app.feed.RecordPageCreationFragment) this.target).showRecordPanel(Boolean.TRUE.equals(value));
                return;
            case 284:
                // The camera's first frame (code 1003, RecordEventHandler): the page is activated
                // with state true, so its record-start half (enter and prepare work) runs once.
                ((app.feed.RecordPageCreationFragment) this.target).activatePage(true);
                return;
            case 291:
                // The flash tip (showTip/hideTip, the multi-mode flash button): the flash panel
                // (ShootWayFragment) shows or hides with it.
                ((app.feed.RecordPageCreationFragment) this.target).showOrHideFragment(Boolean.TRUE.equals(value),
                        app.feed.RecordPart.RecordFlashPanel.name());
                return;
            case 292:
                // setFlashVisible: the front-flash hover part (CameraControlFragment) shows or hides
                // with it.
                ((app.feed.RecordPageCreationFragment) this.target).showOrHideFragment(Boolean.TRUE.equals(value),
                        app.feed.RecordPart.RecordFlashFrontHover.name());
                return;
            case 294: {
                // The music trim page's result (TrimConfirmClickListener; null on reset): a trimmed
                // segment becomes the page's music as it is, and the record menu, deactivated by
                // refreshMusicSegment before the trim, is active again.
                app.feed.RecordPageCreationFragment fragment = (app.feed.RecordPageCreationFragment) this.target;
                if (value != null) {
                    fragment.getCreativeViewModel().setMusicSegment((MusicSegmentInfo) value, false);
                }
                fragment.getRecordMenuModel().setMenuActive(true);
                return;
            }
            case 298: {
                // The page's music segment: the entry shows its music name (without one, the
                // "Sounds" label the edit menu's sound item uses) and the delete button shows
                // only with a segment (updateDeleteButton: 0 shows, 8 hides).
                app.feed.RecordMusicFragment fragment = (app.feed.RecordMusicFragment) this.target;
                MusicSegmentInfo segment = (MusicSegmentInfo) value;
                if (fragment.searchText != null) {
                    if (segment != null && segment.music != null && segment.music.name != null) {
                        fragment.searchText.setText(segment.music.name);
                    } else {
                        fragment.searchText.setText(com.zhiliaoapp.musically.tg.R.string.dnu);
                    }
                }
                if (fragment.deleteButton != null) {
                    fragment.updateDeleteButton(segment != null ? 0 : 8);
                }
                return;
            }
            case 315: {
                // The record phase on the record button's progress view: recording (status 2)
                // once the recorder started; when a take ends (or the phase falls back to idle)
                // the view reads the session's segments again.
                RecordPage page = (RecordPage) this.target;
                if (page.cameraSwitch == null) {
                    return;
                }
                if (value == app.feed.RecordPhase.STARTED || value == app.feed.RecordPhase.DOING) {
                    page.cameraSwitch.setRecordStatus(2);
                } else if (value == app.feed.RecordPhase.STOPPED || value == app.feed.RecordPhase.IDLE) {
                    page.syncRecordSegments();
                }
                return;
            }
            case 316:
            case 317: {
                // The duration tab (title) or the music (update) changed: the progress view's
                // maximum is the effective duration again, as onActivityCreated sets it.
                RecordPage page = (RecordPage) this.target;
                if (page.cameraSwitch != null) {
                    page.cameraSwitch.setMaxDuration(page.getCreativeViewModel().getEffectiveDuration());
                }
                return;
            }
            case 303: {
                // The page's music segment: the recommendation panel marks its music as the
                // selected one in the loaded lists (updateSelectedMusic), or clears the selection
                // when the music is gone.
                app.feed.MusicRecommendFragment fragment = (app.feed.MusicRecommendFragment) this.target;
                MusicSegmentInfo segment = (MusicSegmentInfo) value;
                com.ss.android.ugc.aweme.creativetool.model.AVMusic music = segment != null ? segment.music : null;
                if (fragment.recommendView != null) {
                    if (music != null) {
                        fragment.recommendView.updateSelectedMusic(music);
                    } else {
                        fragment.recommendView.clearSelection();
                    }
                }
                return;
            }
            case 377: {
                // The recover request's answer (StatusCallbackAdapter: 1 on success, else the
                // status code, whose message is already shown as a toast): the button stops
                // loading; a recovered account closes the screen.
                com.ss.android.ugc.aweme.login.recover.RecoverDeletedAccountActivity activity =
                        (com.ss.android.ugc.aweme.login.recover.RecoverDeletedAccountActivity) this.target;
                android.view.View button = activity._$_findCachedViewById(com.zhiliaoapp.musically.tg.R.id.bqq);
                if (button instanceof app.feed.LoadingButton) {
                    ((app.feed.LoadingButton) button).reset();
                }
                if (value instanceof Integer && (Integer) value == 1) {
                    activity.finish();
                }
                return;
            }
            case 379:
                // LoginViewModel.resultLiveData: the saved account whose one-tap login failed
                // (OneLoginCallback.onError, which reports the failure). The loading overlay ends
                // so the user can pick again, as case 375 does on a failed login.
                ((app.feed.AbstractLoginDialog) this.target).hideContentView();
                return;
            case 3:
                // AgeGateViewModel.stateData: the server's answer to the submitted birthday is
                // logged and the login or registration is retried for the page's platform.
                if (value != null) {
                    ((app.feed.AgeGateFragment) this.target).onLoginError((app.feed.RegisterAgeGateResponse) value);
                }
                return;
            case 62: {
                // EditorViewModel.musicTrim (the edit page's leave buttons): as ObserverDispatcher 12
                // does for the image editor, the session is left with "go_publish" and the publish
                // context is posted straight away or goes through the page's publish path.
                DraftEditor editor = (DraftEditor) this.target;
                app.feed.EditActionEvent event = (app.feed.EditActionEvent) value;
                if (event == null) {
                    return;
                }
                app.feed.EditTaskLauncher.submitEditTask(editor.getEditViewModel().editContext,
                        editor.getPublishViewModel().player, "go_publish");
                com.ss.android.ugc.aweme.creativetool.publish.PublishContext context;
                try {
                    context = app.feed.EditorPublishContextFactory.createPublishContext(editor.getTextViewModel(),
                            editor.getEditViewModel(), editor.getPublishViewModel(), editor.getTcmPostViewModel(),
                            event.directPublish);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
                if (event.directPublish) {
                    context.publishMobParams = new com.ss.android.ugc.aweme.creativetool.publish.PublishMobParams(
                            null, event.source, 0, System.currentTimeMillis(), 0, 21);
                    app.feed.CreativeServices.INSTANCE.publishService().publish(editor.getActivity(), context);
                } else {
                    editor.startPublish(context);
                }
                return;
            }
            case 194:
                // LoadingViewModel.dismiss: the crop page saved a new ratio for the image
                // (PhotoCropFragment), so this image page lays its crop area out again.
                ((app.feed.CoverSelectFragment) this.target).refreshCrop();
                return;
            case 295:
                // CountdownViewModelHolder.panelState (showRecommendPanel): the music entry steps
                // aside while the recommendation panel is shown and comes back when it closes.
                ((app.feed.RecordMusicFragment) this.target).setMusicEntryVisible(!Boolean.TRUE.equals(value));
                return;
            case 183: {
                // EditPreviewViewModel.refresh (updateSpeed stored the clip volume): the photo
                // preview's own sound takes the clip volume again, as EditPreviewFragment's
                // seekToCurrent does for the video preview (case 209).
                app.feed.VideoEditorController controller = (app.feed.VideoEditorController) this.target;
                com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo clip =
                        controller.getPreviewVM().editPreviewInfo.clipInfo;
                if (clip != null) {
                    controller.getVideoEditor().setTrackParam(controller.getVideoEditor().getAudioTrack(), clip.volume);
                }
                return;
            }
            case 254: {
                // The camera preview's show area: the front-flash hover indicator is laid over it
                // (size and offsets), as StickerLayoutHelper.applyArea places a view over a preview.
                android.view.View panel = ((app.feed.CameraControlFragment) this.target).panelView;
                if (panel != null && value != null
                        && panel.getLayoutParams() instanceof android.view.ViewGroup.MarginLayoutParams) {
                    app.feed.StickerLayoutHelper.applyArea(panel,
                            (com.ss.android.ugc.aweme.creativetool.sticker.PreviewShowAreaInfo) value);
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * "publish_data_event" (cases 50 and 156): once the editor is ready, the edit context keeps the
     * cover, caption and settings of the posted publish context.
     */
    /** The grid's items of the given media type are made active (visible) or dimmed, then redrawn. */
    private static void setTypeVisible(app.feed.BaseListFragment f, Object type, boolean visible) {
        for (Object row : f.adapter.data) {
            com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap item = (com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap) row;
            if (item.mediaType == type) {
                item.visible = visible;
            }
        }
        f.adapter.refreshVisibleItems();
    }

    /** Whether the description shows its translation (the alternate layout). */
    private static boolean translationShown(DescriptionView v) {
        app.feed.DescriptionViewModel m = v.getLayoutViewModel();
        return m != null && m.textState.translationShown;
    }

    private static void keepPublishContext(app.feed.EditorViewModel vm, Object value) {
        if (value instanceof com.ss.android.ugc.aweme.creativetool.publish.PublishContext && vm.isEditorReady()) {
            com.ss.android.ugc.aweme.creativetool.publish.PublishContext context =
                    (com.ss.android.ugc.aweme.creativetool.publish.PublishContext) value;
            vm.editContext.coverInfo = context.cover;
            vm.editContext.publishTitleInfo = context.titleInfo;
            vm.editContext.publishSetting = context.setting;
        }
    }

    /**
     * The music volume (cases 201 and 210): each audio track playing the music segment's file takes
     * it. No segment or no editor leaves the tracks as they are.
     */
    private static void setMusicVolume(EditPreviewFragment f, float v) {
        MusicSegmentInfo segment = f.isPrepared().editPreviewInfo.musicSegment;
        if (segment == null || f.editor == null) {
            return;
        }
        for (java.util.Map.Entry<Integer, app.feed.VideoEditor.AudioTrack> track : f.editor.audioTracks.entrySet()) {
            if (track.getValue().path != null && track.getValue().path.equals(segment.path)) {
                f.editor.setTrackParam(track.getKey(), v);
            }
        }
    }

    /**
     * Removes every audio track but the voice-over's (cases 204, 205 and 207), before the music
     * track is built again.
     */
    private static void removeMusicTracks(app.feed.VideoEditor editor, int voiceTrack) {
        for (Integer track : new java.util.ArrayList<>(editor.audioTracks.keySet())) {
            if (track != voiceTrack) {
                editor.removeAudioTrack(track);
            }
        }
    }
}
