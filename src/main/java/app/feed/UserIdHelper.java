/*
 * Resolves the id shown for a user and checks an id against the signed-in account.
 */
package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.profile.model.User;

public final class UserIdHelper {
    public static String getUserDisplayId(User user) {
        if (user == null) {
            return "";
        }
        // uniqueId wins when non-empty; otherwise shortId is used, with null mapped to empty, so
        // the result is never null.
        if (TextUtils.isEmpty(user.uniqueId)) {
            return user.shortId == null ? "" : user.shortId;
        } else {
            return user.uniqueId;
        }
    }

    public static boolean isCurrentUser(String userId) {
        IAccountService accountService = AccountManager.getAccountService();
        if (accountService == null) {
            return false;
        }
        // TextUtils.equals treats two nulls as equal, so a null userId matches when the current id
        // is also null.
        return TextUtils.equals(accountService.getCurrentUserId(), userId);
    }
}
