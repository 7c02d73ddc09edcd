/*
 * Null-tolerant checks on a feed item: whether it is an ad, and whether its author is the
 * signed-in account.
 */
package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.profile.model.User;

public final class AwemeOwnerChecker {
    /**
     * A null item gives a boxed false rather than null.
     */
    public static Boolean isAdAweme(Aweme aweme) {
        boolean isAd;
        if (aweme != null) {
            isAd = aweme.isAd();
        } else {
            isAd = false;
        }
        return Boolean.valueOf(isAd);
    }

    public static boolean isOwnAweme(Aweme aweme) {
        User author;
        if (aweme == null) {
            author = null;
        } else {
            author = aweme.author;
        }
        IAccountService accountService = AccountManager.getAccountService();
        // The author, the account service and the current user must all be non-null, or the result
        // is false.
        if (author != null && accountService != null && accountService.getCurrentUser() != null) {
            // Uids are compared with TextUtils.equals, so two null uids count as equal.
            return TextUtils.equals(author.getUid(), AccountManager.getAccountService().getCurrentUser().getUid());
        }
        return false;
    }
}
