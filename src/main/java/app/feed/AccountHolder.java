package app.feed;

import android.accounts.Account;

/** System account holder. */
public final class AccountHolder {

    /**
     * Static and unset until something assigns it, so readers must handle null.
     */
    public static Account account;

}
