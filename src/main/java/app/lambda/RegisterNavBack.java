package app.lambda;

import app.feed.InnerPushAction;
import app.feed.NearbyHolder;

/**
 * Runnables over one captured object, chosen by index. 18 tells the NearbyHolder an
 * InnerPushAction targets that its commit-user request did not finish within the wait.
 */
public final class RegisterNavBack implements Runnable {
    public final Object captured;
    public final int index;

    public RegisterNavBack(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 18:
                ((NearbyHolder) ((InnerPushAction) captured).target).onNicknameTimeout();
                return;
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
