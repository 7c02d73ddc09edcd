package Y;

import java.util.concurrent.Callable;

/**
 * Captured values l0 and l1, an int i0 and the index of the body to run. No body is known yet for
 * the indexes its callers pass (1 and 3: watched aweme of a feed scene, 2: friends feed videos):
 * each does nothing and returns null.
 */
public class ACallableS1S0201000_1 implements Callable {
    public final Object l0;
    public final int i0;
    public final Object l1;
    public final int index;

    public ACallableS1S0201000_1(Object l0, Object l1, int index) {
        this(l0, 0, l1, index);
    }

    public ACallableS1S0201000_1(Object l0, int i0, Object l1, int index) {
        this.l0 = l0;
        this.i0 = i0;
        this.l1 = l1;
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
