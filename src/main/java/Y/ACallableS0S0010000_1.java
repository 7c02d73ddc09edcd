package Y;

import java.util.concurrent.Callable;

/**
 * A captured boolean z0 and the index of the body to run. No body is known yet for the indexes its
 * callers pass (0: push setting sync, 1: notice filter change): each does nothing and returns null.
 */
public class ACallableS0S0010000_1 implements Callable {
    public final boolean z0;
    public final int index;

    public ACallableS0S0010000_1(boolean z0, int index) {
        this.z0 = z0;
        this.index = index;
    }

    @Override
    public final Object call() {
        switch (this.index) {
            default:
                return null;
        }
    }
}
