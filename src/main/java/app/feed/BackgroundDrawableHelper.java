package app.feed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/** Builds the background of BackgroundDrawableLayout and BackgroundDrawableView from their attributes. */
public final class BackgroundDrawableHelper {
    private BackgroundDrawableHelper() {
    }

    /** The background the attributes give (ViewAttrs.getBackgroundDrawable), or null when they give none. */
    public static Drawable createBackground(Context context, AttributeSet attrs) {
        return ViewAttrs.getBackgroundDrawable(context, attrs);
    }
}
