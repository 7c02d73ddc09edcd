/*
 * Profile tab fragment backed by a music collection view model and a music list adapter, shown as
 * a vertical list. Its view model is scoped to the parent fragment and keyed by page type. Child
 * views that have been looked up are cached until the view is destroyed. The playback tracker is
 * reset whenever the page is hidden or the fragment stops.
 */
package app.feed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public final class LinearProfileListFragment extends BaseUserListFragment {
    public HashMap viewCache;

    @Override
    public final ProfileTabViewModel createViewModel() {
        Fragment parentFragment = getParentFragment();
        Fragment fragment = parentFragment == null ? this : parentFragment;
        return (MusicCollectViewModel) ViewModelLookup.of(fragment, new MusicCollectViewModelFactory()).get("LITE_PROFILE_LIST_VIEW_MODEL:" + this.pageType, MusicCollectViewModel.class);
    }

    @Override
    public final BaseAdapter createAdapter() {
        MusicCollectViewModel viewModel = (MusicCollectViewModel) getViewModel();
        ProfileMusicListAdapter musicListAdapter2 = new ProfileMusicListAdapter(viewModel);
        return musicListAdapter2;
    }

    @Override
    public final void setupViews(View view) {
        super.setupViews(view);
        if (this.recyclerView != null) {
            RecyclerView recyclerView = this.recyclerView;
            int topPadding = MathUtils.roundToInt(BoxedDpConverter.dpToPx(8));
            // The 8dp top padding, with clipToPadding off, lets rows scroll up through the padding
            // instead of being cut at its edge.
            recyclerView.setPadding(0, topPadding, 0, 0);
            recyclerView.setClipToPadding(false);
            recyclerView.getContext();
            // Orientation 1 is vertical, and false means items are not laid out in reverse.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
            recyclerView.setAdapter(getAdapter());
        }
    }

    @Override
    public final View getScrollableView() {
        // Returns the recycler view only while pendingRefresh is set, and null otherwise.
        if (!this.pendingRefresh) {
            return null;
        }
        return this.recyclerView;
    }

    @Override
    public final void onPageHidden() {
        super.onPageHidden();
        PlaybackTracker.reset();
    }

    @Override
    public final View findViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A stored null is treated as a miss, so a missing id is searched again each time.
        View view = (View) this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.viewCache.put(i, findViewById);
        return findViewById;
    }

    @Override
    public final void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public final void onStop() {
        super.onStop();
        PlaybackTracker.reset();
    }
}
