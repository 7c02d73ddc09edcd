/*
 * Profile tab fragment that shows a works view model through a grid. The view model is scoped to
 * the parent fragment when there is one and is keyed by page type, and the adapter is built from
 * it. View setup wires a grid layout manager, spacing, the adapter and a recycled-view pool. Child
 * views that have been looked up are cached until the view is destroyed.
 */
package app.feed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.profile.ui.PerfGridLayoutManager;

import java.util.HashMap;

public final class GridProfileListFragment extends BaseUserListFragment {
    public HashMap viewCache;

    @Override
    public final ProfileTabViewModel createViewModel() {
        Fragment parentFragment = getParentFragment();
        // Scoping to the parent lets sibling fragments under one parent reach the same store,
        // while the key suffix keeps page types apart; for example, pageType 2 gives
        // LITE_PROFILE_LIST_VIEW_MODEL:2.
        Fragment fragment = parentFragment == null ? this : parentFragment;
        return (ProfileWorksViewModel) ViewModelLookup.of(fragment, new CountViewModelFactory(this.pageType)).get("LITE_PROFILE_LIST_VIEW_MODEL:" + this.pageType, ProfileWorksViewModel.class);
    }

    @Override
    public final BaseAdapter createAdapter() {
        ProfileWorksViewModel viewModel = (ProfileWorksViewModel) getViewModel();
        AwemeListAdapter awemeListAdapter = new AwemeListAdapter(viewModel, true);
        return awemeListAdapter;
    }

    @Override
    public final View getScrollableView() {
        // The recycler view is exposed as scrollable only while pendingRefresh is set; otherwise
        // callers get null.
        if (!this.pendingRefresh) {
            return null;
        }
        return this.recyclerView;
    }

    @Override
    public final View findViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        // A cached null counts as a miss, so an id that is absent from the view is searched again
        // on each call.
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
        // Clearing after the view is destroyed stops a later view from being served children of
        // the old one.
        clearViewCache();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ProfileStatusView profileStatusView;
        View view2;
        super.onViewCreated(view, bundle);
        if (this.recyclerView != null) {
            RecyclerView recyclerView = this.recyclerView;
            recyclerView.getContext();
            recyclerView.setLayoutManager(new PerfGridLayoutManager(null));
            // 1.5dp rounded to whole pixels, for example 3px at a density of 2.
            int spacing = MathUtils.roundToInt(BoxedDpConverter.dpToPx(1.5d));
            // Only add the spacing decoration once.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(spacing));
            }
            recyclerView.setAdapter(getAdapter());
            RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
            // Each view creation gets a fresh pool that keeps up to 15 spare holders of the
            // default section type.
            pool.setMaxRecycledViews(DefaultSectionType.INSTANCE.viewType, 15);
            recyclerView.setRecycledViewPool(pool);
        }
        if (!(this.statusView == null || (profileStatusView = this.statusView) == null || (view2 = profileStatusView.textView) == null)) {
            view2.setOnClickListener(new SharedViewClickDispatcher(this, 211));
        }
    }
}
