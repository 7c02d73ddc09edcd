package lambda;

import java.util.concurrent.Callable;

/**
 * Reports run off the Lynx callback, chosen by index: 77 is a Lynx view client's load error with
 * code 100 (the client and the error). Plain stand-in for the outside monitor's Lynx error report:
 * its name appears nowhere in the tree, so nothing is reported.
 */
public final class ErrorReportCallable implements Callable<Object> {
    public final int index;

    public ErrorReportCallable(Object client, Object error, int index) {
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 77:
                return null;
            default:
                throw new IllegalArgumentException("no callable " + index);
        }
    }
}
