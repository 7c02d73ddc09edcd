/*
 * A list tab of album images that reacts to album state updates. onMediaUpdate submits the images
 * only when state.hasFeatureB() holds. observeData adds observers on the media type and limit
 * fields. Tab selection is passed to the base class only when the media config type is 1. View
 * lookups are cached and cleared in onDestroyView.
 */
package app.feed;

import Y.ChangeObserver;

import kotlin.collections.EmptyList;

import android.view.View;

import java.util.HashMap;

/**
 * Image list: a new list of the album's images (EmptyList.INSTANCE joined with them), without
 * sorting.
 */
public final class ImageMediaFragment extends BaseListFragment {
    public final LazyFactoryValue viewModel = LazyFactory.lazy(new LazyInitializer(this, 228));
    @Override
    public final MediaSourceAdapterConfig getViewModel() {
        return (MediaSourceAdapterConfig) this.viewModel.getValue();
    }
    @Override
    public final void onMediaUpdate(AlbumChooseState state) {
        // Without the flag the update is dropped, so the list already shown stays.
        if (state.hasFeatureB())
            submitList(
                    CollectionReadUtils.concat(EmptyList.INSTANCE, state.source.images),
                    state.enabled);
    }
    @Override
    public final void observeData() {
        super.observeData();
        getAlbumViewModel().mediaType.observe(this, new ChangeObserver(this, 119));
        getAlbumViewModel().limitReached.observe(this, new ChangeObserver(this, 120));
    }
    @Override
    public final void onTabSelected(int index) {
        // For any other config type the selection is not handled here.
        if (getAlbumViewModel().mediaConfig.type == 1) {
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
    @Override
    public final View findViewById2(int id) {
        if (cachedViews == null) {
            cachedViews = new HashMap<>();
        }
        View findViewById = (View)this.cachedViews.get(id);
        if (findViewById == null) {
            // Reads mView directly, with the same null handling as getView(): no view means null
            // and no cache entry.
            View view = this.mView;
            if (view != null) {
                findViewById = view.findViewById(id);
                this.cachedViews.put(id, findViewById);
            } else {
                findViewById = null;
            }
        }
        return findViewById;
    }
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops lookups that belong to the destroyed view.
        clearViewCache();
    }
}
