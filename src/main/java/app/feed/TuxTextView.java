package app.feed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * Text view of the design system. A font token's tens digit picks the size step (1 largest,
 * 9 smallest) and its units digit the weight (1 regular, 2 and above bold).
 */
public class TuxTextView extends TextView {
    public static final int[] FONT_SIZES_SP = {0, 24, 20, 17, 15, 14, 13, 12, 11, 10};

    public int tuxFont;

    public TuxTextView(Context context) {
        super(context);
    }

    public TuxTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TuxTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The form with a defaults mask: the mask only says which arguments were left out. */
    public TuxTextView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        super(context, attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public void setTuxFont(int font) {
        tuxFont = font;
        int step = (font / 10) % 10;
        if (step > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, FONT_SIZES_SP[step]);
        }
        setTypeface(Typeface.create(Typeface.DEFAULT, font % 10 >= 2 ? Typeface.BOLD : Typeface.NORMAL));
    }

    /** Sets the text size in raw pixels. */
    public void setTextSizePx(float px) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    /** Takes a theme attribute or a colour resource. */
    public void setTextColorRes(int res) {
        TypedValue value = new TypedValue();
        if (getContext().getTheme().resolveAttribute(res, value, true)) {
            if (value.resourceId != 0) {
                setTextColor(getContext().getColorStateList(value.resourceId));
            } else {
                setTextColor(value.data);
            }
            return;
        }
        setTextColor(getContext().getColorStateList(res));
    }

    /** The view with this id, found from this view; subclasses may cache the lookups. */
    public android.view.View findCachedView(int id) {
        return findViewById(id);
    }

    /** The child view with the given id; subclasses may cache the lookups. */
    public View getViewById(int id) {
        return findViewById(id);
    }

    /** The view with this id, found from this view; subclasses may cache the lookups. */
    public View findView(int id) {
        return findViewById(id);
    }
}
