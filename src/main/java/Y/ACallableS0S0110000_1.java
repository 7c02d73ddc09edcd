package Y;

import java.util.concurrent.Callable;

/**
 * A captured value l0, a boolean z0 and the index of the body to run. An index with no body does
 * nothing and returns null.
 */
public class ACallableS0S0110000_1 implements Callable {
    public final Object l0;
    public final boolean z0;
    public final int index;

    public ACallableS0S0110000_1(Object l0, boolean z0, int index) {
        this.l0 = l0;
        this.z0 = z0;
        this.index = index;
    }

    @Override
    public final Object call() {
        switch (this.index) {
            case 4:
                // BigCardViewModel.requestRefresh: the contacts refresh, forced or not by z0; its
                // results reach the observers the page registered, so no refresh event is posted.
                app.feed.BigCardViewModel.refresh((app.feed.BigCardViewModel) this.l0, this.z0, false);
                return null;
            default:
                return null;
        }
    }
}
