/*
 * Runs a music-sync panel inside the creation flow. Its six view models come from lazy holders,
 * one in the Shared scope and five in the Page scope, and are read through small typed getters.
 * onActivityCreated binds views and registers LiveData observers only when the segment model
 * reports the editor ready. startMusicSync packs the preview's music segment, a clip range
 * spanning the whole video and the video segments into a MusicSyncConfig for a service from
 * MusicSyncServiceFactory; cancelMusicSync hands the preview model to such a service to cancel.
 * updateTrashState and onHiddenChanged adjust clip-panel clickability, the overlay and
 * duration-text focus.
 */
package app.feed;

import Y.ChangeObserver;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.musicsync.MusicSyncConfig;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class MusicSyncFragment extends CreationFragment {

    /**
     * Per-id view cache filled by findViewById2 and emptied by clearViewCache.
     */
    public HashMap _$_findViewCache;
    public ProgressBar progressBar;

    public ViewGroup musicPanel;

    public TextView durationText;

    public ViewGroup clipPanel;

    public ActionButton trashButton;

    public View overlayView;

    /**
     * The only Shared-scope holder here; its value is cast to DraftViewModel where its count is
     * observed.
     */
    public final LazyFactoryValue editModelLazy;
    public final LazyFactoryValue pageModelLazy;
    public final LazyFactoryValue playbackModelLazy;
    public final LazyFactoryValue segmentModelLazy;
    public final LazyFactoryValue playerModelLazy;
    public final LazyFactoryValue musicDataModelLazy;

    /**
     * Passes the layout to CreationFragment and builds the six lazy holders, each pairing this
     * fragment with a scope and an integer key for ViewModelLazyFactory.
     */
    public MusicSyncFragment() {
        super(R.layout.fragment_music_sync);

        this.editModelLazy = LazyFactory.unsafeLazy(
                new ViewModelLazyFactory(
                        this,
                        RiggerScope.Shared,
                        51
                )
        );
        this.pageModelLazy = LazyFactory.unsafeLazy(
                new ViewModelLazyFactory(
                        this,
                        RiggerScope.Page,
                        46
                )
        );
        this.playbackModelLazy = LazyFactory.unsafeLazy(
                new ViewModelLazyFactory(
                        this,
                        RiggerScope.Page,
                        47
                )
        );
        this.segmentModelLazy = LazyFactory.unsafeLazy(
                new ViewModelLazyFactory(
                        this,
                        RiggerScope.Page,
                        48
                )
        );
        this.playerModelLazy = LazyFactory.unsafeLazy(
                new ViewModelLazyFactory(
                        this,
                        RiggerScope.Page,
                        49
                )
        );
        this.musicDataModelLazy = LazyFactory.unsafeLazy(
                new ViewModelLazyFactory(
                        this,
                        RiggerScope.Page,
                        50
                )
        );
    }

    public final EditPreviewViewModel isPrepared() {
        return (EditPreviewViewModel) pageModelLazy.getValue();
    }

    public final EditorViewModel getSegmentModel() {
        return (EditorViewModel) segmentModelLazy.getValue();
    }

    public final MusicViewModel getPlayerModel() {
        return (MusicViewModel) playerModelLazy.getValue();
    }

    /**
     * Only state 0 combined with resolved mode above one makes the clip panel clickable and shows
     * the overlay. State 0 with that mode off, or any other state such as 1, makes the panel
     * unclickable and hides the overlay.
     */
    public final void updateTrashState(int state) {
        if (state == 0) {
            if (ResolvedModeConfig.isResolvedModeAboveOne()) {
                clipPanel.setClickable(true);
                overlayView.setVisibility(View.VISIBLE);
                return;
            }
        }
        clipPanel.setClickable(false);
        overlayView.setVisibility(View.GONE);
    }

    public final MusicDataViewModel getMusicModel() {
        return (MusicDataViewModel) musicDataModelLazy.getValue();
    }

    /**
     * Does nothing when the preview has no music segment. The clip runs from 0 to the summed
     * length of all video segments, so segments of 3000 and 2000 give a clip from 0 to 5000. The
     * service is started with the model owner's view model, the config and the segment model; a
     * null service skips the start silently.
     */
    public final void startMusicSync() {
        if (isPrepared().editPreviewInfo.musicSegment == null) {
            return;
        }
        List<VideoSegmentInfo> videoInfo =
                isPrepared().editPreviewInfo.segments;
        long totalDuration = VideoSegmentUtils.sumLengths(videoInfo);
        MusicSegmentInfo musicCopy = isPrepared().editPreviewInfo.musicSegment.copy();
        SegmentClipInfo clipInfo = new SegmentClipInfo(0L, totalDuration,
               0f, 0f, 28, (byte) 0);
        MusicSyncConfig config = new MusicSyncConfig(musicCopy, clipInfo, videoInfo, 0);
        MusicSyncService createMusicSyncService =
                MusicSyncServiceFactory.createMusicSyncService();

        if (createMusicSyncService != null) {
            createMusicSyncService.start(FragmentStackHelper.getModelOwner(this)
                    .getViewModel(), config, getSegmentModel());
        }
    }

    /**
     * A null service from the factory means cancellation is skipped without notice.
     */
    public final void cancelMusicSync() {
        MusicSyncService createMusicSyncService = MusicSyncServiceFactory.createMusicSyncService();
        if (createMusicSyncService != null) {
            createMusicSyncService.cancel(isPrepared());
        }
    }

    @Override
    public final void clearViewCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    /**
     * Caches found views per id; returns null and caches nothing while the fragment has no view.
     */
    @Override
    public final View findViewById2(int id) {
        View view;
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }

        View view2 = (View) _$_findViewCache.get(Integer.valueOf(id));
        if (view2 == null) {
            if (getView() == null) {
                view = null;
                return view;
            }
            view2 = getView().findViewById(id);
            _$_findViewCache.put(Integer.valueOf(id), view2);
        }
        view = view2;
        return view;
    }

    /**
     * Finds and binds each view, then registers observers. Panel click listeners are attached only
     * when resolved mode is above one and the segment model can publish. Otherwise only the music
     * panel is hidden, and the clip panel stays visible without a listener.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Returning here leaves every view field null. updateTrashState reads those fields;
        // onHiddenChanged then does nothing.
        if (!getSegmentModel().isEditorReady()) {
            return;
        } else {
            musicPanel = (ViewGroup) rootView.findViewById(R.id.music_panel);
            clipPanel = (ViewGroup) rootView.findViewById(R.id.clip_panel);
            trashButton = (ActionButton) rootView.findViewById(R.id.trash_button);
            durationText = (TextView) rootView.findViewById(R.id.duration_text);
            rootView.findViewById(R.id.music_sync_header);
            overlayView = rootView.findViewById(R.id.overlay_view);
            progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
            progressBar.setIndeterminate(true);

            if (ResolvedModeConfig.isResolvedModeAboveOne() && getSegmentModel().canPublish()) {
                // Each of the two panels gets its own MusicSyncClickListener built around this
                // fragment.
                Iterator iterator = MutableListUtils.listOf(new ViewGroup[]{musicPanel, clipPanel})
                        .iterator();
                while (iterator.hasNext()) {
                    ((View) iterator.next()).setOnClickListener(
                            new MusicSyncClickListener(this));
                }
            } else {
                musicPanel.setVisibility(View.GONE);
            }
            // The trash icon is replaced only when the level flag is positive; otherwise the icon
            // from the layout stays.
            if (LazyLevelFlag.isLevelPositive()) {
                trashButton.setIconRes(R.raw.icon_trash_bin);
            }
            // Observers given this fragment as owner follow the fragment's lifecycle rather than
            // its view's.
            getSegmentModel().cardVisible.observe(this, new ChangeObserver(this, 81));
            ((DraftViewModel) editModelLazy.getValue()).count.observe(this,
                    new ChangeObserver(this, 82));
            // musicLive and stateLive are observed with the page rigger's owner instead of this
            // fragment, so they stay active for that owner's lifecycle; requirePageRigger is
            // called once for each.
            getPlayerModel().musicLive.observe(requirePageRigger().getOwner(),
                    new ChangeObserver(this, 83));
            getPlayerModel().stateLive.observe(requirePageRigger().getOwner(),
                    new ChangeObserver(this, 84));
            isPrepared().refreshTrigger.observe(this, new ChangeObserver(this, 85));
            getSegmentModel().processingLive.observe(this, new ChangeObserver(this, 86));
            getPlayerModel().music.observe(this, new ChangeObserver(this, 87));
            overlayView.setOnClickListener(new SharedViewClickDispatcher(this, 69));
        }
    }

    /**
     * super runs first, then the cached view lookups are dropped so none outlives this view.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * durationText is only set by onActivityCreated, so the null check makes this a no-op before
     * the views are bound. Showing the fragment focuses the duration text only when the segment
     * model can publish and resolved mode is above one; hiding always clears its focus.
     */
    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (durationText == null) {
            return;
        }
        if (!hidden) {
            if (getSegmentModel().canPublish() && ResolvedModeConfig.isResolvedModeAboveOne()) {
                durationText.requestFocus();
            }
        } else {
            durationText.clearFocus();
        }
    }
}
