/*
 * Filters typed text one character at a time, keeping only the characters that match the input's
 * pattern string L on their own; when there is no pattern, the source passes through unchanged.
 */
package app.feed;

import android.text.InputFilter;
import android.text.Spanned;

import com.bytedance.ies.xelement.input.LynxBaseInputLight;

import kotlin.text.Regex;

public final class RegexInputFilter implements InputFilter {
    public LynxBaseInputLight input;

    public RegexInputFilter(LynxBaseInputLight lynxBaseInputLight) {
        this.input = lynxBaseInputLight;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        String str = this.input.L;
        if (str == null) {
            return charSequence;
        }
        StringBuilder sb = new StringBuilder("");
        for (int i5 = 0; i5 < charSequence.length(); i5++) {
            char charAt = charSequence.charAt(i5);
            // matches needs the whole one-char string to match the pattern, so a pattern such as
            // [0-9] keeps only digits.
            if (new Regex(str).matches(String.valueOf(charAt))) {
                sb.append(charAt);
            }
        }
        // Returns a plain String, so spans on the source text are not carried over.
        return sb.toString();
    }
}
