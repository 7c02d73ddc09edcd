package app.feed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/** The background drawable a drawable-backed layout (DrawableFrameLayout, DrawableLinearLayout) builds from its attributes. */
public final class BackgroundDrawables {
    private BackgroundDrawables() {
    }

    /** The background the attributes give (ViewAttrs.getBackgroundDrawable), or null when they give none. */
    public static Drawable fromAttributes(Context context, AttributeSet attrs) {
        return ViewAttrs.getBackgroundDrawable(context, attrs);
    }
}
