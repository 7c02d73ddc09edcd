package Y;

/**
 * A captured int i0 and the index of the body to run. No body is known yet for the index its
 * caller passes (2: delayed work for a thread id): it does nothing.
 */
public class ARunnableS1S0001000_1 implements Runnable {
    public final int i0;
    public final int index;

    public ARunnableS1S0001000_1(int i0, int index) {
        this.i0 = i0;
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
