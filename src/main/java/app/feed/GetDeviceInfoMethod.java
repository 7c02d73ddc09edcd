/*
 * Bridge method that gathers a device profile on the IO thread and returns it as one map. The
 * profile holds CPU, memory, screen and storage snapshots, a device type, dark mode, build fields
 * and uptimes. The device type comes from a cached value when one is set. Otherwise it checks, in
 * order, a TV hardware system feature, the TV UI mode, the smallest screen width and, last, the
 * physical screen diagonal. A missing context ends the call with code -5 before any of this work.
 */
package app.feed;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

public final class GetDeviceInfoMethod extends BaseBridgeMethod2 {

    @Override
    public final String getName() {
        return "x.getDeviceInfo";
    }

    @Override
    public final ThreadType getThreadType() {
        return ThreadType.IO;
    }

    @Override
    public final void handle(MapReader data, MapListener callback, BridgeRuntime ctx) {
        Context context = (Context) getService(Context.class);

        if (context == null) {
            sendResponse(callback, -5, "context is null", new LinkedHashMap());
            return;
        }

        // The snapshot only groups the four resource reads so the result map below can pick fields
        // from them.
        DeviceInfoSnapshot deviceInfo = new DeviceInfoSnapshot();
        deviceInfo.cpuInfo = DeviceResourceInfo.getCpuInfo();
        deviceInfo.memoryInfo = DeviceResourceInfo.getMemoryInfo(context);
        deviceInfo.screenInfo = DeviceResourceInfo.getScreenInfo(context);
        deviceInfo.storageInfo = DeviceResourceInfo.getStorageInfo(context);

        DeviceType deviceType;
        // A cached type other than UNKNOWN skips all of the detection below.
        if (StartupClock.cachedDeviceType != DeviceType.UNKNOWN) {
            deviceType = StartupClock.cachedDeviceType;
        } else if (context.getApplicationContext().getPackageManager().hasSystemFeature("amazon.hardware.fire_tv")) {
            deviceType = DeviceType.TV;
        } else {
            Object uiModeService = context.getSystemService("uimode");
            // Throws NullPointerException when the UI mode service is unavailable; this handler
            // does not catch it.
            Objects.requireNonNull(uiModeService, "");
            UiModeManager uiModeManager = (UiModeManager) uiModeService;
            // 4: television UI mode
            if (uiModeManager != null && uiModeManager.getCurrentModeType() == 4) {
                deviceType = DeviceType.TV;
            } else {
                // smallestScreenWidthDp is the shorter screen side in dp, and 0 means undefined;
                // for example 411 gives PHONE and 800 gives TABLET, with 600 as the tablet
                // threshold.
                int smallestScreenWidthDp = context.getResources().getConfiguration().smallestScreenWidthDp;
                if (smallestScreenWidthDp == 0) {
                    deviceType = DeviceType.UNKNOWN;
                } else if (smallestScreenWidthDp >= 600) {
                    deviceType = DeviceType.TABLET;
                } else {
                    deviceType = DeviceType.PHONE;
                }
                // Fall back to the physical screen diagonal in inches
                if (deviceType == DeviceType.UNKNOWN) {
                    WindowManager windowManager = (WindowManager) context.getSystemService("window");
                    if (windowManager != null) {
                        double widthInches;
                        double heightInches;
                        // From API 30 the window bounds are divided by the configuration density;
                        // on earlier versions the real display pixels are divided by the per-axis
                        // physical dpi.
                        if (Build.VERSION.SDK_INT >= 30) {
                            Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
                            int densityDpi = context.getResources().getConfiguration().densityDpi;
                            // Example: bounds of 1080 by 2400 at 420 dpi give about 2.57 by 5.71
                            // inches.
                            widthInches = (double) bounds.width() / densityDpi;
                            heightInches = (double) bounds.height() / densityDpi;
                        } else {
                            DisplayMetrics metrics = new DisplayMetrics();
                            windowManager.getDefaultDisplay().getRealMetrics(metrics);
                            widthInches = (double) metrics.widthPixels / metrics.xdpi;
                            heightInches = (double) metrics.heightPixels / metrics.ydpi;
                        }
                        // Continuing the example, the diagonal is about 6.27 inches, inside the
                        // phone band of 3.0 to 6.9; above 6.9 up to 18.0 is a tablet, and anything
                        // else stays UNKNOWN.
                        double diagonal = Math.sqrt(Math.pow(widthInches, 2.0) + Math.pow(heightInches, 2.0));
                        if (diagonal >= 3.0 && diagonal <= 6.9) {
                            deviceType = DeviceType.PHONE;
                        } else if (diagonal > 6.9 && diagonal <= 18.0) {
                            deviceType = DeviceType.TABLET;
                        } else {
                            deviceType = DeviceType.UNKNOWN;
                        }
                    } else {
                        deviceType = DeviceType.UNKNOWN;
                    }
                }
            }
        }

        Configuration configuration = context.getResources().getConfiguration();
        // 0x30: night mode bits of uiMode, 32: night mode on; only honoured above API 28
        int nightMode = configuration.uiMode & 0x30;
        boolean darkMode = Build.VERSION.SDK_INT > 28 && nightMode == 32;

        // isDevice is the negation of the emulator check. Both uptimes are
        // SystemClock.uptimeMillis values, which exclude deep sleep. appUpTime is the current
        // uptime minus StartupClock.startUptime, both in milliseconds.
        Map result = MapUtils.mapOf(
            new Pair<>("brand", Build.BRAND),
            new Pair<>("deviceType", deviceType.code),
            new Pair<>("isDevice", Boolean.valueOf(!EmulatorDetector.isEmulator())),
            new Pair<>("manufacturer", Build.MANUFACTURER),
            new Pair<>("modelName", Build.MODEL),
            new Pair<>("osName", "Android"),
            new Pair<>("osVersion", Build.VERSION.RELEASE),
            new Pair<>("totalMemory", deviceInfo.memoryInfo.totalMemory),
            new Pair<>("availableMemory", deviceInfo.memoryInfo.availableMemory),
            new Pair<>("uptime", Long.valueOf(SystemClock.uptimeMillis())),
            new Pair<>("appUpTime", Long.valueOf(SystemClock.uptimeMillis() - StartupClock.startUptime)),
            new Pair<>("darkmode", Boolean.valueOf(darkMode)),
            new Pair<>("silentMode", StartupClock.getSilentMode(context)),
            new Pair<>("cpuVendor", deviceInfo.cpuInfo.vendor),
            new Pair<>("cpuCoreNums", deviceInfo.cpuInfo.coreCount),
            new Pair<>("cpuFreq", deviceInfo.cpuInfo.frequency),
            new Pair<>("screenDpi", deviceInfo.screenInfo.dpi),
            new Pair<>("fontScale", DayAndDeviceUtils.getFontScale(context)),
            new Pair<>("appStorageSize", deviceInfo.storageInfo.appStorageSize),
            new Pair<>("storageTotalExternalSize", deviceInfo.storageInfo.totalExternalSize),
            new Pair<>("storageAvailableExternalSize", deviceInfo.storageInfo.availableExternalSize),
            new Pair<>("storageTotalInternalSize", deviceInfo.storageInfo.totalInternalSize),
            new Pair<>("storageAvailableInternalSize", deviceInfo.storageInfo.availableInternalSize),
            new Pair<>("osApiLevel", Integer.valueOf(Build.VERSION.SDK_INT)),
            new Pair<>("board", Build.BOARD),
            new Pair<>("device", Build.DEVICE),
            new Pair<>("hardware", Build.HARDWARE),
            new Pair<>("product", Build.PRODUCT),
            new Pair<>("abis", AbiHelper.INSTANCE.getSupportedAbis()),
            new Pair<>("buildTime", Long.valueOf(Build.TIME)),
            new Pair<>("installOnSdcard", deviceInfo.storageInfo.installOnSdcard),
            new Pair<>("deviceRamType", DayAndDeviceUtils.getDeviceRamType(context)),
            new Pair<>("deviceGoSymbolType", DayAndDeviceUtils.getGoSymbolType())
        );

        sendResult(callback, result, "");
    }
}
