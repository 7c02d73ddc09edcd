/*
 * Sets up the upload button on the record page and picks the media item to pass on from media load
 * callbacks. onActivityCreated attaches a touch listener that receives the icon view, plus a click
 * listener, to the upload bar, then observes the record event model's mediaEvents. onMediaLoaded
 * wraps each loaded item with its album type and appends it to selectedMedia. After the first
 * callback it sorts the list and sends the top item to setMedia. Views found through
 * findViewCached are cached until onDestroyView clears them.
 */
package app.feed;

import Y.ChangeObserver;

import android.os.Bundle;
import android.view.View;

import com.ss.android.ugc.aweme.creativetool.media.MediaModel;
import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * 录制页上传按钮的页面
 * */
public final class UploadMediaPage extends CreationFragment implements MediaLoadListener {
    public final LazyValue pageModelLazy;

    public final LazyValue filterModelLazy;

    public final LazyValue modelLazy;

    public final LazyValue stateModelLazy;

    /** The shared camera manager, whose preview the upload flow may stop. */
    public final LazyValue cameraManagerLazy = LazyFactory.create(new LazyInitializer(this, 331));

    /**
     * Grows with every callback that has results; the code shown here never clears it.
     */
    public final List<MediaModelWrap> selectedMedia;

    /**
     * False until the first onMediaLoaded call has been handled.
     */
    public boolean hasFirstResult;

    public View uploadBar;
    public MediaSelectorView mediaSelector;

    /** Active while a Rigger owns the page; inactive pages ignore the upload button. */
    public final boolean isActive() {
        return checkPageResponse();
    }

    private final RecordEventViewModel getRecordEventViewModel() {
        return (RecordEventViewModel) modelLazy.getValue();
    }

    @Override
    public final void onMediaLoaded(AlbumMediaType mediaType, boolean hasResult, List<MediaModel> list) {
        // Results are appended before the first-call check, so items from the first callback are
        // still kept for later ones.
        if (hasResult) {
            List<MediaModelWrap> target = this.selectedMedia;
            Iterable<MediaModel> it = list;
            int capacity = CollectionSizeHintUtils.mapSizeHint(it, 10);
            Collection arrayList = new ArrayList(capacity);
            for (MediaModel mediaModel : it) {
                arrayList.add(new MediaModelWrap(mediaModel, mediaType));
            }
            target.addAll(arrayList);
        }
        // 第一次回调只记录,之后才处理选中的媒体
        if (!this.hasFirstResult) {
            this.hasFirstResult = true;
            return;
        }
        // After sorting in descending order, index 0 is the item that is sent on; getOrNull
        // returns null when the list is empty, and then nothing is sent.
        ListSorter.descendingSort(this.selectedMedia);
        MediaModelWrap mediaModelWrap = (MediaModelWrap) CollectionReadUtils.getOrNull(this.selectedMedia, 0);
        if (mediaModelWrap != null) {
            getRecordEventViewModel().setMedia(mediaModelWrap.mediaModel);
        }
    }

    public HashMap viewCache46;

    @Override
    public final View findViewCached(int i) {
        // Creates the map on first lookup and caches each found view by id; returns null uncached
        // when there is no view.
        if (this.viewCache46 == null) {
            this.viewCache46 = new HashMap();
        }
        View view = (View) this.viewCache46.get(i);
        if (view == null) {
            View contentView = this.getView();
            if (contentView == null) {
                return null;
            }
            view = contentView.findViewById(i);
            this.viewCache46.put(i, view);
        }
        return view;
    }

    @Override
    public final void clearViewCache() {
        HashMap hashMap = this.viewCache46;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.uploadBar = this.rootView.findViewById(R.id.bq0);
        View iconView = this.uploadBar.findViewById(R.id.c43);
        // The touch listener receives the icon view, and the click goes to a listener that holds
        // this page.
        this.uploadBar.setOnTouchListener(new ScaleOnTouchListener(iconView));
        this.uploadBar.setOnClickListener(new UploadClickListener(this));
        this.mediaSelector = (MediaSelectorView) this.rootView.findViewById(R.id.c46);
        this.rootView.findViewById(R.id.bo4);
        // Observes with this page as lifecycle owner.
        getRecordEventViewModel().mediaEvents.observe(this, new ChangeObserver(this, 338));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    public UploadMediaPage() {
        super(R.layout.a10);
        this.pageModelLazy = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 237));
        this.filterModelLazy = LazyFactory.create(new LazyInitializer(this, 336));
        this.modelLazy = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 238));
        this.stateModelLazy = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 239));
        LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 240));
        // Starts empty; onMediaLoaded fills it.
        this.selectedMedia = new ArrayList();
    }

    static {
        // Calling name() makes the RecordPart enum load along with this class; the returned string
        // is discarded.
        RecordPart.RecordUploadBtn.name();
    }
}
