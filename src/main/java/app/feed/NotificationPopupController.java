/*
 * Holds popup state for the notification tab and decides whether a popup may appear now.
 * canShowPopup runs checks in a fixed order on the current activity, the account, open panels, the
 * popup code, guide state, chat permission and the bottom tab, and returns false at the first one
 * that fails. dismiss closes the popup only while it is showing.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.app.Activity;
import android.view.View;

import com.ss.android.ugc.aweme.main.homepage.MainActivity;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.tab.bottom.BottomTabManager;

/**
 * 弹窗展示管理
 */
public final class NotificationPopupController {

    public PopupCodeProvider config;
    public boolean shown;
    public boolean dismissed;
    public ItemStatsPopup popup;
    public NotificationPopupListener listener;
    public BaseVisibilityFragment host;
    public boolean pendingShow;

    /**
     * 销毁提示框
     */
    public final void dismiss() {
        ItemStatsPopup item = this.popup;
        // A null or hidden popup is left alone.
        if (item != null && item.isShowing()) {
            ItemStatsPopup var = this.popup;
            if (var != null) var.dismissSafely();
        }
    }

    public final boolean canShowPopup() {
        Activity activity = ActivityTracker.instance.getCurrentActivity();
        if (!(activity instanceof HomeTabActivity)
                || !AccountManager.getInstance().hasUser()) {
            return false;
        }
        // dismissAll runs before the open-panel check, so this call takes effect even when the
        // method later returns false.
        PanelLauncher.holder.dismissAll();
        if (HalfScreenPanelLauncher.isAnyPanelOpen()) {
            return false;
        }
        PopupCodeProvider config = this.config;
        // A null config does not block; only a code of exactly 0 does.
        if (config != null && config.getCode() == 0) {
            return false;
        }
        if (GuideStorage.isShowing()) {
            return false;
        }
        if (GuideStorage.isBlocked()) {
            return false;
        }
        if (activity instanceof FragmentActivity
                && ChatPermissions.of((FragmentActivity) activity).isAllowed()) {
            return false;
        }
        View tabView = BottomTabManager.getTabView("NOTIFICATION");
        // The notification tab view must exist and be VISIBLE.
        if (!(tabView != null && tabView.getVisibility() == View.VISIBLE)) {
            return false;
        }
        TabItemView currentTab = BottomTabManager.getCurrentTab();
        if (currentTab == null) {
            return false;
        }
        String tabText = TabItemUtils.getTabText(currentTab);
        // Switches on the hash of the current tab's text, and each case confirms the text with
        // equals; only HOME, USER and DISCOVER can allow the popup.
        switch (tabText.hashCode()) {
            case 2223327:
                if (tabText.equals("HOME")) {
                    HomeTabActivity baseActivity = (HomeTabActivity) activity;
                    // On HOME, a MainActivity at page index 1 blocks the popup; any other page or
                    // activity allows it.
                    ProfilePagerActivity profileActivity = baseActivity instanceof MainActivity
                            ? (ProfilePagerActivity) baseActivity : null;
                    return profileActivity == null
                            || profileActivity.getPageIndex() != 1;
                }
                return false;
            case 2614219:
                if (tabText.equals("USER")) return true;
                return false;
            case 1055811561:
                if (tabText.equals("DISCOVER")) return true;
                return false;
        }
        return false;
    }
}
