/*
 * Builds the reply to a user-info bridge request from the account service: whether someone is
 * logged in, plus a profile snapshot of the current user. The service is looked up once for the
 * user and again for the login flag, and each value stays null when the service is absent. The
 * reply always goes through onSuccess with an empty message, so a missing user is reported as
 * success with a null userInfo.
 */
package app.feed;

import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

public final class AccountGetUserInfoMethod extends GetUserInfoMethodBase {
    @Override
    public void handleUserInfo(UserInfoHandler callback) {
        Boolean loggedIn;
        UserInfoModel userInfoModel = null;
        IAccountService accountService = AccountManager.getAccountService();
        User currentUser = accountService != null ? accountService.getCurrentUser() : null;
        IAccountService accountService2 = AccountManager.getAccountService();
        if (accountService2 != null) {
            loggedIn = Boolean.valueOf(accountService2.hasUser());
        } else {
            // Null rather than false, so an absent account service stays distinguishable from a
            // logged-out user.
            loggedIn = null;
        }
        if (currentUser != null) {
            userInfoModel = new UserInfoModel();
            userInfoModel.uid = currentUser.getUid();
            userInfoModel.secUid = currentUser.secUid;
            userInfoModel.uniqueId = currentUser.uniqueId;
            userInfoModel.nickname = currentUser.nickname;
            String avatarThumb = currentUser.avatarUrl;
            String str = null;
            // An empty avatarUrl counts as missing: with avatarUrl "" and an avatarLarger list of
            // [a, b] the avatar is a, and an empty or null list leaves it null.
            if (!(avatarThumb == null || avatarThumb.length() == 0)) {
                str = currentUser.avatarUrl;
            } else {
                // Fall back to the first large avatar url
                UrlModel avatarThumb2 = currentUser.avatarLarger;
                List<String> urlList = avatarThumb2 != null ? avatarThumb2.urlList : null;
                if (!(urlList == null || urlList.isEmpty())) {
                    str = urlList.get(0);
                }
            }
            userInfoModel.avatar = str;
            userInfoModel.verified = false;
        }
        UserInfoResult result = new UserInfoResult();
        result.loggedIn = loggedIn;
        result.userInfo = userInfoModel;
        callback.onSuccess(result, "");
    }
}
