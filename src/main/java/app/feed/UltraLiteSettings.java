/*
 * Supplies the PageUrl settings. getPageUrls reads the settings value under its key as a PageUrl.
 * If that value is null, or if anything throws, it falls back to the built-in default, which the
 * static initializer creates once.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "tiktok_ultra_lite_creative_tool_settings")
public final class UltraLiteSettings {
    public static final PageUrl defaultPageUrls;

    public static final PageUrl getPageUrls() {
        PageUrl settings = defaultPageUrls;
        try {
            // The no-argument call runs inside the try, so a throwable from it also leads to the
            // default.
            SettingsManager.L();
            Object raw = SettingsManager.L(
                "tiktok_ultra_lite_creative_tool_settings",
                PageUrl.class
            );
            // A non-PageUrl result would fail this cast with a ClassCastException, which the
            // Throwable catch turns into the default.
            if (raw != null) {
                settings = (PageUrl) raw;
            }
            return settings;
        } catch (Throwable e) {
            return defaultPageUrls;
        }
    }

    static {
        // The surl parameter is percent-encoded, so its slashes and colon stay inside that one
        // parameter. The remaining options follow it as plain query pairs.
        defaultPageUrls = new PageUrl(
            "aweme://lynxview/?surl=https%3A%2F%2Fcdn.example%2Fobj"
                + "%2Fsource%2Flite%2Fpages%2Fmusic_selection"
                + "%2Ftemplate.js&"
                + "thread_strategy=2&hide_status_bar=1&hide_nav_bar=1&block_back_press=1&"
                + "spark_perf_bid=creation&use_mutable_context=1"
        );
    }
}
