package app.lambda;

import app.feed.LoginCheckCallback;
import app.feed.LoginTimeoutCallback;

import java.util.concurrent.Callable;

/**
 * Owner-bound callables, chosen by index. 42 and 43 pass a login's failure and success on to a
 * LoginCheckCallback's publish listener; 44 passes a login panel timeout on as a failure.
 * Indices 187 (push popup dismissed, owner a params map) and 189 (push popup built) have no known
 * body: they do nothing and return null.
 */
public final class ActionCallable implements Callable<Object> {
    public final Object owner;
    public final int index;

    public ActionCallable(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 42:
                ((LoginCheckCallback) owner).listener.onFailure();
                break;
            case 43:
                ((LoginCheckCallback) owner).listener.onSuccess();
                break;
            case 44:
                ((LoginTimeoutCallback) owner).listener.onFailure();
                break;
            default:
                break;
        }
        return null;
    }
}
