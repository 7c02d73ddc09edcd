/*
 * Layout listener that reports the time from a start stamp in LastTimestamp to the first global
 * layout afterwards. It logs a page_loading_duration event with fixed tags, then clears the stamp
 * so later layouts report nothing until a new one is set.
 */
package app.feed;

import android.view.ViewTreeObserver;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PageLoadingReporter implements ViewTreeObserver.OnGlobalLayoutListener {
    public static final PageLoadingReporter INSTANCE = new PageLoadingReporter();

    @Override
    public final void onGlobalLayout() {
        // -1 means no pending start.
        if (LastTimestamp.lastTime != -1L) {
            long duration = System.currentTimeMillis() - LastTimestamp.lastTime;
            // A negative gap, such as after a clock change, is skipped without clearing the stamp.
            if (duration >= 0) {
                Map<String, String> extra = new LinkedHashMap<>();
                extra.put("total", String.valueOf(duration));
                extra.put("request", "0");
                extra.put("app", "example_app");
                extra.put("page_scene", "native_login_home");
                AppLogEventTracker.logMap("page_loading_duration", extra);
                // Reset after logging, so each stamp yields at most one event.
                LastTimestamp.lastTime = -1L;
            }
        }
    }
}
