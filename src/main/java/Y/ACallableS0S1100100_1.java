package Y;

import java.util.concurrent.Callable;

/**
 * A captured value l0, a string s0, a long j0 and the index of the body to run. No body is known
 * yet for the index its caller passes (1: ad layout build time): it does nothing and returns null.
 */
public class ACallableS0S1100100_1 implements Callable {
    public final Object l0;
    public final String s0;
    public final long j0;
    public final int index;

    public ACallableS0S1100100_1(Object l0, String s0, long j0, int index) {
        this.l0 = l0;
        this.s0 = s0;
        this.j0 = j0;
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
