package Y;

import java.util.concurrent.Callable;

/**
 * Captured values l0, l1 and l2, a boolean z0 and the index of the body to run. No body is known
 * yet for the index its caller passes (0: feed page change): it does nothing and returns null.
 */
public class ACallableS0S0310000_1 implements Callable {
    public final Object l0;
    public final Object l1;
    public final Object l2;
    public final boolean z0;
    public final int index;

    public ACallableS0S0310000_1(Object l0, Object l1, Object l2, boolean z0, int index) {
        this.l0 = l0;
        this.l1 = l1;
        this.l2 = l2;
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
