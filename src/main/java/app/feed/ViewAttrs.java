package app.feed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/** Attribute and colour values the custom views share. */
public final class ViewAttrs {
    /** Background colour of a second-level panel (PanelRecyclerView.setSecondPanel). */
    public static volatile int secondPanelColor;
    /** Primary text colour of the selectable text views. */
    public static volatile int primaryTextColor;

    private ViewAttrs() {
    }

    /** The android:background drawable the attributes give, or null when they give none. */
    public static Drawable getBackgroundDrawable(Context context, AttributeSet attributeSet) {
        if (context == null || attributeSet == null) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(attributeSet, new int[]{android.R.attr.background});
        try {
            return a.getDrawable(0);
        } finally {
            a.recycle();
        }
    }
}
