/*
 * Drives the notification tab's badge from unread counts whenever its host fragment has a refresh
 * pending. updateTabDot shows a numeric badge from getUnreadTotal. refreshDot runs only when there
 * is no numeric unread count: it shows a dot if any ShowDot group has unread items and otherwise
 * refreshes the tab. Both may clear group 36 first, and both share static once-only report flags
 * with NoticeDotUtils.
 */
package app.feed;

import Y.ACallableS0S2000000_1;

import android.text.TextUtils;
import android.view.View;

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.tab.bottom.BottomTabManager;

/**
 * 通知角标
 */
public final class NotificationDotManager {

    /**
     * 弹窗展示管理
     */
    public final NotificationPopupController controller;

    public final BaseVisibilityFragment host;

    public NotificationDotManager(BaseVisibilityFragment host) {
        this.host = host;
        controller = new NotificationPopupController();
    }

    /**
     * A lazily created value that NoticeDotUtils.getCallbacks reads as its callback list.
     */
    public static final LazyFactoryValue notificationTabLazy = LazyFactory.create(StringTable.get(819));

    /**
     * Static, so these once-only flags hold for the whole process, across all manager instances.
     */
    public static boolean yellowDotScheduled;

    public static boolean dotReported;

    public static boolean isLoggedIn() {
        return AccountManager.getInstance().hasUser();
    }

    public static boolean isNotificationTabActive() {
        return TextUtils.equals("NOTIFICATION", PageState.defaultTab);
    }

    /**
     * Caps the label at 99: 100 gives "99+", 99 gives "99", and negative values pass through
     * unchanged.
     */
    public static String formatBadge(int n) {
        return n > 99 ? "99+" : String.valueOf(n);
    }

    public final void updateTabDot() {
        // Every public update method returns early unless the host has pendingRefresh set.
        if (!this.host.pendingRefresh) return;
        // A logged-out user gets no badge; the tab is refreshed instead.
        if (!isLoggedIn()) {
            hideDot();
            return;
        }
        int unread;
        // clearGroups runs before the unread count is read, and only while the session is not dirty.
        if (isNotificationTabActive() && !NoticeCountManagerHolder.getSession().dirty) {
            NoticeCountManagerHolder.getSession().clearGroups(36, NotificationJumpType.Normal, false);
        }
        unread = NoticeDotUtils.getUnreadTotal();
        TabNotice tabNotice;
        // tabLabel and the label built from the tab's position value are used only for the
        // one-time report; the badge below carries the raw unread count.
        String tabLabel = formatBadge(unread);
        int userMessageCount = 0;
        TabBar tabBar = BottomTabManager.tabBar;
        if (tabBar != null) {
            Object tab = tabBar.tabs.get("NOTIFICATION");
            // A missing tab, or one of another type, leaves userMessageCount at 0, labelled "0".
            if (!(tab instanceof TabItemView)) tab = null;
            TabItemView tabItemView = (TabItemView) tab;
            if (tabItemView != null) {
                tabNotice = tabItemView.tabModel;
                if (tabNotice != null) userMessageCount = tabNotice.position;
            }
        }
        String userMessage = formatBadge(userMessageCount);
        String callbackId = userMessage;
        if (!dotReported) {
            TaskExecutor.execute(
                    new ACallableS0S2000000_1(callbackId, tabLabel, 8),
                    AppEventLogger.getExecutor(),
                    null);
            dotReported = true;
        }
        // Passes 2 and the unread count, whereas refreshDot passes 1 and 0.
        TabNotice notice = new TabNotice("NOTIFICATION", 2, unread);
        BottomTabManager.updateTabBadge(notice);
    }

    public final void refreshDot() {
        if (!this.host.pendingRefresh) return;
        if (!isLoggedIn()) {
            hideDot();
            return;
        }
        int unread = NoticeDotUtils.getUnreadTotal();
        // A positive unread total refreshes the tab and stops here, so the dot path runs only when
        // getUnreadTotal is 0 or less.
        if (unread > 0) {
            hideDot();
            return;
        }

        // Same conditional clearGroups call as in updateTabDot, made before getDotTotal reads the
        // counts.
        if (isNotificationTabActive() && !NoticeCountManagerHolder.getSession().dirty) {
            NoticeCountManagerHolder.getSession().clearGroups(36, NotificationJumpType.Normal, false);
        }
        boolean hasDot = NoticeDotUtils.getDotTotal() > 0;
        NoticeDotState state = NoticeDotState.instance;
        // dotShown is set on every pass that gets this far, whether or not a dot ends up shown.
        if (!state.dotShown) {
            state.dotShown = true;
        }

        // No ShowDot group has unread items, so the tab is refreshed and no dot appears.
        if (!hasDot) {
            BottomTabManager.refreshTab("NOTIFICATION");
            return;
        }

        // The yellow dot is reported once, unless the tab's badge is already visible
        boolean badgeShowing = false;
        TabBar tabBar = BottomTabManager.tabBar;
        if (tabBar != null) {
            Object tabItem = tabBar.tabs.get("NOTIFICATION");
            if (!(tabItem instanceof TabItemView)) tabItem = null;
            TabItemView tabItemView = (TabItemView) tabItem;
            if (tabItemView != null) {
                View badge = tabItemView.badgeView;
                badgeShowing = badge != null && badge.getVisibility() == View.VISIBLE;
            }
        }
        if (!badgeShowing && !yellowDotScheduled) {
            YellowDotReporter reporter = YellowDotReporter.INSTANCE;
            TaskExecutor.execute(reporter, AppEventLogger.getExecutor(), null);
            yellowDotScheduled = true;
        }
        TabNotice notice = new TabNotice("NOTIFICATION", 1, 0);
        BottomTabManager.updateTabBadge(notice);
    }

    /**
     * clearDot and hideDot behave the same: they refresh the tab when a refresh is pending.
     */
    public final void clearDot() {
        if (!this.host.pendingRefresh) return;
        BottomTabManager.refreshTab("NOTIFICATION");
    }

    public final void hideDot() {
        if (!this.host.pendingRefresh) return;
        BottomTabManager.refreshTab("NOTIFICATION");
    }
}
