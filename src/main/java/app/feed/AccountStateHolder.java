package app.feed;

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

/**
 * The signed-in state of the current account, read from the account service on each call.
 */
public final class AccountStateHolder {
    public static final AccountStateHolder INSTANCE = new AccountStateHolder();

    private AccountStateHolder() {
    }

    public boolean isLogin() {
        return AccountManager.getAccountService().isLogin();
    }

    /** The signed-in user's id; empty or null when nobody is signed in. */
    public String getCurrentUid() {
        return AccountManager.getAccountService().getUid();
    }
}
