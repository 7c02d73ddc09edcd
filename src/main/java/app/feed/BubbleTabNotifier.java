/*
 * Reacts to a notification popup through the shared NotificationDotManager. Showing the popup
 * switches the bottom bar to the NOTIFICATION tab with a "source" of "bubble". Dismissing or
 * refreshing it updates the dot state held by that manager instead of changing tabs.
 */
package app.feed;

import com.ss.android.ugc.aweme.tab.bottom.BottomTabManager;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BubbleTabNotifier implements NotificationPopupListener {
    public NotificationDotManager host;

    public BubbleTabNotifier(NotificationDotManager notificationDotManager) {
        this.host = notificationDotManager;
    }

    @Override
    public final void onShow() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("source", "bubble");
        BottomTabManager.switchToTab("NOTIFICATION", map, null);
    }

    @Override
    public final void onDismiss() {
        this.host.refreshDot();
        this.host.updateTabDot();
    }

    @Override
    public final void onRefresh() {
        this.host.hideDot();
        this.host.clearDot();
    }
}
