package app.lambda;

import app.feed.AbstractClickInterceptor;
import app.feed.PendantViewCallback;

import java.util.concurrent.Callable;

/**
 * Callables bound to an owner and a view, chosen by index. 84: once a bubble strategy has consumed
 * a pendant action, its follow-up step (shouldIntercept) runs on the view, and its answer is the
 * result.
 */
public final class ClickInterceptCallable implements Callable<Object> {
    public final Object owner;
    public final Object view;
    public final int index;

    public ClickInterceptCallable(Object owner, Object view, int index) {
        this.owner = owner;
        this.view = view;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 84:
                return ((AbstractClickInterceptor) owner).shouldIntercept((PendantViewCallback) view);
            default:
                return null;
        }
    }
}
