/*
 * Runs the image edit page. If the page's editor view model is not ready, onActivityCreated closes
 * the page; otherwise it binds the layout's views and click handlers, sets download and filter
 * state, configures the panel stack and registers lifecycle-bound observers. View models come from
 * delegates set in the constructor and are read through typed getters. findViewById2 keeps an
 * id-to-view cache that onDestroyView clears, and getPageInfo gives stay-duration data only once
 * the editor is ready.
 */
package app.feed;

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

public final class ImageEditFragment extends CreationFragment {
    public final LazyFactoryValue cropViewModel$delegate;
    public final LazyFactoryValue previewViewModel$delegate;
    public ViewGroup previewContainer;
    /**
     * Lookup cache for findViewById2, keyed by view id; created on the first lookup and emptied by
     * clearViewCache.
     */
    public HashMap viewCache23;
    
    public final LazyFactoryValue stickerViewModel$delegate;
    public ViewGroup bottomContainer;
    
    public final LazyFactoryValue imageViewModel$delegate;
    public FrameLayout contentFrame;
    public TextView nextButton;
    
    public final LazyFactoryValue musicViewModel$delegate;
    public final LazyFactoryValue logViewModel$delegate;
    public ViewGroup toolbarContainer;
    public View tipView;

    /**
     * The music track view that the tab setup (ActionBindingHandler 218) hides in video mode.
     * The page layout (zu) holds no such view, so a detached view stands in and hiding it changes
     * nothing on screen.
     */
    public View musicTrackView;
    
    public final LazyFactoryValue filterViewModel$delegate;
    public View backButton;
    public final LazyFactoryValue sharedViewModel$delegate;
    
    public final LazyFactoryValue editViewModel$delegate;
    public final LazyFactoryValue layoutViewModel$delegate;
    
    public final LazyFactoryValue effectViewModel$delegate;
    
    /**
     * Nine delegates use EditorItemFactory, only sharedViewModel with PageType.Shared; the log and
     * layout models come from LazyInitializer instead.
     */
    public ImageEditFragment() {
        super(R.layout.zu);
        this.sharedViewModel$delegate = LazyFactory.create(new EditorItemFactory(this, PageType.Shared, 120));
        this.editViewModel$delegate = LazyFactory.create(new EditorItemFactory(this, PageType.Page, 112));
        this.imageViewModel$delegate = LazyFactory.create(new EditorItemFactory(this, PageType.Page, 116));
        this.filterViewModel$delegate = LazyFactory.create(new EditorItemFactory(this, PageType.Page, 117));
        this.musicViewModel$delegate = LazyFactory.create(new EditorItemFactory(this, PageType.Page, 118));
        this.effectViewModel$delegate = LazyFactory.create(new EditorItemFactory(this, PageType.Page, 119));
        this.stickerViewModel$delegate = LazyFactory.create(new EditorItemFactory(this, PageType.Page, 113));
        this.previewViewModel$delegate = LazyFactory.create(new EditorItemFactory(this, PageType.Page, 114));
        this.cropViewModel$delegate = LazyFactory.create(new EditorItemFactory(this, PageType.Page, 115));
        this.logViewModel$delegate = LazyFactory.create(new LazyInitializer(this, 268));
        this.layoutViewModel$delegate = LazyFactory.create(new LazyInitializer(this, 269));
    }

    private final ControlViewModel getMusicViewModelInternal() {
        return (ControlViewModel) musicViewModel$delegate.getValue();
    }

    public final EditorViewModel getCreationViewModel() {
        return (EditorViewModel) editViewModel$delegate.getValue();
    }

    /**
     * Returns the page's EditorViewModel (the one getCreationViewModel returns), not a boolean.
     * VideoEditFragment, MediaEditFragment and TcmSchemaFragment name their page-model getter the
     * same way.
     */
    public final EditorViewModel isPrepared() {
        return getCreationViewModel();
    }

    public final EditPreviewViewModel getImageViewModel() {
        return (EditPreviewViewModel) imageViewModel$delegate.getValue();
    }

    public final TrimViewModel getFilterViewModel() {
        return (TrimViewModel) filterViewModel$delegate.getValue();
    }

    public final MusicViewModel getPreviewViewModel() {
        return (MusicViewModel) previewViewModel$delegate.getValue();
    }

    public final VideoEditPresenter getLogViewModel() {
        return (VideoEditPresenter) logViewModel$delegate.getValue();
    }

    @Override
    public final void clearViewCache() {
        // The map exists only after the first findViewById2 call, so clearing before that does
        // nothing.
        if (viewCache23 != null) {
            viewCache23.clear();
        }
    }

