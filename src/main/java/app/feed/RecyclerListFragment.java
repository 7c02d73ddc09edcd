/*
 * Shows a RecyclerView of toolbar items. onActivityCreated finds the list, installs the layout
 * manager from createLayoutManager, and gives a ToolBarItemAdapter the lazily resolved item list.
 * Subclasses implement loadItems and may swap the layout manager; a vertical LinearLayoutManager
 * also gets 12 dp top spacing and a 150 dp bottom margin. The fragment then observes the header
 * view model's record state and the list view model's item and selection changes, and
 * findViewById2 caches view lookups until onDestroyView.
 */
package app.feed;

import Y.ChangeObserver;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;
import java.util.List;

public abstract class RecyclerListFragment extends CreationFragment {
    private final LazyFactoryValue listVm = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 20));
    public final LazyFactoryValue headerVm = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 21));
    public RecyclerView recyclerView;
    public ToolBarItemAdapter listAdapter;
    public HashMap viewCache;
    /**
     * Resolved on its first getValue in onActivityCreated and handed to the adapter as its item
     * list.
     */
    public LazyFactoryValue<? extends List<ToolBarItemModel>> itemsLiveData = LazyFactory.create(new LazyInitializer(this, 146));

    public RecyclerListFragment() {
        super(R.layout.a0r);
    }

    private ControlViewModel getListVm() {
        return (ControlViewModel) this.listVm.getValue();
    }

    public final RecordEventViewModel isPrepared() {
        return (RecordEventViewModel) this.headerVm.getValue();
    }

    public abstract List<ToolBarItemModel> loadItems();

    public RecyclerView.LayoutManager createLayoutManager() {
        // Throws if the fragment is not attached to a context.
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
        return new LinearLayoutManager(requireContext(), 1, false);
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View findViewById2(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        // Cached null entries fall through to a fresh lookup.
        if (view != null) {
            return view;
        }
        View view2 = this.getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.viewCache.put(i, findViewById);
        return findViewById;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.cm8);
        this.recyclerView.setLayoutManager(createLayoutManager());
        ToolBarItemAdapter toolAdapter2 = new ToolBarItemAdapter((List) this.itemsLiveData.getValue());
        this.listAdapter = toolAdapter2;
        this.recyclerView.setAdapter(toolAdapter2);
        RecyclerView.LayoutManager ef = this.recyclerView.getLayoutManager();
        // Any other layout manager type becomes null, which skips the spacing and margin set-up
        // below.
        if (!(ef instanceof LinearLayoutManager)) {
            ef = null;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) ef;
        // Only a vertical LinearLayoutManager gets the 12 dp top decoration and the 150 dp bottom
        // margin; a horizontal layout keeps the margins from its layout file.
        if (linearLayoutManager != null && linearLayoutManager.getOrientation() == 1) {
            RecyclerView recyclerView = this.recyclerView;
            recyclerView.addItemDecoration(new TopSpacingDecoration(
                    (int) DensityUtil.dpToPx(
                            requireContext(),
                            12.0f)));
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                layoutParams = null;
            }
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            if (marginLayoutParams != null) {
                marginLayoutParams.bottomMargin = RoundedDpUtils.dpToPx(150.0d);
                recyclerView.setLayoutParams(marginLayoutParams);
            }
        }
        // With a null item animator, item changes redraw without the default change animations.
        this.recyclerView.setItemAnimator(null);
        // The observers use the fragment itself as lifecycle owner, so they last until the
        // fragment is destroyed rather than its view.
        isPrepared().recordState.observe(this, new ChangeObserver(this, 40));
        getListVm().itemsChanged.observe(this, new ChangeObserver(this, 38));
        getListVm().selectionChanged.observe(this, new ChangeObserver(this, 39));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
