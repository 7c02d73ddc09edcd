/*
 * Holds the album picker's state: the ordered selectedMedia list, the MediaSelectConfig limits, a
 * preview index, and paired LiveData fields. Each read-only LiveData field is the same object as
 * its mutable backing field. Most updates go through MainThreadDispatcher.dispatchOnMainThread,
 * but setSelecting, toggleEnabled and AlbumSelectionController.preview set values directly.
 * getMediaAt and getListSize read the list held in listState.
 */
package app.feed;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

public final class AlbumViewModel
extends ViewModelBase {
    public boolean isSelectionLocked;
    /**
     * AlbumSelectionController.deselect writes this from adapter.data.indexOf, so it can be -1.
     */
    public int previewIndex;
    public final LazyValue stringArray = LazyFactory.create(SharedLambdas.getInstance(303));
    public final MutableLiveValue<AlbumChooseState> pageStateData = new MutableLiveValue<>();
    public final LiveData<AlbumChooseState> pageState = this.pageStateData;
    public final List<MediaModelWrap> selectedMedia = new ArrayList<MediaModelWrap>();
    /**
     * This is the same list object as selectedMedia, so changes made through either name show in
     * both.
     */
    public final List<MediaModelWrap> selectedMediaView = this.selectedMedia;
    public final MutableLiveValue<Pair<MediaModelWrap, Boolean>> mediaChangeData = new MutableLiveValue<>();
    public final LiveData<Pair<MediaModelWrap, Boolean>> mediaChange = this.mediaChangeData;
    public final MutableLiveValue<Boolean> limitReachedData = new MutableLiveValue<>();
    public final LiveData<Boolean> limitReached = this.limitReachedData;
    public final MutableLiveValue<Pair<MediaModelWrap, Boolean>> previewChangeData = new MutableLiveValue<>();
    public final LiveData<Pair<MediaModelWrap, Boolean>> previewChange = this.previewChangeData;
    public final MutableLiveValue<List<MediaModelWrap>> selectedListData = new MutableLiveValue<>();
    public final LiveData<List<MediaModelWrap>> selectedList = this.selectedListData;
    public List<MediaModelWrap> pendingMedia = new ArrayList<MediaModelWrap>();
    public final MutableLiveValue<Pair<Boolean, AlbumMediaType>> mediaTypeData = new MutableLiveValue<>();
    public final LiveData<Pair<Boolean, AlbumMediaType>> mediaType = this.mediaTypeData;
    public final MutableLiveValue<Unit> refreshData = new MutableLiveValue<>();
    public final LiveData<Unit> refresh = this.refreshData;
    public final MutableLiveValue<Boolean> enabledData = new MutableLiveValue<>();
    public final LiveData<Boolean> enabled = this.enabledData;
    public final MutableLiveValue<Unit> clearData = new MutableLiveValue<>();
    public final LiveData<Unit> clearEvent = this.clearData;
    public final MutableLiveValue<MediaModelWrap> deleteData = new MutableLiveValue<>();
    public final LiveData<MediaModelWrap> deleteEvent = this.deleteData;
    public final MutableLiveValue<Boolean> checkedData = new MutableLiveValue<>();
    public final LiveData<Boolean> checked = this.checkedData;
    public final MutableLiveValue<Pair<Boolean, List<MediaModelWrap>>> listData = new MutableLiveValue<>();
    public final LiveData<Pair<Boolean, List<MediaModelWrap>>> listState = this.listData;
    /**
     * AlbumSelectionController reads maxSelectCount, maxTotalDuration and enablePhotoVideoMix from
     * here.
     */
    public MediaSelectConfig mediaConfig = new MediaSelectConfig();

    /**
     * The album page's arguments: the MediaSelectConfig MediaSelectFragment reads from its
     * "key_media_choose_config" argument into mediaConfig (the same object).
     */
    public final MediaSelectConfig getArguments() {
        return this.mediaConfig;
    }
    public final MutableLiveValue<Boolean> selectingStateData = new MutableLiveValue<>();
    public final LiveData<Boolean> selectingState = this.selectingStateData;

    /**
     * Returns null when listState has no pair, its list is null or empty, or n is outside
     * 0..size-1. Example: with three items, n = 2 gives the last item, while n = 3 or n = -1 gives
     * null.
     */
    public final MediaModelWrap getMediaAt(int n) {
        Pair pair = this.listData.getValue();
        List list;
        if (pair == null || (list = (List) pair.getSecond()) == null) {
            list = EmptyItemList.INSTANCE;
        }
        if (list.isEmpty()) {
            return null;
        }
        int n2 = list.size();
        if (n >= 0 && n2 > n) {
            return (MediaModelWrap) list.get(n);
        }
        return null;
    }

    public final void notifyPreviewChanged(MediaModelWrap mediaModelWrap, boolean bl) {
        MainThreadDispatcher.dispatchOnMainThread(this.previewChangeData, new Pair<MediaModelWrap, Boolean>(mediaModelWrap, bl));
    }

    public final void postListState(Pair<Boolean, ? extends List<MediaModelWrap>> pair) {
        // The double cast only adapts the wildcard list type; the pair passed in is posted as it
        // is.
        MainThreadDispatcher.dispatchOnMainThread(this.listData, (Pair<Boolean, List<MediaModelWrap>>) (Pair) pair);
    }

    public final void setSelecting(boolean bl) {
        // The value is set directly rather than dispatched, so it is visible at once.
        this.selectingStateData.setValue(Boolean.valueOf(bl));
    }

    public final void postMediaType(boolean bl, AlbumMediaType mediaType3) {
        // AlbumSelectionController.setSelected passes true when the selection reaches one item and
        // false when it becomes empty.
        MainThreadDispatcher.dispatchOnMainThread(this.mediaTypeData, new Pair<Boolean, AlbumMediaType>(bl, mediaType3));
    }

    // Numbers the selected items starting at 1
    public final void renumberSelected() {
        int size = this.selectedMedia.size();
        int n = 0;
        while (n < size) {
            MediaModelWrap mediaModelWrap = this.selectedMedia.get(n);
            // Incrementing before the assignment is what makes the first item 1, not 0: three
            // items get 1, 2 and 3.
            n++;
            mediaModelWrap.position = n;
        }
    }

    public final void toggleEnabled() {
        Boolean bl = this.enabled.getValue();
        // An unset value counts as false, so the first toggle sets true.
        boolean bl3 = bl == null ? false : bl;
        this.enabledData.setValue(Boolean.valueOf(!bl3));
    }

    public final int getListSize() {
        // Returns 0 when no pair has been posted or its list is null.
        Pair pair = this.listData.getValue();
        if (pair != null) {
            List list = (List) pair.getSecond();
            if (list != null) {
                return list.size();
            }
        }
        return 0;
    }
}
