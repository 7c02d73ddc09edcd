package callables;

import common.OfflineSessionReporter;

import java.util.concurrent.Callable;

/**
 * Offline session work run on an executor, chosen by index:
 * 0 reports the pending offline session, if there is one.
 */
public final class OfflineSessionCallable implements Callable<Object> {
    public final int index;

    public OfflineSessionCallable(int index) {
        this.index = index;
    }

    @Override
    public final Object call() {
        switch (index) {
            case 0:
                if (OfflineSessionReporter.hasOfflineSession()) {
                    OfflineSessionReporter.report();
                }
                break;
            default:
                throw new IllegalStateException("unknown index " + index);
        }
        return null;
    }
}
