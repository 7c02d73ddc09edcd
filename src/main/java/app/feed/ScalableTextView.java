/*
 * Scales a text view by one factor on both axes through setScale. Every constructor ends in the
 * three-argument one, which applies the platform textViewStyle and ignores its byte or char
 * marker.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class ScalableTextView extends AppCompatTextView
{
    public final void setScale(float scale) {
        this.setScaleX(scale);
        this.setScaleY(scale);
    }

    public ScalableTextView(final Context context, final AttributeSet set) {
        this(context, set, (byte)0);
    }

    public ScalableTextView(final Context context, final AttributeSet set, final byte b) {
        this(context, set, '\0');
    }

    public ScalableTextView(final Context context, final AttributeSet set, final char c) {
        super(context, set, android.R.attr.textViewStyle);
    }
}
