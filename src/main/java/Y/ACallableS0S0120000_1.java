package Y;

import java.util.concurrent.Callable;

/**
 * A captured value l0, two booleans z0 and z1 and the index of the body to run. No body is known
 * yet for the index its caller passes (2: popup and pendant state): it does nothing and returns null.
 */
public class ACallableS0S0120000_1 implements Callable {
    public final Object l0;
    public final boolean z0;
    public final boolean z1;
    public final int index;

    public ACallableS0S0120000_1(Object l0, boolean z0, boolean z1, int index) {
        this.l0 = l0;
        this.z0 = z0;
        this.z1 = z1;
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
