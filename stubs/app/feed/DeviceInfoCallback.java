package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Plain stand-in for the outside event log's daily storage info event (total and free bytes of the
 * data partition): its name appears nowhere in the tree, so nothing is logged.
 */
public final class DeviceInfoCallback implements Callable<Unit> {
    public static final DeviceInfoCallback INSTANCE = new DeviceInfoCallback();

    @Override
    public final Unit call() {
        return Unit.INSTANCE;
    }

    private DeviceInfoCallback() {
    }
}
