package app.feed;

import android.text.TextUtils;

/**
 * Matches a value, such as the channel, against an expected text.
 */
public final class TextMatcher {
    private TextMatcher() {
    }

    public static boolean matches(String value, String expected) {
        return TextUtils.equals(value, expected);
    }
}
