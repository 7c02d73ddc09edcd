/*
 * Reads the signed-in account from the shared account manager and builds keys that are specific to
 * that account.
 */
package app.feed;

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

public final class CurrentAccountHelper {
    public static boolean isLoggedIn() {
        return AccountManager.getInstance().hasUser();
    }

    public static String getAccountId() {
        return AccountManager.getInstance().getUid();
    }

    /**
     * Example: "key" with account id 123 gives "key_123"; when the id is null, the input comes
     * back unchanged.
     */
    public static String appendAccountSuffix(String str) {
        if (getAccountId() != null) {
            return str + "_" + getAccountId();
        }
        return str;
    }
}
