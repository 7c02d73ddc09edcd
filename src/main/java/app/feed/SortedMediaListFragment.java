package app.feed;

import Y.ChangeObserver;

import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Media list that shows the album's images and videos together in their natural sort order.
 */
public final class SortedMediaListFragment extends BaseListFragment {
    public final LazyFactoryValue viewModel = LazyFactory.lazy(new LazyInitializer(this, 227));
    @Override
    public final MediaSourceAdapterConfig getViewModel() {
        return (MediaSourceAdapterConfig) this.viewModel.getValue();
    }
    @Override
    public final void onMediaUpdate(AlbumChooseState state) {
        // An update without both videos (bit 1) and images (bit 2) loaded is ignored, so the list
        // shown before stays.
        if (state.hasFeatureA() && state.hasFeatureB()) {
            // Images (bit 2) then videos (bit 1), as MediaPageLoadListener sets the bits; the two
            // lists are joined into a new mutable list.
            List list = CollectionReadUtils.concat(state.source.images, state.source.videos);
            // Sorts in place by natural order, so the list must be mutable and its elements
            // Comparable.
            Collections.sort(list);
            submitList(list, state.enabled);
        }
    }
    @Override
    public final void observeData() {
        super.observeData();
        getAlbumViewModel().mediaType.observe(this, new ChangeObserver(this, 117));
        getAlbumViewModel().limitReached.observe(this, new ChangeObserver(this, 118));
    }
    @Override
    public final void onTabSelected(int index) {
        // Tab selection is passed on only when the media type is 3.
        if (getAlbumViewModel().mediaConfig.type == 3) {
            super.onTabSelected(index);
        }
    }
    public HashMap cachedViews;
    @Override
    public final void clearViewCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
    /**
     * Same id cache as the other fragments: null results are looked up again, and the cache is
     * cleared in onDestroyView.
     */
    @Override
    public final View findViewById2(int id) {
        if (cachedViews == null) {
            cachedViews = new HashMap<>();
        }
        View findViewById = (View)this.cachedViews.get(id);
        if (findViewById == null) {
            View view = this.mView;
            if (view != null) {
                findViewById = view.findViewById(id);
                cachedViews.put(id, findViewById);
            } else {
                findViewById = null;
            }
        }
        return findViewById;
    }
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
