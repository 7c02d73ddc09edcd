package Y;

import java.util.concurrent.Callable;

/**
 * A captured string s0, boolean z0 and int i0 and the index of the body to run. No body is known
 * yet for the indexes its callers pass (0: metadata download event, 1: contact invite click): each
 * of them does nothing and returns null.
 */
public class ACallableS0S1011000_1 implements Callable {
    public final String s0;
    public final boolean z0;
    public final int i0;
    public final int index;

    public ACallableS0S1011000_1(String s0, boolean z0, int i0, int index) {
        this.s0 = s0;
        this.z0 = z0;
        this.i0 = i0;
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
