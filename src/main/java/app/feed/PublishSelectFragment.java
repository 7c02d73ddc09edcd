/*
 * Lets the user pick a cover from the album's images. A horizontal thumbnail list is built from
 * the editor model's image list and starts with the cover info's imageCoverIndex.
 * onActivityCreated also starts image synthesis for the publish context through
 * ImageSynthesisPresenter, reporting to PhotoSynthesisCallback, and binds this page's indicator
 * state. onDestroy cancels that synthesis.
 */
package app.feed;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.creativetool.cover.CoverInfo;
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PublishSelectFragment
        extends ViewModelFragment<CoverState, CoverViewModel> {
    public ThumbnailAdapter adapter;
    public RecyclerView framesList;
    public final LazyFactoryValue coverInfo;
    public final LazyFactoryValue editorModel;
    public final LazyFactoryValue publishContext;
    public HashMap viewCache;
    /**
     * Index of the chosen image; it is seeded from CoverInfo.imageCoverIndex and handed to the
     * adapter.
     */
    public int selectedIndex;
    public ImageSynthesisPresenter publisher;

    private CoverViewModel viewModel;

    /**
     * The page's cover view model, made on first use. Its draftDir is the draft directory of the
     * cover's creation (CreativeToolFileUtils.getDraftDir of the creation id, as CoverFrameFragment's save path
     * comes from that id too).
     */
    public final CoverViewModel viewModel() {
        if (viewModel == null) {
            viewModel = new CoverViewModel();
            viewModel.draftDir = CreativeToolFileUtils.getDraftDir(getCoverInfo().creationId);
        }
        return viewModel;
    }

    public final CoverInfo getCoverInfo() {
        return (CoverInfo) coverInfo.getValue();
    }

    public final PreviewEditorListener getEditorModel() {
        return (PreviewEditorListener) editorModel.getValue();
    }

    @Override
    public final void clearViewCache() {
        HashMap map = viewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public final View findCachedViewById(int id) {
        // Views are cached per id. With no root view, null is returned uncached, and ids whose
        // lookup found nothing are looked up again on the next call.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        HashMap map = viewCache;
        View v = (View) map.get(Integer.valueOf(id));
        if (v != null) {
            return v;
        }
        View root = getView();
        if (root == null) {
            return null;
        }
        v = root.findViewById(id);
        map.put(Integer.valueOf(id), v);
        return v;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        framesList = (RecyclerView) rootView.findViewById(R.id.bri);
        selectedIndex = getCoverInfo().imageCoverIndex;
        adapter = new ThumbnailAdapter(selectedIndex, new CreativeCallbackDispatcher(this, 36));
        List list = ThumbnailImageMapper.toThumbnailImages(getEditorModel().getPreviewInfo().imageAlbumData.imageList);
        // The ArrayList copy gives the adapter its own list, separate from the one
        // ThumbnailImageMapper returned.
        adapter.list = new ArrayList<>(list);
        // refresh the whole list with the new items
        adapter.notifyDataSetChanged();
        framesList.setAdapter(adapter);
        // Orientation 0 is RecyclerView.HORIZONTAL, and false keeps the item order unreversed.
        framesList.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
        framesList.addItemDecoration(new HorizontalSpaceDecoration(this));
        PublishContext context = (PublishContext) publishContext.getValue();
        publisher = new ImageSynthesisPresenter(context);
        // The presenter is kept in publisher so that onDestroy can cancel this synthesis.
        publisher.synthesisWithListener(new PhotoSynthesisCallback(this), null);
        ViewModelBinder.bindOwnState(this, this, IndicatorStateProperty.INSTANCE, new ExposeCallbackHandler(this, 157));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // publisher is still null if onDestroy runs without onActivityCreated having run, so the
        // check avoids a NullPointerException.
        if (publisher != null) {
            publisher.cancel();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public PublishSelectFragment() {
        // Passes the page layout to the base class and sets up lazy holders for the cover info,
        // editor model and publish context, each read through its getter.
        super(R.layout.xc);
        coverInfo =
                LazyFactory.lazy(new LazyInitializer(this, 192));
        editorModel =
                LazyFactory.lazy(new LazyInitializer(this, 191));
        publishContext =
                LazyFactory.lazy(new LazyInitializer(this, 193));
    }

}
