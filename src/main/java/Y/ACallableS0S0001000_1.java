package Y;

import app.feed.NetworkChangeNotifier;

import java.util.concurrent.Callable;

/**
 * One captured int i0 and the index of the body to run: each case is the work its caller hands to
 * an executor. An index with no body does nothing and returns null.
 */
public class ACallableS0S0001000_1 implements Callable {
    public final int i0;
    public final int index;

    public ACallableS0S0001000_1(int i0, int index) {
        this.i0 = i0;
        this.index = index;
    }

    @Override
    public final Object call() {
        switch (this.index) {
            case 10:
                // The new network type reaches the observers off the main thread.
                NetworkChangeNotifier.notifyObservers(this.i0);
                return null;
            default:
                return null;
        }
    }
}
