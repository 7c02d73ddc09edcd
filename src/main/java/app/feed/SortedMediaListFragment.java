package app.feed;

import Y.ChangeObserver;

import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Media list that shows the filtered items in their natural sort order.
 */
public final class SortedMediaListFragment extends BaseListFragment {
    public final LazyValue3 viewModel = LazyFactory.lazy(new LazyInitializer(this, 227));
    @Override
    public final MediaSourceAdapterConfig getViewModel() {
        return (MediaSourceAdapterConfig) this.viewModel.getValue();
    }
    @Override
    public final void onMediaUpdate(AlbumChooseState state) {
        // An update without both a filter and items is ignored, so the list shown before stays.
        if (state.hasFilter() && state.hasItems()) {
            List list = ListUtils4.filterList(state.source.items, state.source.filter);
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
