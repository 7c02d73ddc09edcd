/*
 * Handles edits to the chosen media strip. A drag reorders the view model's selection and
 * republishes both the selection and the sorted album list. A tap updates the preview. A removal
 * callback posts a list state with a preview index, unless the preview fragment is already active.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class MediaActionHandler implements MediaThumbnailItemListener {
    public ChooseMediaFragment host;

    public MediaActionHandler(ChooseMediaFragment chooseMediaFragment) {
        this.host = chooseMediaFragment;
    }

    @Override
    public final void onItemMoved(int n, int n2) {
        AlbumViewModel albumViewModel = this.host.getViewModel();
        // A move with either index outside the selection is ignored.
        if (n >= 0 && n < albumViewModel.selectedMedia.size() && n2 >= 0 && n2 < albumViewModel.selectedMedia.size()) {
            List<MediaModelWrap> mediaModelWraps = (List<MediaModelWrap>) albumViewModel.selectedMedia;
            // Removing and then inserting shifts the items between: moving 0 to 2 in [A, B, C]
            // gives [B, C, A].
            Object object = mediaModelWraps.remove(n);
            ((List) mediaModelWraps).add(n2, object);
            albumViewModel.renumberSelected();
            MainThreadDispatcher.dispatchOnMainThread(albumViewModel.selectedListData, albumViewModel.selectedMediaView);
            Pair pair = albumViewModel.listData.getValue();
            if (pair == null) {
                return;
            }
            List<MediaModelWrap> list = (List<MediaModelWrap>) pair.getSecond();
            // The album list is re-sorted in place and republished with its original flag; when
            // there is no list value yet, only the selection is republished.
            ListSorter.sort(list, MediaWrapComparator.INSTANCE);
            Boolean object2 = (Boolean) pair.getFirst();
            MainThreadDispatcher.dispatchOnMainThread(albumViewModel.listData, new Pair<>(object2, list));
        }
    }

    @Override
    public final void onItemSelected(MediaModelWrap mediaModelWrap) {
        this.host.getViewModel().notifyPreviewChanged(mediaModelWrap, false);
    }

    @Override
    public final void onItemRemoved(MediaModelWrap mediaModelWrap) {
        Rigger rigger = FragmentStackHelper.getModelProvider(this.host).getRigger();
        if (rigger != null && rigger.checkFragmentActive(MediaPart.MediaPreview.name())) {
            return;
        }
        // With multi-select the state carries a copy of the whole thumbnail strip; otherwise it
        // carries only the given item.
        Pair pair = this.host.getViewModel().mediaConfig.getMultiSelect() ? new Pair<>(true, new ArrayList(this.host.panel.thumbnailList.getMediaList())) : new Pair<>(false, MutableListUtils.listOf(new MediaModelWrap[]{mediaModelWrap}));
        // indexOf gives -1 when the item is not in the strip.
        this.host.getViewModel().previewIndex = this.host.panel.thumbnailList.getMediaList().indexOf(mediaModelWrap);
        this.host.getViewModel().postListState(pair);
    }
}
