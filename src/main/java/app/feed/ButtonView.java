package app.feed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

/**
 * The app's text button. Variant and size name its look; Integer.MIN_VALUE leaves either as it
 * is. While loading it takes no clicks and hides its label.
 */
public class ButtonView extends AppCompatTextView {
    public int buttonVariant;
    public int buttonSize;
    public boolean loading;
    private CharSequence labelBeforeLoading;

    public ButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }

    /** Kotlin-style constructor: bit 2 of mask drops attrs, bit 4 drops defStyleAttr. */
    public ButtonView(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public void setButtonVariant(int variant) {
        if (variant != Integer.MIN_VALUE) {
            this.buttonVariant = variant;
            refreshDrawableState();
        }
    }

    public void setButtonSize(int size) {
        if (size != Integer.MIN_VALUE) {
            this.buttonSize = size;
            requestLayout();
        }
    }

    public void setLoading(boolean loading) {
        if (this.loading == loading) {
            return;
        }
        this.loading = loading;
        setClickable(!loading);
        if (loading) {
            labelBeforeLoading = getText();
            setText(null);
        } else {
            setText(labelBeforeLoading);
            labelBeforeLoading = null;
        }
    }

    /** Tints the button's icon (its compound drawables). */
    public void setIconTintColor(int color) {
        TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color));
    }
}
