package Y;

import app.feed.HomeViewState;

/**
 * A captured value l0, a boolean z0 and the index of the body to run. An index with no body does
 * nothing.
 */
public class ARunnableS1S0110000_1 implements Runnable {
    public final Object l0;
    public final boolean z0;
    public final int index;

    public ARunnableS1S0110000_1(Object l0, boolean z0, int index) {
        this.l0 = l0;
        this.z0 = z0;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                // After the animated switch the pager's swipe state is put back.
                ((HomeViewState) this.l0).swipeEnabled = this.z0;
                return;
            default:
                return;
        }
    }
}
