/*
 * Checks the app channel against two fixed channel names.
 */
package app.feed;

import android.text.TextUtils;

/**
 * 性能相关测试工具类。
 */
public final class PerformanceTestUtils {

    /**
     * 性能测试的渠道。
     */
    private static final String PERFORMANCE_AUTO_TEST = "performance_auto_test";

    public static boolean isPerformanceAutoTest() {
        // Lowercases the channel first, so "Performance_Auto_Test" also matches; the other check
        // compares exactly.
        return TextUtils.equals(AppEnvironmentHolder.channel.toLowerCase(), PERFORMANCE_AUTO_TEST);
    }

    private static final String LARK_INHOUSE = "lark_inhouse";

    public static boolean isLarkInhouse() {
        return TextUtils.equals(AppEnvironmentHolder.channel, LARK_INHOUSE);
    }
}
