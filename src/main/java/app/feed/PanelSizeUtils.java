/*
 * Computes panel size values from screen metrics and picks a panel's display name.
 */
package app.feed;

import android.text.TextUtils;

public final class PanelSizeUtils {
    public static final int getScreenHeight() {
        return DensityUtils.getScreenHeightDp(AppEnvironmentHolder.application);
    }

    public static final String getPanelTitle(MediaPlayerHandle panel) {
        // The panel's session id names it; without one its tag does.
        return !TextUtils.isEmpty(panel.getSessionId())
                ? panel.getSessionId()
                : panel.getLabel();
    }

    public static final int getPanelWidth() {
        // Adapt mode 2 uses the smaller factor pair 0.68 and 0.7; every other mode uses 0.73 and
        // 0.75.
        return CommentPanelAdapt.getAdaptMode() == 2
                ? DensityScaleFunction.scaleByDensity(0.68F, 0.7F)
                : DensityScaleFunction.scaleByDensity(0.73F, 0.75F);
    }

    public static final int getAvailableHeight() {
        // Screen height minus the status and navigation bars; for example, 2400 - 80 - 120 = 2200.
        return DisplayUtils.getScreenHeight(AppEnvironmentHolder.application) - DisplayUtils.getStatusBarHeight() - DisplayUtils.getNavigationBarHeight();

    }

}
