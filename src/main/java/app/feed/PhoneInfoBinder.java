package app.feed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * The phone twin of AccountHelper.setEmail: the phone number an account flow page works on travels
 * to the next page in its arguments, under the key the phone change-password flow is started with
 * (LoginResponseCallback puts it as "args_string_phone_number").
 */
public final class PhoneInfoBinder {
    private PhoneInfoBinder() {
    }

    /** Written into the page's own arguments, so the next page opened with them receives it. */
    public static void bindPhone(Fragment fragment, String phone) {
        Bundle args = fragment.getArguments();
        if (args != null) {
            args.putString("args_string_phone_number", phone);
        }
    }
}
