package Y;

import java.util.concurrent.Callable;

/**
 * Captured values l0, l1 and l2, a string s0 and the index of the body to run. No body is known
 * yet for the indexes its callers pass (0: image urls, 2: relation sync): each does nothing and
 * returns null.
 */
public class ACallableS1S1300000_1 implements Callable {
    public final Object l0;
    public final Object l1;
    public final Object l2;
    public final String s0;
    public final int index;

    public ACallableS1S1300000_1(Object l0, Object l1, Object l2, String s0, int index) {
        this.l0 = l0;
        this.l1 = l1;
        this.l2 = l2;
        this.s0 = s0;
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
