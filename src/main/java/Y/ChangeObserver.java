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
            default:
                return;
        }
    }
}
