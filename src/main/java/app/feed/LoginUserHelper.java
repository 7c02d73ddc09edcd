/*
 * Turns an ItemInfo into a User and completes a login. Completing a login makes the user current
 * in the account service, sends the login panel back to the feed, and dismisses any login or
 * signup dialog still referenced. The two dialog references are only read in this class.
 */
package app.feed;

import androidx.fragment.app.DialogFragment;
import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.mini_account_impl.LoginPanelManager;
import com.ss.android.ugc.aweme.profile.model.User;

import java.lang.ref.WeakReference;

public final class LoginUserHelper {
    /**
     * Weak references, so a dismissed dialog is not kept reachable by these static fields.
     */
    public static WeakReference<DialogFragment> loginViewRef;
    public static WeakReference<DialogFragment> signupViewRef;

    public static User toUser(ItemInfo itemInfo) {
        User user = new User();
        // The uid is converted with String.valueOf, so a uid of 42 becomes "42".
        user.uid = String.valueOf(itemInfo.uid);
        user.secUid = itemInfo.secUid;
        // Only a UserInfoState carries a nickname and avatar; any other ItemInfo yields a user
        // with just the two ids.
        UserInfoState userInfoState = (UserInfoState) (!(itemInfo instanceof UserInfoState) ? null : itemInfo);
        if (userInfoState != null) {
            user.nickname = userInfoState.nickname;
            user.avatarUrl = userInfoState.avatarUrl;
        }
        return user;
    }

    public static void hideLoginPanel() {
        LoginPanelManager.getInstance().backToFeed();
    }

    /**
     * Applies the user first, then leaves the panel, then dismisses the dialogs; str is passed
     * through to applyUserLogin, which stores it against the user's uid.
     */
    public static void completeLogin(User user, String str) {
        applyUserLogin(user, str);
        hideLoginPanel();
        refreshViews();
    }

    /**
     * Dismisses each dialog whose reference is set and still points at a live object; a null field
     * or a cleared reference is skipped.
     */
    public static void refreshViews() {
        WeakReference<DialogFragment> weakReference = loginViewRef;
        if (weakReference != null) {
            DialogFragment baseDialogFragment = weakReference.get();
            if (baseDialogFragment != null) {
                baseDialogFragment.dismiss();
            }
        }
        WeakReference<DialogFragment> weakReference2 = signupViewRef;
        if (weakReference2 != null) {
            DialogFragment baseDialogFragment2 = weakReference2.get();
            if (baseDialogFragment2 != null) {
                baseDialogFragment2.dismiss();
            }
        }
    }

    /**
     * When the account service is null, the service calls (setCurrentUser, openAccountSchema,
     * onLoginResult(0)) are skipped. The method always records str under the uid in
     * ExperimentHost, runs the account task, and then posts login_success.
     */
    public static void applyUserLogin(User user, String str) {
        IAccountService accountService = AccountManager.getInstance();
        if (accountService != null) {
            accountService.setCurrentUser(user);
        }
        ExperimentHost.INSTANCE.storeValue(user.getUid(), str);
        AccountManager.getInstance().runAccountTask();
        if (accountService != null) {
            accountService.openAccountSchema();
            accountService.onLoginResult(0);
        }
        long currentTimeMillis = System.currentTimeMillis();
        // The event time is System.currentTimeMillis in milliseconds, unlike the seconds that
        // LoginRecorder stores.
        EventBus.post(new AdEvent("login_success", currentTimeMillis, null));
    }
}
