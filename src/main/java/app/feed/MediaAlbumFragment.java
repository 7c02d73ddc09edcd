/*
 * Album picker panel that lists device media and slides in and out. onActivityCreated builds the
 * RecyclerView and adapter, hides the root, resets the paging counters, and starts paged media
 * queries chosen by the config type; results come back through mediaCallback. animateContainer
 * runs a 500 ms animation, from -1 to 0 when showing or 0 to -1 when hiding, and registers a
 * hide-on-end listener only for hiding. onStateChanged stores each chosen state in the view model
 * and toggles enabled when multi-select is on.
 */
package app.feed;

import Y.IndexedRunnable;

import Y.ChangeObserver;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.common.widget.WrapLinearLayoutManager;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

public final class MediaAlbumFragment extends CreationFragment implements OnStateChangedListener {
    
    /**
     * Receives the results of the paged queries started in onActivityCreated.
     */
    public final MediaLoadListener mediaCallback;
    public final LazyFactoryValue viewModel$delegate = LazyFactory.lazy(new ViewModelLazyFactory(this, PageType.Page, 75));
    public static final String mediaAlbumName = MediaPart.MediaAlbum.name();
    public int imageSelection;
    public RecyclerView recyclerView;
    public MediaPickerAdapter adapter;
    public final DataLoadFinishListener adapterListener;
    public int videoSelection;
    /**
     * Reset to true each time the view is created, together with the paging counters.
     */
    public boolean isFirstLoad;
    public long loadStartTime;
    public boolean isFirstPage;
    
    public MediaAlbumFragment() {
        super(R.layout.zy);
        isFirstPage = true;
        isFirstLoad = true;
        mediaCallback = new MediaPageLoadListener(this);
        adapterListener = new DataLoadFinishListener(this);
    }
    
    public final AlbumViewModel getViewModel() {
        return (AlbumViewModel) this.viewModel$delegate.getValue();
    }
    
    @Override
    public final void onStateChanged(AlbumChooseState state) {
        this.getViewModel().pageStateData.setValue(state);
        if (state.multiSelect) {
            this.getViewModel().toggleEnabled();
        }
    }
    
    public final void animateContainer(boolean visible) {
        int start;
        int end;
        if (visible) {
            start = -1;
            end = 0;
        } else {
            start = 0;
            end = -1;
        }
        
        // The root starts INVISIBLE; whenever it is not visible, the adapter's loader is started
        // before the root is shown.
        if (this.rootView.getVisibility() != View.VISIBLE) {
            this.adapter.loader.start();
            this.rootView.setVisibility(View.VISIBLE);
        }
        
        ValueAnimator animator = ValueAnimator.ofFloat(start, end)
                .setDuration(500L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // The height is read once, when the animation starts, and handed to the update listener.
        int height = this.rootView.getHeight();
        animator.addUpdateListener(new TranslationUpdateListener(this, height));
        if (!visible) {
            // Only hiding needs the end listener; showing ends with the root already visible.
            animator.addListener(new HideOnEndListener(this));
        }
        animator.start();
    }
    public HashMap cachedViews;
    @Override
    public final void clearViewCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
    @Override
    public final View findViewById2(int id) {
        if (cachedViews == null) {
            cachedViews = new HashMap();
        }
        View findViewById = (View) this.cachedViews.get(id);
        if (findViewById == null) {
            View view = this.getView();
            if (view != null) {
                findViewById = view.findViewById(id);
                this.cachedViews.put(id, findViewById);
            } else {
                // Unlike a lookup that found nothing, a missing view returns at once without
                // touching the cache.
                return null;
            }
        }
        return findViewById;
    }
    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        recyclerView = rootView.findViewById(R.id.cmw);
        recyclerView.setLayoutManager(new WrapLinearLayoutManager());
        Context context = requireContext();
        adapter = new MediaPickerAdapter(context);
        adapter.listener = this;
        adapter.loadListener = adapterListener;
        recyclerView.setAdapter(adapter);
        // Kept invisible until animateContainer reveals it.
        rootView.setVisibility(View.INVISIBLE);
        rootView.post(new IndexedRunnable(this, 95));
        // The assignment inside the log call stores the start time used to measure the load.
        CreativeToolLog.info(mediaAlbumName + " , loadMediaStartTime : " + (this.loadStartTime = System.currentTimeMillis()));
        this.isFirstPage = true;
        this.videoSelection = 0;
        this.isFirstLoad = true;
        this.imageSelection = 0;
        int type;
        // Type 0 loads videos only, 1 loads images only, and 2 or 3 load both; other values start
        // no query. The counters were just set to 0, so each query begins at the first page.
        if ((type = getViewModel().mediaConfig.type) != 0) {
            switch (type) {
                case 1:
                    MediaQueryUtils.loadMediaPaged(AlbumMediaType.IMAGE, this.videoSelection, mediaCallback);
                    break;
                case 2:
                case 3:
                    MediaQueryUtils.loadMediaPaged(AlbumMediaType.VIDEO, this.videoSelection, mediaCallback);
                    MediaQueryUtils.loadMediaPaged(AlbumMediaType.IMAGE, this.imageSelection, mediaCallback);
                    break;
            }
        } else {
            MediaQueryUtils.loadMediaPaged(AlbumMediaType.VIDEO, this.videoSelection, mediaCallback);
        }
        
        rootView.setOutlineProvider(new ZeroOutlineProvider());
        // 17 dp is turned into pixels for this context's density.
        rootView.setElevation(DensityUtils.dpToPx(this.requireContext(), 17.0f));
        // Tied to the view lifecycle owner, so the observer follows the view rather than the
        // fragment.
        getViewModel().enabled.observe(getViewLifecycleOwner(), new ChangeObserver(this, 113));
    }
    
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
