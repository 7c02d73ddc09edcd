/*
 * Holds a pendant's container, view and bubble config together with a display timeout, and
 * converts dp to pixels.
 */
package app.feed;

import android.content.Context;
import android.view.View;

public final class PendantLayoutState {
    public SpecActPendantView container;
    public View view;
    public BubbleInfo item;
    public long timeoutMillis;
    public boolean isVisible;

    public PendantLayoutState(SpecActPendantView specActPendantView, View view, BubbleInfo pendantConfig) {
        this.container = specActPendantView;
        this.view = view;
        this.item = pendantConfig;
        // A null config or a showDuration of zero or less falls back to 5000 ms; a showDuration of
        // 3000 stays 3000.
        this.timeoutMillis = (pendantConfig == null || pendantConfig.showDuration <= 0) ? 5000L : pendantConfig.showDuration;
        this.isVisible = true;
    }

    public static float dpToPx(Context context, float f) {
        if (context == null) {
            return 0.0f;
        }
        // Adding 0.5 makes a later integer truncation round to the nearest pixel; 10 dp at density
        // 2.0 gives 20.5.
        return (context.getResources().getDisplayMetrics().density * f) + 0.5f;
    }
}
