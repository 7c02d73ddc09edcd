/*
 * A StateListFragment subclass for an album list. It adds observers for the album view model's
 * media type and limit events, passes step changes on only for certain show types, and submits
 * items from successful states. The adapter config comes from a lazy value, and the id-to-view
 * cache is cleared in onDestroyView.
 */
package app.feed;

import Y.ChangeObserver;

import android.view.View;

import java.util.HashMap;

public final class TemplateListFragment extends StateListFragment {
    public final LazyFactoryValue viewModelLazy = LazyFactory.create(new LazyInitializer(this, 231));
    public HashMap viewCache;

    @Override
    public final void observeViewModel() {
        super.observeViewModel();
        getAlbumViewModel().mediaType.observe(this, new ChangeObserver(this, 127));
        getAlbumViewModel().limitReached.observe(this, new ChangeObserver(this, 128));
    }

    @Override
    public final void onStepChanged(int step) {
        // Only mediaShowType 0 or 2 reaches the superclass; any other show type ignores step
        // changes.
        int i = getAlbumViewModel().mediaConfig.mediaShowType;
        if (i == 0 || i == 2) {
            super.onStepChanged(step);
        }
    }

    @Override
    public final void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final View findViewById2(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            // Reads the mView field directly, which is null before the view is created or after it
            // is destroyed. A null result is returned uncached.
            View view2 = this.mView;
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public final void handleState(AlbumChooseState albumChooseState) {
        // Non-success states change nothing. A success submits the source items prefixed by
        // EmptyItemList.INSTANCE, together with the state's enabled flag.
        if (albumChooseState.isSuccess()) {
            submitItems(CollectionReadUtils.concat(EmptyItemList.INSTANCE, albumChooseState.source.items), albumChooseState.enabled);
        }
    }

    @Override
    public final MediaSourceAdapterConfig getViewModel() {
        return (MediaSourceAdapterConfig) this.viewModelLazy.getValue();
    }
}
