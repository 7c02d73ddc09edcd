package app.feed;

import android.graphics.drawable.Drawable;

/** A drawable that draws whatever drawable it currently wraps; setDrawable swaps the content. */
public final class DrawableWrapper extends android.graphics.drawable.DrawableWrapper {
    public DrawableWrapper(Drawable drawable) {
        super(drawable);
    }
}
