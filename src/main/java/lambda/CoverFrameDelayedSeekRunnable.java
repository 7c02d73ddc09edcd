package lambda;

import app.feed.CoverFrameFragment;
import app.feed.PreviewSeekEvent;

/**
 * Work on a captured object and a time, chosen by index. 0 seeks a CoverFrameFragment's preview
 * to the time, without playing, once the delayed seek after a stop comes due.
 */
public final class CoverFrameDelayedSeekRunnable implements Runnable {
    public final Object target;
    public final long time;
    public final int index;

    public CoverFrameDelayedSeekRunnable(Object target, long time, int index) {
        this.target = target;
        this.time = time;
        this.index = index;
    }

    @Override
    public void run() {
        if (index == 0) {
            CoverFrameFragment fragment = (CoverFrameFragment) target;
            fragment.getEditorModel().dispatch(new PreviewSeekEvent(2, time, false));
        }
    }
}
