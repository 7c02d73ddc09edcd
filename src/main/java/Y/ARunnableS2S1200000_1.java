package Y;

/**
 * A captured value l0, a string s0, a value l1 and the index of the body to run. No body is known
 * yet for the indexes its callers pass (3: home tab switch committed, 4: recommend avatar show): each
 * does nothing.
 */
public class ARunnableS2S1200000_1 implements Runnable {
    public final Object l0;
    public final String s0;
    public final Object l1;
    public final int index;

    public ARunnableS2S1200000_1(Object l0, String s0, Object l1, int index) {
        this.l0 = l0;
        this.s0 = s0;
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
