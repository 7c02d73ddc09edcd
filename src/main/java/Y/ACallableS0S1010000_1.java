package Y;

import java.util.concurrent.Callable;

/**
 * A captured string s0, a boolean z0 and the index of the body to run. No body is known yet for the
 * indexes its callers pass (0: draft deletion, 5: big card avatar): each does nothing and returns
 * null.
 */
public class ACallableS0S1010000_1 implements Callable {
    public final String s0;
    public final boolean z0;
    public final int index;

    public ACallableS0S1010000_1(String s0, boolean z0, int index) {
        this.s0 = s0;
        this.z0 = z0;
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
