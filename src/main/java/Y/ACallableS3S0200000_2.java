package Y;

import java.util.concurrent.Callable;

/**
 * Captured values l0 and l1 and the index of the body to run. No body is known yet for the index
 * its caller passes (0: audio recorder init): it does nothing and returns null.
 */
public class ACallableS3S0200000_2 implements Callable {
    public final Object l0;
    public final Object l1;
    public final int index;

    public ACallableS3S0200000_2(Object l0, Object l1, int index) {
        this.l0 = l0;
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
