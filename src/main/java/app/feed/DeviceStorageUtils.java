/*
 * Reads device storage figures for reports. getSpace asks StatFs for the available and total bytes
 * of a path. formatSpace renders that pair as "available / total". The two public getters apply
 * this to the data directory and, when it is mounted, to external storage. Failures give a null
 * array or an empty string instead of an exception.
 */
package app.feed;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public final class DeviceStorageUtils {

    /**
     * Returns 1 when the app's flags have bit 262144 set, and 0 when they don't or when the lookup
     * throws.
     */
    public static int getAppFlagsIndicator() {
        int indicator;
        try {
            // ApplicationInfo.FLAG_EXTERNAL_STORAGE
            indicator = ApplicationProxy.application.getApplicationInfo().flags & 262144;
            if (indicator == 262144) {
                indicator = 1;
            } else {
                indicator = 0;
            }
        } catch (Exception e) {
            indicator = 0;
            e.printStackTrace();
        }
        return indicator;
    }

    public static String formatSpace(long[] space) {
        String result;
        // Anything other than a two-entry array, including the null that getSpace returns on
        // failure, gives an empty string. Example: {1024, 4096} gives "1024 / 4096".
        if (space != null && space.length == 2) {
            result = space[0] + " / " + space[1];
        } else {
            result = "";
        }
        return result;
    }

    public static long[] getSpace(File path) {
        long[] space;
        try {
            space = new long[2];
            String target = path.getPath();
            StatFs statFs = new StatFs(target);
            long available = statFs.getAvailableBytes();
            long total = statFs.getTotalBytes();

            space[0] = available;
            space[1] = total;
        } catch (Throwable e) {
            space = null;
        }
        return space;
    }

    public static String getDataSpace() {
        return formatSpace(getSpace(Environment.getDataDirectory()));
    }

    public static String getExternalSpace() {
        String result;
        try {
            // "mounted" is the value of Environment.MEDIA_MOUNTED. Any other storage state gives
            // an empty string.
            if ("mounted".equals(Environment.getExternalStorageState())) {
                result = formatSpace(getSpace(Environment.getExternalStorageDirectory()));
            } else {
                result = "";
            }
        } catch (Exception e) {
            result = "";
        }
        return result;
    }
}
