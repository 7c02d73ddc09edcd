package app.lambda;

import app.feed.KeyboardUtils;
import app.feed.SetUsernameFragment;

/**
 * Owner-bound runnables posted with a delay, chosen by index: 20 shows the keyboard on the
 * username field of a SetUsernameFragment.
 */
public final class DelayedRunnable implements Runnable {
    public final Object owner;
    public final int index;

    public DelayedRunnable(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void run() {
        if (index == 20) {
            KeyboardUtils.showKeyboard(((SetUsernameFragment) owner).usernameEditText);
        }
    }
}
