package app.feed;

import android.os.Build;

import java.util.Locale;

/**
 * The device's chipset vendor for the performance-boost choice (CapabilityController), read from
 * the hardware name (and the SoC maker where the system reports it): Qualcomm boards report "qcom",
 * MediaTek ones "mt...". Anything else is UNKNOWN.
 */
public final class PlatformDetector {
    private PlatformDetector() {
    }

    public static PlatformType detect() {
        String hardware = Build.HARDWARE != null ? Build.HARDWARE.toLowerCase(Locale.US) : "";
        String maker = "";
        if (Build.VERSION.SDK_INT >= 31 && Build.SOC_MANUFACTURER != null) {
            maker = Build.SOC_MANUFACTURER.toLowerCase(Locale.US);
        }
        if (hardware.startsWith("qcom") || maker.contains("qualcomm") || maker.equals("qti")) {
            return PlatformType.QCOM;
        }
        if (hardware.startsWith("mt") || maker.contains("mediatek")) {
            return PlatformType.MTK;
        }
        return PlatformType.UNKNOWN;
    }
}
