package app.shared;

import app.feed.SchemeRouter;

import java.util.concurrent.Callable;

/**
 * Callables chosen by index, each with one captured object.
 * 205: installs the scheme router off the main thread (captures the application context).
 * 116: the home refresh/exit report of the captured parameter map; its event name is not known,
 * so it sends nothing.
 */
public final class SwitchCallable implements Callable<Object> {
    public final Object captured;
    public final int index;

    public SwitchCallable(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 205:
                SchemeRouter.instance.init();
                return null;
            case 116:
                return null;
            default:
                throw new IllegalArgumentException("no callable " + index);
        }
    }
}
