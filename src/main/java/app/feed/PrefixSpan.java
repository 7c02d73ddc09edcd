/*
 * Character style that carries a prefix string but leaves the paint unchanged, so it marks text
 * without changing how it looks. Equality and hashing use the prefix alone. wrap attaches the
 * first extra argument across a whole text.
 */
package app.feed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

import java.util.Objects;

public final class PrefixSpan extends CharacterStyle {
    public final String prefix;
    
    public PrefixSpan(String prefix) {
        this.prefix = prefix;
    }
    
    /**
     * args must hold at least one element, or indexing args[0] throws; any further elements are
     * ignored.
     */
    public static Spannable wrap(CharSequence text, Object... args) {
        SpannableString spannableString = SpannableString.valueOf(text);
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end is not covered.
        spannableString.setSpan(args[0], 0, spannableString.length(), 33);
        return spannableString;
    }
    
    @Override
    public void updateDrawState(TextPaint tp) {
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrefixSpan)) {
            return false;
        }
        return FormatUtils.arrayEquals(((PrefixSpan) obj).getFields(), getFields());
    }
    
    @Override
    public int hashCode() {
        return Objects.hash(getFields());
    }
    
    @Override
    public String toString() {
        Object[] fields = getFields();
        return FormatUtils.format2("PrefixSpan:%s", fields);
    }
    
    private Object[] getFields() {
        Object[] objArr = new Object[1];
        objArr[0] = this.prefix;
        return objArr;
    }
}
