/*
 * Album-page controller that applies selection limits and changes to AlbumViewModel, which it
 * reaches each time through ct.owner cast to BaseListFragment. getMediaSize and select vet an item
 * before it is added. setSelected updates the selected list and posts the resulting LiveData
 * changes. deselect posts a list for previewing, and preview posts the item to deleteData. Several
 * of these paths send analytics events.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AlbumSelectionController
implements MediaModelController {
    public final LazyInitializer ct;

    public AlbumSelectionController(LazyInitializer lazyInitializer) {
        this.ct = lazyInitializer;
    }

    @Override
    public final Pair<Integer, Integer> getMediaSize(MediaModelWrap mediaModelWrap) {
        // Result codes: (-3000, maxSelectCount) when one more item would exceed the count limit,
        // (-6, 0) when the duration total is too long, and (0, 0) otherwise. Example: with
        // maxSelectCount 9 and 9 items selected, 10 > 9 gives (-3000, 9).
        if (((BaseListFragment) ct.owner).getAlbumViewModel().selectedMediaView.size() + 1 > ((BaseListFragment) ct.owner).getAlbumViewModel().mediaConfig.maxSelectCount) {
            return new Pair<Integer, Integer>(-3000, ((BaseListFragment) ct.owner).getAlbumViewModel().mediaConfig.maxSelectCount);
        }
        AlbumViewModel albumViewModel = ((BaseListFragment) ct.owner).getAlbumViewModel();
        // When the selection already holds another media type, images count toward the duration limit
        boolean hasOtherType = false;
        for (MediaModelWrap selected : albumViewModel.selectedMedia) {
            if (selected.mediaType != mediaModelWrap.mediaType) {
                hasOtherType = true;
                break;
            }
        }
        // The total covers the selection plus the candidate. Videos add their duration, and images
        // add 3000 when hasOtherType is set and 0 otherwise. Example: a selected 10000 video plus
        // an image candidate gives 10000 + 3000 = 13000, which is then compared with
        // maxTotalDuration.
        Iterator iterator = CollectionReadUtils.plus(albumViewModel.selectedMedia, mediaModelWrap).iterator();
        int totalDuration = 0;
        while (iterator.hasNext()) {
            MediaModelWrap item = (MediaModelWrap) iterator.next();
            totalDuration += item.mediaType == AlbumMediaType.VIDEO ? (int) item.mediaModel.duration : (hasOtherType ? 3000 : 0);
        }
        if (totalDuration <= albumViewModel.mediaConfig.maxTotalDuration) {
            return new Pair<Integer, Integer>(0, 0);
        }
        return new Pair<Integer, Integer>(-6, 0);
    }

    @Override
    public final void setSelected(MediaModelWrap mediaModelWrap, boolean bl) {
        AlbumViewModel albumViewModel = ((BaseListFragment) this.ct.owner).getAlbumViewModel();
        if (bl && albumViewModel.selectedMedia.contains(mediaModelWrap)) {
            // Already selected: nothing changes, only the selection event is reported
            CreativeToolLog.error("onSelectMedia: media: " + mediaModelWrap.mediaModel.filePath + ", already selected");
        } else {
            if (bl) {
                albumViewModel.selectedMedia.add(mediaModelWrap);
                // When mixing is off, the first item in a selection posts the other media type
                // with true; emptying the selection posts the removed item's other type with
                // false.
                if (albumViewModel.selectedMedia.size() == 1 && !albumViewModel.mediaConfig.enablePhotoVideoMix) {
                    albumViewModel.postMediaType(true, mediaModelWrap.mediaType == AlbumMediaType.VIDEO ? AlbumMediaType.IMAGE : AlbumMediaType.VIDEO);
                }
                // limitReached is posted as true at or above maxSelectCount, and as false below it
                // after a removal.
                if (albumViewModel.selectedMedia.size() >= albumViewModel.mediaConfig.maxSelectCount) {
                    MainThreadDispatcher.dispatchOnMainThread(albumViewModel.limitReachedData, true);
                }
            } else {
                albumViewModel.selectedMedia.remove(mediaModelWrap);
                if (albumViewModel.selectedMedia.isEmpty()) {
                    albumViewModel.postMediaType(false, mediaModelWrap.mediaType == AlbumMediaType.VIDEO ? AlbumMediaType.IMAGE : AlbumMediaType.VIDEO);
                }
                if (albumViewModel.selectedMedia.size() < albumViewModel.mediaConfig.maxSelectCount) {
                    MainThreadDispatcher.dispatchOnMainThread(albumViewModel.limitReachedData, false);
                }
            }
            albumViewModel.renumberSelected();
            // selectedList receives only the changed item as a one-element list, not the whole
            // selection.
            MainThreadDispatcher.dispatchOnMainThread(albumViewModel.mediaChangeData, new Pair<MediaModelWrap, Boolean>(mediaModelWrap, bl));
            MainThreadDispatcher.dispatchOnMainThread(albumViewModel.selectedListData, Collections.singletonList(mediaModelWrap));
            // Removals end here; additions and repeated selections go on to send the
            // choose_upload_content event.
            if (!bl) {
                return;
            }
        }
        String contentType = mediaModelWrap.mediaType == AlbumMediaType.VIDEO ? "video" : "photo";
        EventParams eventParams = new EventParams();
        eventParams.put("creation_id", ((BaseListFragment) this.ct.owner).getAlbumViewModel().mediaConfig.creationId);
        eventParams.put("content_type", contentType);
        eventParams.put("  mimeType", mediaModelWrap.mediaModel.mimeType);
        EventAnalytics.sendEvent("choose_upload_content", eventParams.params);
    }

    @Override
    public final void select(MediaModelWrap mediaModelWrap, boolean bl, Function0<Unit> function0, Function1<? super Integer, Unit> function1) {
        // Rejects with -2000, before any media check, when mixing is off and the candidate's type
        // differs from the first selected item's type.
        if (bl && !((BaseListFragment) this.ct.owner).getAlbumViewModel().selectedMediaView.isEmpty() && !((BaseListFragment) this.ct.owner).getAlbumViewModel().mediaConfig.enablePhotoVideoMix && ((BaseListFragment) this.ct.owner).getAlbumViewModel().selectedMediaView.get(0).mediaType != mediaModelWrap.mediaType) {
            function1.invoke(-2000);
            return;
        }
        // Videos are also checked with the owner's checkCallback, while images skip it. Any other
        // type returns without invoking either callback.
        switch (mediaModelWrap.mediaType) {
            case VIDEO: {
                MediaActions.checkMediaModel(mediaModelWrap, ((BaseListFragment) this.ct.owner).checkCallback, function0, function1, (Function1) new ActionBindingHandler(this, 192));
                return;
            }
            case IMAGE: {
                MediaActions.checkMediaModel(mediaModelWrap, function0, function1, (Function1) new ActionBindingHandler(this, 193));
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public final void deselect(MediaModelWrap mediaModelWrap) {
        Pair pair;
        if (((BaseListFragment) this.ct.owner).getAlbumViewModel().mediaConfig.newUIStyle) {
            // In newUIStyle the whole adapter list is copied into a new ArrayList and paired with
            // true; otherwise only this item is paired with false.
            List list = new ArrayList<>();
            list.addAll(((BaseListFragment) this.ct.owner).adapter.data);
            pair = new Pair<>(true, list);
        } else {
            List list = MutableListUtils.listOf(new MediaModelWrap[]{mediaModelWrap});
            pair = new Pair<>(false, list);
        }
        // indexOf gives -1 when the item is not in adapter.data. previewIndex is written before
        // the list is posted.
        int index = ((BaseListFragment) this.ct.owner).adapter.data.indexOf(mediaModelWrap);
        ((BaseListFragment) this.ct.owner).getAlbumViewModel().previewIndex = index;
        ((BaseListFragment) this.ct.owner).getAlbumViewModel().postListState(pair);
        String shootWay = ((BaseListFragment) this.ct.owner).getAlbumViewModel().mediaConfig.shootWay;
        EventParams eventParams = new EventParams();
        eventParams.put("shoot_way", shootWay);
        EventAnalytics.sendEvent("album_page_click_preview", eventParams.params);
    }

    @Override
    public final void preview(MediaModelWrap mediaModelWrap) {
        ((BaseListFragment) this.ct.owner).getAlbumViewModel().deleteData.setValue(mediaModelWrap);
        String string = mediaModelWrap.mediaType == AlbumMediaType.VIDEO ? "video" : "photo";
        EventParams eventParams = new EventParams();
        eventParams.put("creation_id", ((BaseListFragment) this.ct.owner).getAlbumViewModel().mediaConfig.creationId);
        eventParams.put("content_type", string);
        eventParams.put("  mimeType", mediaModelWrap.mediaModel.mimeType);
        EventAnalytics.sendEvent("choose_upload_content", eventParams.params);
    }
}
