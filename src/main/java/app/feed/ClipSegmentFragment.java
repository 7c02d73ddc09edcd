/*
 * Lets the user pick where a music segment starts with a seek bar, then confirm or discard the
 * choice. resetSegment runs when the view is created and whenever the fragment is shown again; it
 * posts volume 0 for index 0 and a seek to 0. The confirm click turns currentPosition into a new
 * trim stored in segmentInfo and the edit view model. A back press while visible re-applies the
 * trim saved in segmentInfo and moves the seek bar back to its start. Both exits cancel pending
 * handler work, restore the clip volume and ask the seek view model to clear.
 */
package app.feed;

import Y.ChangeObserver;
import Y.IndexedRunnable;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

public final class ClipSegmentFragment extends CreationFragment implements View.OnClickListener {
    
    public final LazyFactoryValue editViewModel$delegate = LazyFactory.lazy(new ViewModelLazyFactory(this, PageType.Page, 66));
    public final LazyFactoryValue seekViewModel$delegate = LazyFactory.lazy(new ViewModelLazyFactory(this, PageType.Page, 67));
    
    public TimeBubbleSeekBar seekBar;
    public ImageView confirmButton;
    public HashMap cachedViews;
    
    /**
     * Holds the last confirmed trim; onClick replaces it, and a back press rebuilds the preview
     * from it.
     */
    public MusicSegmentInfo segmentInfo = new MusicSegmentInfo(null, null, null, null, 31);
    /**
     * Segment start, in the same unit as the clamped duration added to it in onClick; a back press
     * sets it to the saved trim start.
     */
    public long currentPosition;
    public final LazyFactoryValue handler2 = LazyFactory.lazy(new LazyInitializer(this, 181));
    /**
     * Posted on the handler each time the fragment becomes visible; both exits remove it again
     * with removeCallbacksAndMessages(null).
     */
    public final IndexedRunnable updateRunnable = new IndexedRunnable(this, 85);
    
    public ClipSegmentFragment() {
        super(R.layout.zq);
    }

    private final EditorViewModel getSeekViewModel() {
        return (EditorViewModel)this.seekViewModel$delegate.getValue();
    }

    private final void resetSegment() {
        getEditViewModel().postVolume(0, 0.0F);
        getEditViewModel().postPreviewEvent(new PreviewSeekEvent(2, 0L));
    }

    public final EditPreviewViewModel getEditViewModel() {
        return (EditPreviewViewModel)this.editViewModel$delegate.getValue();
    }

    public final Handler getHandler() {
        return (Handler)this.handler2.getValue();
    }

    @Override
    public final void clearViewCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final boolean isInterceptingBack() {
        // A hidden fragment leaves the back press to others; a visible one always consumes it.
        if (this.isHidden()) {
            return false;
        }
        MusicSegmentInfo info = this.segmentInfo;
        SegmentClipInfo win = info.getTrimInfo();
        // A fresh SegmentClipInfo with the saved fields is handed to the view model, so the stored
        // trim object itself is not passed on.
        SegmentClipInfo info2 = SegmentClipInfo.of(win.start, win.end, win.volume, win.speed, win.rotate);
        this.getEditViewModel().updateSegmentClip(info2);
        this.getEditViewModel().postPreviewEvent(new PreviewSeekEvent(2, 0L));
        SegmentClipInfo win2 = info.getTrimInfo();
        this.currentPosition = win2.start;
        // Example: a start of 3000 in a 15000-long segment puts the seek bar at ratio 0.2.
        this.seekBar.setProgressRatio(this.currentPosition * 1.0f / info.getDuration());
        this.seekBar.setTimeBubble((int)this.currentPosition);
        // A null token removes every pending callback and message, including updateRunnable.
        getHandler().removeCallbacksAndMessages(null);
        this.getEditViewModel().postVolume(0, this.getEditViewModel().editPreviewInfo.clipInfo.volume);
        getSeekViewModel().requestClear();
        return true;
    }

    @Override
    public final View findViewById2(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap<>();
        }
        View findViewById = (View)this.cachedViews.get(id);
        if (findViewById == null) {
            View view = this.getView();
            if (view != null) {
                findViewById = view.findViewById(id);
                this.cachedViews.put(id, findViewById);
            } else {
                findViewById = null;
            }
        }
        return findViewById;
    }
    
    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.confirmButton = this.rootView.findViewById(R.id.c7k);
        this.confirmButton.setOnClickListener(this);
        this.seekBar = this.rootView.findViewById(R.id.cbk);
        this.seekBar.setBubbleTextViewAttribute(LayoutUtils.createTextStyle(getContext()));
        this.seekBar.setScrollListener(new SeekScrollListener(this));
        getEditViewModel().musicEnabled.observe(this, new ChangeObserver(this, 101));
        // The preview starts from the reset state before the user moves the seek bar.
        resetSegment();
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.c7k) {
            long start = currentPosition;
            // Example: a start of 2000 with a clamped duration of 15000 gives a trim from 2000 to
            // 17000.
            SegmentClipInfo segmentClipInfo = new SegmentClipInfo(
                start, start + MusicSegmentDurations.clampDurationMs(segmentInfo, getEditViewModel().editPreviewInfo.getDuration()),
                0.0f, 0.0f, 28, (byte) 0);
            segmentInfo.setTrimInfo(segmentClipInfo);
            getEditViewModel().updateSegmentClip(segmentClipInfo);
            getEditViewModel().postPreviewEvent(new PreviewSeekEvent(2, 0L));
            getHandler().removeCallbacksAndMessages(null);
            getEditViewModel().postVolume(0, getEditViewModel().editPreviewInfo.clipInfo.volume);
            getSeekViewModel().requestClear();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            resetSegment();
            // The preview is reset first, then updateRunnable is queued, so it runs after the
            // reset has been posted.
            getHandler().post(updateRunnable);
        }
    }
}
