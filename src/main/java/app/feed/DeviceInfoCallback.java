package app.feed;

import android.os.Environment;
import android.os.StatFs;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * The daily storage part of the device info report: total and free bytes of the data partition,
 * sent as "device_storage_info".
 */
public final class DeviceInfoCallback implements Callable<Unit> {
    public static final DeviceInfoCallback INSTANCE = new DeviceInfoCallback();

    @Override
    public final Unit call() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        EventParams params = new EventParams();
        params.put("total_bytes", stat.getTotalBytes());
        params.put("available_bytes", stat.getAvailableBytes());
        EventTracker3.logMap("device_storage_info", params.values);
        return Unit.INSTANCE;
    }

    private DeviceInfoCallback() {
    }
}
