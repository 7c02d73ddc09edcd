package app.feed;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * The API 30+ part of the device info report: why the last process of this app ended, read from
 * the system's exit records and sent as "process_exit_info".
 */
public final class DeviceInfoReporter implements Callable<Unit> {
    public final Context context;

    public DeviceInfoReporter(Context context) {
        this.context = context;
    }

    @Override
    public final Unit call() {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return Unit.INSTANCE;
        }
        List<ApplicationExitInfo> exits = manager.getHistoricalProcessExitReasons(context.getPackageName(), 0, 1);
        if (exits.isEmpty()) {
            return Unit.INSTANCE;
        }
        ApplicationExitInfo last = exits.get(0);
        EventParams params = new EventParams();
        params.put("reason", last.getReason());
        params.put("status", last.getStatus());
        params.put("importance", last.getImportance());
        params.put("timestamp", last.getTimestamp());
        EventTracker3.logMap("process_exit_info", params.values);
        return Unit.INSTANCE;
    }
}
