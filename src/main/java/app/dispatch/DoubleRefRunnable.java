package app.dispatch;

import app.feed.ClipTrimView;

import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;

/**
 * Runnables over two captured references, chosen by index. 18 (VideoSegmentView.postClipInfo,
 * right-to-left layouts only) runs once the trim view has been laid out: it moves the view's two
 * handles to the clip's start and end.
 */
public final class DoubleRefRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int index;

    public DoubleRefRunnable(Object first, Object second, int index) {
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 18: {
                SegmentClipInfo clip = (SegmentClipInfo) first;
                ((ClipTrimView) second).shiftRange((int) clip.start, (int) clip.end);
                return;
            }
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
