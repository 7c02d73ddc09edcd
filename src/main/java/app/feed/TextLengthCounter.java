package app.feed;

import kotlin.Pair;

public final class TextLengthCounter {
    // Returns the number of characters other than '\n' and the number of '\n' characters
    public static final Pair<Integer, Integer> countVisibleChars(CharSequence charSequence) {
        int i = 0;
        int i2 = 0;
        while (true) {
            int length = charSequence.length();
            Object obj = 1;
            if (i >= length) {
                break;
            }
            // Only '\n' counts as a newline; '\r' is counted as a visible character. For example,
            // "a\nb" gives (2, 1) and empty text gives (0, 0).
            if (charSequence.charAt(i) != 10) {
                obj = null;
            }
            if (obj != null) {
                i2++;
            }
            i++;
        }
        return new Pair<>(Integer.valueOf(charSequence.length() - i2), Integer.valueOf(i2));
    }
}
