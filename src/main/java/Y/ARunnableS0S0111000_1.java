/*
 * Defers one of four calls that combine the target object l0, the flag z1 and the int i2, with $t
 * choosing the call in run(). Bodies 1 to 3 pass i2 first and z1 second to a preload, prefetch or
 * pre-render method; body 0 wraps both values in a CommentOperationStatus and posts it to the view
 * model's events.
 */
package Y;

import app.feed.CommentOperationStatus;
import app.feed.CommentStatusPoster;
import common.PositionPrefetcher;
import common.PositionPreloader;
import app.feed.PreRenderStrategy;

public class ARunnableS0S0111000_1 implements Runnable {
    public final int $t;
    public Object l0;
    public boolean z1;
    public int i2;

    /**
     * The selector is the last argument: (target, true, 5, 2) later calls prefetchAround(5, true).
     */
    public ARunnableS0S0111000_1(Object obj, boolean z, int i, int i2) {
        this.$t = i2;
        this.l0 = obj;
        this.z1 = z;
        this.i2 = i;
    }

    public static final void run$0(ARunnableS0S0111000_1 runnable) {
        ((CommentStatusPoster) runnable.l0).viewModel.events.postValue(new CommentOperationStatus(runnable.z1, runnable.i2));
    }

    public static final void run$1(ARunnableS0S0111000_1 runnable) {
        ((PositionPreloader) runnable.l0).preloadAround(runnable.i2, runnable.z1);
    }

    public static final void run$2(ARunnableS0S0111000_1 runnable) {
        ((PositionPrefetcher) runnable.l0).prefetchAround(runnable.i2, runnable.z1);
    }

    public static final void run$3(ARunnableS0S0111000_1 runnable) {
        ((PreRenderStrategy) runnable.l0).triggerPreRender(runnable.i2, runnable.z1);
    }

    // $t selects which body runs.
    @Override
    public final void run() {
        switch (this.$t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            case 2:
                run$2(this);
                return;
            case 3:
                run$3(this);
                return;
            default:
                return;
        }
    }
}
