/*
 * LinearLayout that can take its background from the XML attributes. Its constructor chain ends in
 * one constructor that asks BackgroundDrawables for a drawable built from the AttributeSet and
 * applies it.
 */
package app.feed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DrawableLinearLayout extends LinearLayout
{
    public DrawableLinearLayout(final Context context, final AttributeSet set) {
        this(context, set, (byte) 0);
    }

    /**
     * The byte and char parameters only select the overload; their values are unused.
     */
    public DrawableLinearLayout(final Context context, final AttributeSet set, final byte marker) {
        this(context, set, '\0');
    }

    public DrawableLinearLayout(final Context context, final AttributeSet set, final char marker) {
        super(context, set, 0);
        final Drawable fromAttributes = BackgroundDrawables.fromAttributes(context, set);
        // When no drawable comes back, the background set through the normal attributes is kept.
        if (fromAttributes != null) {
            this.setBackground(fromAttributes);
        }
    }
}
