package app.feed;

import android.content.Context;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Plain stand-in for the outside event log's process exit event of the API 30+ device info report
 * (why the last process of this app ended, from the system's exit records): its name appears
 * nowhere in the tree, so nothing is logged.
 */
public final class DeviceInfoReporter implements Callable<Unit> {

    public DeviceInfoReporter(Context context) {
    }

    @Override
    public final Unit call() {
        return Unit.INSTANCE;
    }
}
