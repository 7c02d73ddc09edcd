package app.feed;

/**
 * The user id the last login status sync reported ("" after a failed or signed-out sync), and the
 * current account as the account service sees it.
 */
public final class AccountCache {
    public static volatile String userId = "";

    private AccountCache() {
    }

    public static void setUserId(String id) {
        userId = id != null ? id : "";
    }

    public static AccountServiceDelegate currentAccount() {
        return AccountServiceDelegate.instance;
    }
}
