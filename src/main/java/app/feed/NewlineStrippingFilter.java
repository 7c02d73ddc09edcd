/*
 * Input filter that turns each line break in typed or pasted text into a space. Returning null
 * when there is none keeps the input unchanged.
 */
package app.feed;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.text.Regex;

public final class NewlineStrippingFilter implements InputFilter {
    public static final NewlineStrippingFilter INSTANCE = new NewlineStrippingFilter();

    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        if (!StringSearch.contains(charSequence, '\n')) {
            return null;
        }
        // Example: "a\nb" becomes "a b"; the result is a plain String, without spans.
        return new Regex("\n").replace(charSequence, " ");
    }
}
