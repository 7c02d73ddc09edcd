package Y;

/**
 * Captured values l0 and l1 and the index of the body to run. No body is known yet for the index
 * its caller passes (1: player strategy scheduled on the registry's executor): it does nothing.
 */
public class ARunnableS1S0200000_2 implements Runnable {
    public final Object l0;
    public final Object l1;
    public final int index;

    public ARunnableS1S0200000_2(Object l0, Object l1, int index) {
        this.l0 = l0;
        this.l1 = l1;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.index) {
            default:
                return;
        }
    }
}
