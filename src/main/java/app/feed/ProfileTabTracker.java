/*
 * Builds and sends profile events: tab changes, link clicks, profile info clicks and relation-tab
 * entries. Tab changes, link clicks and profile info clicks are each wrapped in a callable for
 * AppEventLogger's executor. Helpers map a tab index to its logged name and a user id to the
 * logged entry page.
 */
package app.feed;

import Y.ACallableS0S4000000_1;
import Y.ACallableS0S2100000_1;

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ProfileTabTracker {
    static {
        // Touches AccountManager's instance once, when the class initializes.
        AccountManager.getInstance();
    }

    /**
     * Only tabs 0, 2, 3, 10 and 15 have names; any other index, for example 1, gives an empty
     * string.
     */
    public static final String getTabName(int i) {
        if (i == 0) {
            return "output_tab";
        }
        if (i == 2) {
            return "likes_tab";
        }
        if (i == 3) {
            return "music_tab";
        }
        if (i != 10) {
            return i != 15 ? "" : "reposted_tab";
        }
        return "private_tab";
    }

    public static final String getEnterFrom(String str) {
        // The user's own id maps to the personal page, and any other id maps to the others' page.
        return UserHelper.isSelf(str) ? "personal_homepage" : "others_homepage";
    }

    public static final void logClickLink(String str, User user) {
        // A null user logs nothing.
        if (user != null) {
            TaskExecutor.call(new ACallableS0S2100000_1(user, "click_link", str, 16), AppEventLogger.getExecutor(), null);
        }
    }

    public static final void logChangeTab(int i, String str, int i2) {
        String tabName = getTabName(i);
        // Change method 0 is logged as click, 1 as slide and anything else as empty; the tab index
        // goes through getTabName first.
        TaskExecutor.call(new ACallableS0S4000000_1("change_profile_tab", tabName, str, i2 != 0 ? i2 != 1 ? "" : "slide" : "click", 2), AppEventLogger.getExecutor(), null);
    }

    public static final void logEnterRelationTab(String str) {
        // Unlike the other methods, this logs straight through AppEventLogger rather than through
        // TaskExecutor.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("enter_from", "others_homepage");
        params.put("enter_method", str);
        AppEventLogger.logMap("enter_relation_tab", params);
    }

    public static final void logProfileInfoClick(String str, String str2, String str3) {
        TaskExecutor.call(new ACallableS0S4000000_1("profile_info_click", str, str3, str2, 1), AppEventLogger.getExecutor(), null);
    }
}
