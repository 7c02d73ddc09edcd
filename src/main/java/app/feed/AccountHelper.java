package app.feed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** The email an account flow page works on travels between pages in its arguments, under "email". */
public final class AccountHelper {
    private AccountHelper() {
    }

    /** "" when there are no arguments or no email in them. */
    public static String getEmail(Bundle args) {
        String email = args != null ? args.getString("email") : null;
        return email != null ? email : "";
    }

    /**
     * Plain stand-in for signing in the account a login page's request was answered for
     * (PostLoginAction): the project does not rebuild sign-in, so no one is signed in by this call
     * and the app stays signed out.
     */
    public static void login(Fragment page, String account) {
    }

    /** Written into the page's own arguments, so the next page opened with them receives it. */
    public static void setEmail(Fragment fragment, String email) {
        Bundle args = fragment.getArguments();
        if (args != null) {
            args.putString("email", email);
        }
    }
}
