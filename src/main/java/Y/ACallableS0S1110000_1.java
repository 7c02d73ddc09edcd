package Y;

import java.util.concurrent.Callable;

/**
 * A captured value l1, a string s0, a boolean z2 and the index of the body to run. No body is
 * known yet for the indexes its callers pass (0: photos saved to the album with a suffix, 3:
 * recommended users loaded for a uid): each of them does nothing and returns null.
 */
public class ACallableS0S1110000_1 implements Callable {
    public final Object l1;
    public final String s0;
    public final boolean z2;
    public final int index;

    public ACallableS0S1110000_1(Object l1, String s0, int index) {
        this(l1, false, s0, index);
    }

    public ACallableS0S1110000_1(Object l1, boolean z2, String s0, int index) {
        this.l1 = l1;
        this.z2 = z2;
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
