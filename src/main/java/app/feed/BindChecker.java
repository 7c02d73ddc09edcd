package app.feed;

import android.text.TextUtils;

/** Tells whether an account's bound sign-in platforms name any platform. */
public final class BindChecker {
    private BindChecker() {
    }

    /** bindNames lists the platforms the account is bound to; null or empty means none. */
    public static boolean hasBinds(String bindNames) {
        return !TextUtils.isEmpty(bindNames);
    }
}
