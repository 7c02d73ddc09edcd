/*
 * Drives the main video editing page. Twelve lazy holders supply its models: ten come from
 * ViewModelLazyFactory, one in the Shared scope and nine in the Page scope, and two from
 * LazyInitializer. onActivityCreated only calls runWithPageRigger with null until the editor model
 * is ready. Once ready, it binds the views, resets the editor model, sets download flags,
 * registers performance listeners, creates a model through FragmentStackHelper, wires LiveData
 * observers, queues prefetch and idle work, and restores draft music. getPageInfo yields
 * StayDurationMonitorData only when the editor is ready, and getPageTarget names the Edit page.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import Y.ChangeObserver;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

public final class VideoEditFragment extends CreationFragment {

    public HashMap _$_findViewCache;

    public FrameLayout bottomBar;

    public ViewGroup effectContainer;

    public ViewGroup filterContainer;

    public ViewGroup segmentContainer;

    public View closeView;

    public TextView nextText;

    public View musicTipView;

    /**
     * The only Shared-scope holder; its value is read as a DraftViewModel through getEditModel.
     */
    public final LazyFactoryValue editModelLazy;
    public final LazyFactoryValue pageModelLazy;
    public final LazyFactoryValue musicModelLazy;
    public final LazyFactoryValue playerModelLazy;
    public final LazyFactoryValue mediaModelLazy;
    public final LazyFactoryValue exportModelLazy;
    public final LazyFactoryValue templateModelLazy;
    public final LazyFactoryValue segmentModelLazy;
    public final LazyFactoryValue trimModelLazy;
    public final LazyFactoryValue cutModelLazy;
    public final LazyFactoryValue stickerModelLazy;
    public final LazyFactoryValue effectModelLazy;

    public VideoEditFragment() {
        super(R.layout.fragment_video_edit);

        this.editModelLazy = LazyFactory.unsafeLazy(
                new ViewModelLazyFactory(
                        this,
                        RiggerScope.Shared,
                        45
                )
        );
        this.pageModelLazy = LazyFactory.unsafeLazy(
                new ViewModelLazyFactory(
                        this,
                        RiggerScope.Page,
                        36
                )
        );
        this.musicModelLazy = LazyFactory.unsafeLazy(
                new ViewModelLazyFactory(
                        this,
                        RiggerScope.Page,
                        41
                )
        );
        this.playerModelLazy = LazyFactory.unsafeLazy(
                new ViewModelLazyFactory(
                        this,
                        RiggerScope.Page,
                        42
                )
        );
        this.mediaModelLazy = LazyFactory.unsafeLazy(
                new ViewModelLazyFactory(
                        this,
                        RiggerScope.Page,
                        43
                )
        );
        this.exportModelLazy = LazyFactory.unsafeLazy(
                new ViewModelLazyFactory(
                        this,
                        RiggerScope.Page,
                        44
                )
        );
        this.templateModelLazy = LazyFactory.unsafeLazy(
                new ViewModelLazyFactory(
                        this,
                        RiggerScope.Page,
                        37
                )
        );
        this.segmentModelLazy = LazyFactory.unsafeLazy(
                new ViewModelLazyFactory(
                        this,
                        RiggerScope.Page,
                        38
                )
        );
        this.trimModelLazy = LazyFactory.unsafeLazy(
                new ViewModelLazyFactory(
                        this,
                        RiggerScope.Page,
                        39
                )
        );
        this.cutModelLazy = LazyFactory.unsafeLazy(
                new ViewModelLazyFactory(
                        this,
                        RiggerScope.Page,
                        40
                )
        );
        // These two come from LazyInitializer rather than ViewModelLazyFactory; getStickerModel
        // casts the first one's value to VideoEditPresenter.
        this.stickerModelLazy = LazyFactory.unsafeLazy(new LazyInitializer(this, 163));
        this.effectModelLazy = LazyFactory.unsafeLazy(new LazyInitializer(this, 164));
    }

    public final EditorViewModel isPrepared() {
        return (EditorViewModel) pageModelLazy.getValue();
    }

    public final EditPreviewViewModel getMusicModel() {
        return (EditPreviewViewModel) musicModelLazy.getValue();
    }

    public final TrimViewModel getPlayerModel() {
        return (TrimViewModel) playerModelLazy.getValue();
    }

    private ControlViewModel getMediaModel() {
        return (ControlViewModel) mediaModelLazy.getValue();
    }

    public final MusicViewModel getCutModel() {
        return (MusicViewModel) cutModelLazy.getValue();
    }

    private DraftViewModel getEditModel() {
        return (DraftViewModel) editModelLazy.getValue();
    }

    public final VideoEditPresenter getStickerModel() {
        return (VideoEditPresenter) stickerModelLazy.getValue();
    }

    @Override
    public final void clearViewCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    /**
     * Returns null while the editor model is not ready. Once ready, it tags the page
     * "video_edit_page" with the edit context's creative info.
     */
    @Override
    public final StayDurationMonitorData getPageInfo() {
        if (!isPrepared().isEditorReady()) {
            return null;
        } else {
            CreativeInfo creativeInfo = isPrepared().editContext.creativeInfo;
            return new StayDurationMonitorData("video_edit_page", creativeInfo);
        }
    }

    /**
     * Always CreationPage.Edit, whatever the editor state.
     */
    @Override
    public final CreationPage getPageTarget() {
        return CreationPage.Edit;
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
     * When the editor model is not ready, runWithPageRigger receives a null function, and none of
     * the views, observers or listeners below are set up.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!isPrepared().isEditorReady()) {
            runWithPageRigger((Function1) null);
        } else {
            bottomBar = (FrameLayout) rootView.findViewById(R.id.bottom_bar);
            filterContainer = (ViewGroup) rootView.findViewById(R.id.filter_container);
            segmentContainer = (ViewGroup) rootView.findViewById(R.id.segment_container);
            effectContainer = (ViewGroup) rootView.findViewById(R.id.effect_container);
            closeView = rootView.findViewById(R.id.close_view);
            closeView.setOnClickListener(new SharedViewClickDispatcher(this, 67));
            musicTipView = rootView.findViewById(R.id.music_tip_view);
            nextText = (TextView) rootView.findViewById(R.id.next_text);
            nextText.setOnClickListener(new SharedViewClickDispatcher(this, 68));
            // The tip needs all three: an edit context, creative info marked as from a draft, and
            // the host service ready; otherwise it keeps its layout visibility.
            if (isPrepared().editContext != null) {
                if (isPrepared().editContext.creativeInfo.isFromDraft) {
                    if (PostVideoUtils.isHostServiceReady()) {
                        musicTipView.setVisibility(View.VISIBLE);
                    }
                }
            }
            isPrepared().requestReset();
            // Unless the download strategy is three, forceDownload is set to true here; with
            // strategy three it keeps whatever value it already had.
            if (!CameraAabDownloadConfig.isDownloadStrategyThree()) {
                DownloadProgressState.setForceDownload(true);
            }
            // Both performance listeners need layout preload enabled and an attached activity, and
            // each is built around that activity.
            if (LayoutPreloadConfig.isLayoutPreloadEnabled()) {
                FragmentActivity hostActivity = getActivity();
                if (hostActivity != null) {
                    EditPerfTracker.INSTANCE.addListener(
                            new ActivityPerfListener(hostActivity));
                    EditPerfTracker.INSTANCE.addListener(
                            new PerfStateListener(hostActivity));
                }
            }
            getStickerModel().initFilter();
            // Read once and handed to both ModelCreator and ModelResultCallback, so the creator
            // and its result callback use the same mode value.
            boolean enableResolvedMode = ResolvedModeConfig.isResolvedModeAboveOne();
            FragmentStackHelper.createModel(this, null,
                    new ModelCreator(this, enableResolvedMode));
            FragmentStackHelper.getModelOwner(this).addCallback(
                    new ModelResultCallback(this, enableResolvedMode));
            // dispatchVisibility(true) runs only when the download has finished and forceDownload
            // is set. With a strategy other than three the flag was just set above, so
            // downloadFinished alone decides.
            if (DownloadProgressState.downloadFinished) {
                if (DownloadProgressState.forceDownload) {
                    getStickerModel().dispatchVisibility(true);
                }
            }
            // These observers take this fragment as owner and follow its lifecycle rather than its
            // view's.
            getEditModel().count.observe(this, new ChangeObserver(this, 76));
            getEditModel().progress.observe(this, new ChangeObserver(this, 77));
            isPrepared().clear.observe(this, new ChangeObserver(this, 78));
            ((MusicSegmentViewModel) trimModelLazy.getValue()).refresh.observe(this, new ChangeObserver(this, 79));
            ((FlagViewModel) templateModelLazy.getValue()).flag.observe(this, new ChangeObserver(this, 80));
            // Both the primary and secondary data of the media model get the same kind of
            // observer. The loop bound of 2 matches the array's length, so adding an entry means
            // changing the bound too.
            LiveData[] datas = new LiveData[]{getMediaModel().primaryData,
                            getMediaModel().secondaryData};
            int i = 0;
            while (i < 2) {
                datas[i].observe(this, new ChangeObserver(this, 75));
                i++;
            }
            getStickerModel().observeEditState();
            // The prefetch task goes to TaskExecutor, while IdleFlushHandler is queued on this
            // thread's message queue to run when it next goes idle.
            TaskExecutor.execute(PrefetchTask.INSTANCE);
            Looper.myQueue().addIdleHandler(IdleFlushHandler.INSTANCE);

            // Draft music is restored when the preview has a music segment and the content is
            // either not from a draft or from a draft marked ready. For example, isFromDraft true
            // with isReady false skips setMusic2.
            MusicSegmentInfo draftInfo = getMusicModel().editPreviewInfo.musicSegment;
            if (draftInfo != null) {
                if (!isPrepared().editContext.creativeInfo.isFromDraft
                        || isPrepared().editContext.creativeInfo.isReady) {
                    getCutModel().setMusic2(draftInfo.music);
                }
            }

            // The home idle handler is queued only when the marketplace is enabled and the home
            // page is visible.
            if (HomePageServiceImpl.getHomePageService(false).isMarketplaceEnabled()
                    && HomePageStatus.isHomePageVisible()) {
                Looper.myQueue().addIdleHandler(new HomeIdleHandler(this));
            }
        }
    }

    /**
     * Only delegates to the superclass; no models are reset here.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * super runs first, then the view cache is emptied.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
