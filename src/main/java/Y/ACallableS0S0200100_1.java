package Y;

import java.util.concurrent.Callable;

/**
 * Two captured values l0 and l1, a long j0 and the index of the body to run. No body is known yet
 * for the indexes its callers pass (0: comment prefetch, 2: IM database action cost, 3: popup event
 * duration): each of them does nothing and returns null.
 */
public class ACallableS0S0200100_1 implements Callable {
    public final Object l0;
    public final Object l1;
    public final long j0;
    public final int index;

    public ACallableS0S0200100_1(Object l0, Object l1, long j0, int index) {
        this.l0 = l0;
        this.l1 = l1;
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
