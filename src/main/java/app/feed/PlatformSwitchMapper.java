package app.feed;

import com.ss.android.vesdklite.editor.encode.param.VEPlatformUtils;

/**
 * Ordinal lookup table used by switches over {@link VEPlatformUtils.VEPlatform}.
 */
public final class PlatformSwitchMapper {
    /**
     * Sized from the runtime enum, so platforms added later get slot 0, which matches no case. A
     * constant missing at runtime throws NoSuchFieldError, caught per entry.
     */
    public static final int[] PLATFORM_SWITCH_MAP = new int[VEPlatformUtils.VEPlatform.values().length];

    static {
        try {
            PLATFORM_SWITCH_MAP[VEPlatformUtils.VEPlatform.PLATFORM_QCOM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            PLATFORM_SWITCH_MAP[VEPlatformUtils.VEPlatform.PLATFORM_MTK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            PLATFORM_SWITCH_MAP[VEPlatformUtils.VEPlatform.PLATFORM_HISI.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            PLATFORM_SWITCH_MAP[VEPlatformUtils.VEPlatform.PLATFORM_EXYNOS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
