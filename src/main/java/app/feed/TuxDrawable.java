package app.feed;

import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Base of the small icon drawables that paint with their own fixed colours: they draw over a
 * transparent background and take no alpha or colour filter from outside.
 */
public abstract class TuxDrawable extends Drawable {
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }
}
