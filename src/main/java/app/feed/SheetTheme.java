package app.feed;

import android.content.Context;
import android.content.res.TypedArray;

import com.zhiliaoapp.musically.tg.R;

/**
 * The bottom sheet's style values for its sections' buttons, read from the same theme attributes
 * as SheetFragment (at the same indexes).
 */
public final class SheetTheme {
    public final int textColor;
    public final int buttonSize;
    public final int dangerTextColor;
    public final int buttonStyle;
    public final int highlightTextColor;
    public final int highlightFont;
    public final int buttonVariant;
    /** The text colour on a filled button. */
    public final int backgroundColor;
    public final int dividerColor;
    /** The colour of the text-style (emphasised) button: the highlight colour. */
    public final int boldTextColor;

    public SheetTheme(Context context) {
        int[] attrs = {
            R.attr.af2, R.attr.af3, R.attr.af4, R.attr.af5, R.attr.af6, R.attr.af7,
            R.attr.af8, R.attr.af9, R.attr.af_, R.attr.afa, R.attr.afb, R.attr.afc,
            R.attr.afd, R.attr.afe, R.attr.aff, R.attr.afg, R.attr.afh, R.attr.afi,
            R.attr.afj, R.attr.afk, R.attr.afl
        };
        TypedArray ta = context.obtainStyledAttributes(null, attrs, R.attr.a8b, 0);
        textColor = ta.getColor(0, 0);
        buttonSize = ta.getInt(2, 0);
        dangerTextColor = ta.getColor(5, 0);
        buttonStyle = ta.getInt(10, 0);
        highlightTextColor = ta.getColor(11, 0);
        highlightFont = ta.getInt(12, 0);
        buttonVariant = ta.getInt(13, 0);
        backgroundColor = ta.getColor(14, 0);
        dividerColor = ta.getColor(19, 0);
        ta.recycle();
        boldTextColor = highlightTextColor;
    }
}
