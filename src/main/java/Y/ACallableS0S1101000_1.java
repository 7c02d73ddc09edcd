package Y;

import java.util.concurrent.Callable;

/**
 * A captured int i0, string s0 and value l0 and the index of the body to run. No body is known yet
 * for the indexes its callers pass (0: relation query, 2: ad description line count, 4 and 5:
 * follow status of a friends list): each of them does nothing and returns null.
 */
public class ACallableS0S1101000_1 implements Callable {
    public final int i0;
    public final String s0;
    public final Object l0;
    public final int index;

    public ACallableS0S1101000_1(int i0, String s0, Object l0, int index) {
        this.i0 = i0;
        this.s0 = s0;
        this.l0 = l0;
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
