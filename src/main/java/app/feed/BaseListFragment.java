package app.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap;

import java.util.List;

/**
 * Base of the album's media list pages (the pages of CreativePagerAdapter): a grid of the album
 * view model's media, shown through a MediaSourceAdapter built from the page's adapter config.
 * Subclasses pick which items of a page state they show in onMediaUpdate.
 */
public abstract class BaseListFragment extends BaseFragment {
    /** The page's root view: set when the view is created, cleared when it is destroyed. */
    public View mView;
    /** The grid's adapter; its data is the list of items shown. */
    public MediaSourceAdapter adapter;
    /** Scores a video before it may be selected: the album config's source (null checks nothing). */
    public MediaModelScorer checkCallback;
    public final LazyFactoryValue albumViewModel$delegate = LazyFactory.lazy(new ViewModelLazyFactory(this, PageType.Page, 75));

    public final AlbumViewModel getAlbumViewModel() {
        return (AlbumViewModel) this.albumViewModel$delegate.getValue();
    }

    /** The config the page's grid adapter is built with. */
    public abstract MediaSourceAdapterConfig getViewModel();

    /** A new page state of the album: the subclass submits the items it shows. */
    public abstract void onMediaUpdate(AlbumChooseState state);

    /** Picks, deselects and previews the page's items under the album's rules. */
    public final LazyFactoryValue selectionController = LazyFactory.lazy(new LazyInitializer(this, 229));

    /**
     * The page's grid: config.mediaCount columns of the album's items, whose cells come from the
     * creation activity's pool of prebuilt views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MediaSourceAdapterConfig config = getViewModel();
        RecyclerView grid = new RecyclerView(inflater.getContext());
        grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        grid.setLayoutManager(new GridLayoutManager(inflater.getContext(), config.mediaCount));
        AlbumMediaViewFactory viewFactory = ViewModelLookup.of(requireActivity(), null).get(AlbumMediaViewFactory.class);
        this.adapter = new MediaSourceAdapter(inflater.getContext(), grid, config,
                (MediaModelController) selectionController.getValue(), viewFactory, index -> { });
        grid.setAdapter(this.adapter);
        return grid;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mView = view;
        this.checkCallback = getAlbumViewModel().mediaConfig.getSource();
        observeData();
    }

    /** Every page state the album posts goes to onMediaUpdate while the view lives. */
    public void observeData() {
        getAlbumViewModel().pageState.observe(getViewLifecycleOwner(), this::onMediaUpdate);
    }

    /**
     * The page became the selected tab: the selection is shared by all pages, so the visible items
     * are rebound to show the marks set on the other pages.
     */
    public void onTabSelected(int index) {
        if (this.adapter != null) {
            this.adapter.refreshVisibleItems();
        }
    }

    /**
     * Hands the page's items to the grid, which appends those after the last one it shows.
     * enabled is the state's flag of the same name; the grid has no use for it.
     */
    public final void submitList(List<MediaModelWrap> items, boolean enabled) {
        if (this.adapter != null) {
            this.adapter.setPageData(items);
        }
    }

    /** Every item becomes selectable again (no item dimmed). */
    public final void showAll() {
        for (Object item : this.adapter.getSelectedItems()) {
            ((MediaModelWrap) item).visible = true;
        }
        this.adapter.refreshVisibleItems();
    }

    /** Only the selected items stay active; the grid dims the others. */
    public final void showSelected() {
        for (Object o : this.adapter.getSelectedItems()) {
            MediaModelWrap item = (MediaModelWrap) o;
            item.visible = item.selected;
        }
        this.adapter.refreshVisibleItems();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.mView = null;
    }
}
