package app;

import app.feed.ExperimentHost;
import app.feed.LoginGuideState;
import app.feed.PopupTriggerScene;
import app.feed.ProfileEntryHelper;

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

/**
 * The auto popup of the inbox and profile pages for a logged-out user: the login panel opens for
 * the page, with enter_method "auto_pop_up", while it has been shown fewer than three times
 * (LoginGuideState's cap). The popup payload is then finished so the next popup can run.
 */
public final class LoginChecker2 {
    public static final LoginChecker2 instance = new LoginChecker2();

    private LoginChecker2() {
    }

    public boolean canHandle(String enterFrom) {
        return !AccountManager.getInstance().isLogin()
                && ("notification_page".equals(enterFrom) || "personal_homepage".equals(enterFrom))
                && LoginGuideState.INSTANCE.getPanelShowTimes() < 3;
    }

    public void handle(String enterFrom, PopupTriggerScene payload) {
        if ("notification_page".equals(enterFrom)) {
            ProfileEntryHelper.openLoginPanelFromInbox("auto_pop_up");
        } else {
            ProfileEntryHelper.openLoginPanelFromProfile("auto_pop_up");
        }
        if (payload != null) {
            ExperimentHost.INSTANCE.onClickAction(payload);
        }
    }
}
