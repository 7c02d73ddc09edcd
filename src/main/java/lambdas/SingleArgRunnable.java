package lambdas;

import app.feed.CreationFragment;

/** Runnables over one captured value, chosen by index. 71 updates a creation fragment's status bar theme. */
public final class SingleArgRunnable implements Runnable {
    public final Object captured;
    public final int index;

    public SingleArgRunnable(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 71:
                ((CreationFragment) captured).updateStatusBarTheme();
                return;
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
