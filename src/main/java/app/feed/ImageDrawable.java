package app.feed;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.lynx.tasm.behavior.ui.LynxBaseUI;

/**
 * A drawable that loads its own image for a native element: sized and bound to its element,
 * attached while shown, and reporting the image's size once loaded. Alpha and color filter are
 * kept for the subclass to apply when drawing.
 */
public abstract class ImageDrawable extends Drawable {
    public int alpha = 255;
    public ColorFilter colorFilter;

    public abstract void setSize(int viewWidth, int viewHeight);

    public abstract void setBitmapConfig(Bitmap.Config config);

    public abstract void bindUI(LynxBaseUI ui);

    public abstract boolean hasDrawable();

    public abstract int getImageWidth();

    public abstract int getImageHeight();

    public abstract void attach();

    public abstract void detach();

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
