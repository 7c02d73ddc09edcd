package Y;

import java.util.concurrent.Callable;

/**
 * A captured string s0, ints i0 and i1 and the index of the body to run. No body is known yet for
 * the index its caller passes (1: activity task run): it does nothing and returns null.
 */
public class ACallableS0S1002000_1 implements Callable {
    public final String s0;
    public final int i0;
    public final int i1;
    public final int index;

    public ACallableS0S1002000_1(String s0, int i0, int i1, int index) {
        this.s0 = s0;
        this.i0 = i0;
        this.i1 = i1;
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
