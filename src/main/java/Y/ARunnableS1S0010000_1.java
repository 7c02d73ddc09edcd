package Y;

/**
 * A captured boolean z0 and the index of the body to run. No body is known yet for the index its
 * caller passes (0: app log header refresh): it does nothing.
 */
public class ARunnableS1S0010000_1 implements Runnable {
    public final boolean z0;
    public final int index;

    public ARunnableS1S0010000_1(boolean z0, int index) {
        this.z0 = z0;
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
