package app.dispatch;

import app.feed.VideoSegmentView;

/**
 * Runnables over one captured reference, chosen by index. 70 is VideoSegmentView's pending
 * runnable, kept on its safe handler and dropped by release(): unless the view was released, it
 * reloads the thumbnails of the timeline on show (the range timeline while a segment is edited,
 * the segment timeline otherwise).
 */
public final class SingleRefRunnable implements Runnable {
    public final Object ref;
    public final int index;

    public SingleRefRunnable(Object ref, int index) {
        this.ref = ref;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 70: {
                VideoSegmentView view = (VideoSegmentView) ref;
                if (view.released) {
                    return;
                }
                view.getTimeline().reloadFrames();
                return;
            }
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
