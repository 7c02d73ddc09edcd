package com.ss.android.vesdklite.editor.encode.param;

/** Chip platform families whose encoders take their own settings. */
public class VEPlatformUtils {
    /** The declaration order is relied on by switches over the ordinal. */
    public enum VEPlatform {
        PLATFORM_UNKNOWN,
        PLATFORM_QCOM,
        PLATFORM_MTK,
        PLATFORM_HISI,
        PLATFORM_EXYNOS
    }
}