    @Override
    public final StayDurationMonitorData getPageInfo() {
        // Before the editor is ready there is no stay-duration data, and the caller gets null
        // instead of the page name with creative info.
        if (!getCreationViewModel().isEditorReady()) {
            return null;
        }
        CreativeInfo creativeInfo = getCreationViewModel().editContext.creativeInfo;
        return new StayDurationMonitorData("video_image_edit_page", creativeInfo);
    }

    @Override
    public final CreationPage getPageTarget() {
        return CreationPage.ImageEdit;
    }

    @Override
    public final View findViewById2(int id) {
        if (viewCache23 == null) {
            viewCache23 = new HashMap();
        }
        // A hit returns the stored view; a miss looks it up in the current root and stores the
        // result even when it is null, and a stored null counts as a miss next time, so that
        // lookup is retried.
        View view = (View) viewCache23.get(id);
        if (view == null) {
            View view2 = this.getView();
            // With no view yet, or after it is gone, returns null and caches nothing.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            viewCache23.put(id, view);
        }
        return view;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Same readiness test as getPageInfo; a page opened without a ready editor closes before
        // any view is bound.
        if (!getCreationViewModel().isEditorReady()) {
            runWithPageRigger((Function1) null);
            return;
        }
        
            contentFrame = (FrameLayout) rootView.findViewById(R.id.cmu);
            bottomContainer = (ViewGroup) rootView.findViewById(R.id.cv7);
            previewContainer = (ViewGroup) rootView.findViewById(R.id.clz);
            toolbarContainer = (ViewGroup) rootView.findViewById(R.id.cic);
            backButton = rootView.findViewById(R.id.c7h);
            backButton.setOnClickListener(new SharedViewClickDispatcher(this, 88));
            tipView = rootView.findViewById(R.id.cxv);
            musicTrackView = new View(rootView.getContext());
            TextView textView = (TextView) rootView.findViewById(R.id.cyc);
            nextButton = textView;
            textView.setOnClickListener(new SharedViewClickDispatcher(this, 89));
            // The tip is shown only for a draft when the host service is ready; otherwise its
            // layout visibility is left as it is.
            if (getCreationViewModel().editContext.creativeInfo.isFromDraft && PostVideoUtils.isHostServiceReady()) {
                tipView.setVisibility(View.VISIBLE);
            }
            getCreationViewModel().requestReset();
            // Unless download strategy three is on, the force-download flag is set here, so the
            // check below can pass on this same call once the download has finished.
            if (!CameraAabDownloadConfig.isDownloadStrategyThree()) {
                DownloadProgressState.setForceDownload(true);
            }
            getLogViewModel().initFilter();
            FragmentStackHelper.configure(this, null, new ActionBindingHandler(this, 217));
            FragmentStackHelper.from(this).setCallback(new ActionBindingHandler(this, 218));
            if (DownloadProgressState.downloadFinished && DownloadProgressState.forceDownload) {
                getLogViewModel().dispatchVisibility(true);
            }
            DraftViewModel draftViewModel = (DraftViewModel) sharedViewModel$delegate.getValue();
            draftViewModel.count.observe(this, new ChangeObserver(this, 168));
            draftViewModel.progress.observe(this, new ChangeObserver(this, 169));
            ((FlagViewModel) stickerViewModel$delegate.getValue()).flag.observe(this, new ChangeObserver(this, 170));
            // Both music sources share one observer (167), so a change in either runs the same
            // handler.
            for (LiveData liveData : new LiveData[]{getMusicViewModelInternal().primaryData, getMusicViewModelInternal().secondaryData}) {
                liveData.observe(this, new ChangeObserver(this, 167));
            }
            getLogViewModel().observeEditState();
            TaskExecutor.call(IdleTaskCallable.INSTANCE);

            MusicSegmentInfo musicSegmentInfo = getImageViewModel().editPreviewInfo.musicSegment;
            // Example: a new creation with a music segment sets the music, a draft sets it only
            // when isReady is true, and no segment sets nothing.
            if (musicSegmentInfo != null && (!getCreationViewModel().editContext.creativeInfo.isFromDraft || getCreationViewModel().editContext.creativeInfo.isReady)) {
                getPreviewViewModel().setMusic2(musicSegmentInfo.music);
            }
            if (HomePageServiceImpl.getHomePageService(false).isMarketplaceEnabled() && HomePageStatus.isHomePageVisible()) {
                // Queued on this thread's message queue and run when it goes idle, only while the
                // marketplace is enabled and the home page is visible.
                Looper.myQueue().addIdleHandler(new IdleTaskHandler(this));
            }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the views of the destroyed view, so a recreated view is looked up fresh instead of
        // returning stale ones.
        clearViewCache();
    }
}
