package Y;

import java.util.concurrent.Callable;

/**
 * Captured values l0 and l1, an int i0, a boolean z0 and the index of the body to run. No body is
 * known yet for the indexes its callers pass (0: frame bitmap, 1: feed refresh): each does nothing
 * and returns null.
 */
public class ACallableS0S0211000_1 implements Callable {
    public final Object l0;
    public final int i0;
    public final Object l1;
    public final boolean z0;
    public final int index;

    public ACallableS0S0211000_1(Object l0, int i0, Object l1, boolean z0, int index) {
        this.l0 = l0;
        this.i0 = i0;
        this.l1 = l1;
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
