package Y;

import java.util.concurrent.Callable;

/**
 * A captured value l0, ints i0 and i1 and the index of the body to run. No body is known yet for
 * the indexes its callers pass (1: feed cache request status and duration, 2: IM database version
 * change): each does nothing and returns null.
 */
public class ACallableS0S0102000_1 implements Callable {
    public final Object l0;
    public final int i0;
    public final int i1;
    public final int index;

    public ACallableS0S0102000_1(int i0, Object l0, int index) {
        this(l0, i0, 0, index);
    }

    public ACallableS0S0102000_1(Object l0, int i0, int i1, int index) {
        this.l0 = l0;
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
