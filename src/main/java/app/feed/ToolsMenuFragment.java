/*
 * Builds a horizontal toolbar of ToolBarItemModel entries. loadItems decides which entries exist
 * from the menu model's canPublish and canExport results and from
 * DownloadProgressState.downloadFinished. setOptionsEnabled later sets dismissOnClick on the
 * entries whose iconRes is 11, 12 or 13 and pushes each change to listAdapter. onActivityCreated
 * observes MusicListenerStore.listeners for the fragment's lifetime and posts a runnable on the
 * root view.
 */
package app.feed;

import Y.ChangeObserver;
import lambda.RunnableLambda;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ToolsMenuFragment
        extends RecyclerListFragment {
    public HashMap viewCache;
    public final LazyFactoryValue menuModel;
    public final LazyFactoryValue statusModel;

    private final EditorViewModel getMenuModel() {
        return (EditorViewModel) this.menuModel.getValue();
    }

    /**
     * Each of the three lookups takes the first item with a matching iconRes; a missing item is
     * skipped without touching the adapter. itemsLiveData must hold a list, because each loop
     * iterates its value.
     */
    public final void setOptionsEnabled(boolean enabled) {
        ToolBarItemModel item = null;
        for (ToolBarItemModel candidate : (Iterable<ToolBarItemModel>) itemsLiveData.getValue()) {
            if (candidate.iconRes == 11) {
                item = candidate;
                break;
            }
        }
        if (item != null) {
            item.dismissOnClick = enabled;
            listAdapter.updateItem(item);
        }
        item = null;
        for (ToolBarItemModel candidate : (Iterable<ToolBarItemModel>) itemsLiveData.getValue()) {
            if (candidate.iconRes == 12) {
                item = candidate;
                break;
            }
        }
        if (item != null) {
            item.dismissOnClick = enabled;
            listAdapter.updateItem(item);
        }
        item = null;
        for (ToolBarItemModel candidate : (Iterable<ToolBarItemModel>) itemsLiveData.getValue()) {
            if (candidate.iconRes == 13) {
                item = candidate;
                break;
            }
        }
        if (item != null) {
            item.dismissOnClick = enabled;
            listAdapter.updateItem(item);
        }
    }

    @Override
    public final RecyclerView.LayoutManager createLayoutManager() {
        // requireContext throws IllegalStateException when the fragment is not attached;
        // orientation 0 is RecyclerView.HORIZONTAL, not reversed.
        requireContext();
        return new LinearLayoutManager(requireContext(), 0, false);
    }

    @Override
    public final List<ToolBarItemModel> loadItems() {
        ToolsMenuFragment menuFragment = this;
        // Entries come in a fixed order: one with first argument 7 if canPublish holds, one with
        // 11 if canExport holds, then 12 and 13 in every case. The list therefore has two to four
        // entries, e.g. canPublish true and canExport false gives 7, 12, 13.
        List<ToolBarItemModel> itemList = new ArrayList<>();
        if (menuFragment.getMenuModel().canPublish()) {
            CreativeCallbackDispatcher click1 = new CreativeCallbackDispatcher(menuFragment, 17);
            ToolBarItemModel removal = new ToolBarItemModel(7, R.drawable.aci, R.string.dnp, true, click1, null, null, null, null, false, false, 65476);
            itemList.add(removal);
        }
        if (menuFragment.getMenuModel().canExport()) {
            // The enabled flag is the negation of downloadFinished, read once when loadItems runs.
            boolean enable = !DownloadProgressState.downloadFinished;
            CreativeCallbackDispatcher click2 = new CreativeCallbackDispatcher(menuFragment, 11);
            // Entries 11, 12 and 13 each get a second CreativeCallbackDispatcher as the seventh
            // argument, besides their click dispatcher.
            ToolBarItemModel save = new ToolBarItemModel(11, R.drawable.acn, R.string.d5w, enable, click2, null, new CreativeCallbackDispatcher(menuFragment, 12), null, null, false, false, 65348);
            itemList.add(save);
        }
        boolean enable = !DownloadProgressState.downloadFinished;
        CreativeCallbackDispatcher click3 = new CreativeCallbackDispatcher(menuFragment, 13);
        ToolBarItemModel saveSticker = new ToolBarItemModel(12, R.drawable.ad2, R.string.ek8, enable, click3, null, new CreativeCallbackDispatcher(menuFragment, 14), null, null, false, false, 65348);
        itemList.add(saveSticker);
        boolean enable1 = !DownloadProgressState.downloadFinished;
        CreativeCallbackDispatcher click4 = new CreativeCallbackDispatcher(menuFragment, 15);
        ToolBarItemModel saveSticker1 = new ToolBarItemModel(13, R.drawable.ad1, R.string.eah, enable1, click4, null, new CreativeCallbackDispatcher(menuFragment, 16), null, null, false, false, 65348);
        itemList.add(saveSticker1);
        return itemList;
    }

    public final ControlViewModel getListVm() {
        return (ControlViewModel) this.statusModel.getValue();
    }

    @Override
    public final void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final View findViewById2(int idRes) {
        // Per-id view cache: with no root view, null is returned uncached, and ids whose lookup
        // found nothing are looked up again on the next call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        HashMap hashMap = this.viewCache;
        View v = (View) hashMap.get(Integer.valueOf(idRes));
        if (v != null) {
            return v;
        }
        View base = getView();
        if (base == null) {
            return null;
        }
        v = base.findViewById(idRes);
        hashMap.put(Integer.valueOf(idRes), v);
        return v;
    }

    @Override
    public final void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);
        // With this fragment as owner, the observer follows the fragment's lifecycle rather than
        // its view's.
        MusicListenerStore.listeners.observe(this, new ChangeObserver(this, 42));
        // post defers the runnable until after this method returns, when the root view's queue
        // runs it.
        rootView.post(new RunnableLambda(this, 75));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public ToolsMenuFragment() {
        super();
        RiggerScope pageType = RiggerScope.Page;
        // Each ViewModelLazyFactory uses page scope; menuModel backs getMenuModel and statusModel
        // backs getListVm.
        this.menuModel = LazyFactory.lazy(new ViewModelLazyFactory(this, pageType, 22));
        pageType = RiggerScope.Page;
        LazyFactory.lazy(new ViewModelLazyFactory(this, pageType, 23));
        pageType = RiggerScope.Page;
        this.statusModel = LazyFactory.lazy(new ViewModelLazyFactory(this, pageType, 24));
    }
}
