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
            case 38: {
                // The tool items changed: the adapter takes the freshly loaded list.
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
                ((EditPreviewFragment) this.target).onPlayerEvent((AbstractPreviewBase) value);
                return;
            case 283:
                // The filter view model's panel flag opens or closes the record page's filter
                // panel, as cases 68 and 144 do on the edit pages.
                ((app.feed.RecordFragment2) this.target).showFilterPanel(Boolean.TRUE.equals(value));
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
                if (activity instanceof app.feed.BaseActivity3) {
                    app.feed.ActivityTracker.lifecycleCallbacks.remove(this);
                    app.feed.RecommendPopupManager.showDialog(action.actionType, activity,
                            (app.feed.PopupScene2) action.target);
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
                app.feed.DescriptionViewModel layoutViewModel = view.getLayoutViewModel();
                view.showLayout(layoutViewModel != null && layoutViewModel.textState.translationShown, false);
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
                app.feed.DescriptionViewModel layoutViewModel = view.getLayoutViewModel();
                view.showLayout(layoutViewModel != null && layoutViewModel.textState.translationShown, false);
                return;
            }
            case 396: {
                // switchEvent: switches between the default and the alternate text.
                DescriptionView view = (DescriptionView) this.target;
                app.feed.DescriptionViewModel layoutViewModel = view.getLayoutViewModel();
                view.showLayout(layoutViewModel == null || !layoutViewModel.textState.translationShown, false);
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
            default:
                return;
        }
    }
}
