/*
 * Drops clicks that come within 300 ms of the last dispatched one, for every caller at once,
 * because the time lives in the static ClickTimeHolder.
 */
package app.feed;

import android.os.SystemClock;
import android.view.View;

public final class ClickDebouncer {

    public static void dispatchDebouncedClick(ClickDebouncerListener clickListener, View view) {
        // Clicks at 1000 ms and 1200 ms: the second is dropped. A click at 1300 ms passes, since
        // the test is strictly less than 300.
        if (SystemClock.elapsedRealtime() - ClickTimeHolder.lastClickTime < 300) return;
        ClickTimeHolder.lastClickTime = SystemClock.elapsedRealtime();
        clickListener.onDebouncedClick(view);
    }

    public static void dispatch(ClickDebouncerListener clickListener, View view) {
        dispatchDebouncedClick(clickListener, view);
    }

    public static void onClick(ClickDebouncerListener clickListener, View view) {
        dispatchDebouncedClick(clickListener, view);
    }
}
