package lambdas;

import app.feed.ItemComparable;
import app.feed.ViewHolderListener;

import java.util.List;

/** Runnables over two captured values, chosen by index. 17 submits a cell list to an adapter. */
public final class TwoArgRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int index;

    public TwoArgRunnable(Object first, Object second, int index) {
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (index) {
            case 17:
                ((ViewHolderListener<?>) second).submit((List<? extends ItemComparable>) first);
                return;
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
