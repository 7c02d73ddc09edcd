package Y;

import app.feed.PolicyPopupManager;

import java.util.concurrent.Callable;

/**
 * Callables chosen by kind. 2 runs the popup checks that follow a policy notice, off the main
 * thread.
 */
public final class ForegroundCallable implements Callable {
    public final int kind;

    public ForegroundCallable(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 2:
                PolicyPopupManager.INSTANCE.checkPopups();
                return null;
            default:
                throw new IllegalArgumentException("no callable " + kind);
        }
    }
}
