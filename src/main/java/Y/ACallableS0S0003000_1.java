package Y;

import java.util.concurrent.Callable;

/**
 * Captured ints i0, i1 and i2 and the index of the body to run. No body is known yet for the index
 * its caller passes (1: the others-profile page reports its recommended-user response and refresh
 * counts for a popup scene): it does nothing and returns null.
 */
public class ACallableS0S0003000_1 implements Callable {
    public final int i0;
    public final int i1;
    public final int i2;
    public final int index;

    public ACallableS0S0003000_1(int i0, int i1, int i2, int index) {
        this.i0 = i0;
        this.i1 = i1;
        this.i2 = i2;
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
