package app.feed;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

/** A text that carries a tux font (size and weight) as spans, for views that take plain text. */
public class StyledText extends SpannableString {
    public StyledText(CharSequence text) {
        super(text != null ? text : "");
    }

    /** Applies a tux font to the whole text, read as TuxTextView.setTuxFont reads it. */
    public void applyStyle(int font) {
        int step = (font / 10) % 10;
        if (step > 0) {
            setSpan(new AbsoluteSizeSpan(TuxTextView.FONT_SIZES_SP[step], true), 0, length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        setSpan(new StyleSpan(font % 10 >= 2 ? Typeface.BOLD : Typeface.NORMAL), 0, length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }
}
