package app.dispatch;

import app.feed.FrameExtractor;

import java.util.concurrent.Callable;

/**
 * Callables over one captured reference, chosen by index. 36 (VideoSegmentView.release, run
 * through TaskExecutor off the UI thread) writes the frame extractor's thumbnail disk cache out,
 * so the frames extracted so far are kept for the next session.
 */
public final class SingleRefCallable implements Callable<Object> {
    public final Object ref;
    public final int index;

    public SingleRefCallable(Object ref, int index) {
        this.ref = ref;
        this.index = index;
    }

    @Override
    public Object call() throws Exception {
        switch (index) {
            case 36:
                ((FrameExtractor) ref).getFrameCache().getCache().flush();
                return null;
            default:
                throw new IllegalArgumentException("no callable " + index);
        }
    }
}
