package Y;

import java.util.concurrent.Callable;

/**
 * A captured long j0 and the index of the body to run. No body is known yet for the index its
 * caller passes (0: available memory when the IM database opens): it does nothing and returns null.
 */
public class ACallableS0S0000100_1 implements Callable {
    public final long j0;
    public final int index;

    public ACallableS0S0000100_1(long j0, int index) {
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
