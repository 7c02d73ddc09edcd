package app.feed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view that takes the design system's font styles (setTuxFont). */
public class AnchorTextView extends AppCompatTextView {
    public AnchorTextView(Context context) {
        this(context, null, 0);
    }

    public AnchorTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Kotlin's default-argument form: bits 2 and 4 of mask leave attrs and defStyleAttr unset. */
    public AnchorTextView(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Lets the text shrink, in whole pixels, down to minPx when it does not fit at its own size.
     * 0, or a size not below the current one, leaves the size fixed.
     */
    public void setMinTextSizePx(int minPx) {
        int maxPx = (int) getTextSize();
        if (minPx > 0 && minPx < maxPx) {
            setAutoSizeTextTypeUniformWithConfiguration(minPx, maxPx, 1, android.util.TypedValue.COMPLEX_UNIT_PX);
        }
    }

    public void setTuxFont(int font) {
        applyTuxFont(this, font);
    }

    /** Font styles of the design system: ids from 40 up are bold. */
    public static void applyTuxFont(TextView view, int font) {
        view.setTypeface(Typeface.DEFAULT, font >= 40 ? Typeface.BOLD : Typeface.NORMAL);
    }
}
