package callables;

import app.feed.AwemeResponse;
import app.feed.CompileStateForwarder;

import java.util.concurrent.Callable;

/**
 * Runs one body with an owner, an argument and a text on an executor, chosen by index:
 * 3 and 4 forward logError and logReport of a CompileStateForwarder to its wrapped listener.
 */
public final class ArgsCallable implements Callable<Object> {
    public final Object owner;
    public final Object arg;
    public final String text;
    public final int index;

    public ArgsCallable(Object owner, Object arg, String text, int index) {
        this.owner = owner;
        this.arg = arg;
        this.text = text;
        this.index = index;
    }

    @Override
    public final Object call() {
        switch (index) {
            case 3:
                ((CompileStateForwarder) owner).listener.logError(text, (Exception) arg);
                break;
            case 4:
                ((CompileStateForwarder) owner).listener.logReport(text, (AwemeResponse) arg);
                break;
            default:
                break;
        }
        return null;
    }
}
