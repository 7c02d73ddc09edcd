/*
 * Presents a decoded bitmap from a reference-counted image as a Drawable for a DraweeHierarchy
 * holder. The constructor wraps the bitmap in a BitmapDrawable using resources from LynxEnv's
 * context and returns a DrawableWrapper around it from getDrawable. On detach the wrapper switches
 * to a shared empty ColorDrawable and a DrawableUpdateTask is posted to the main looper.
 */
package app.feed;

import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.lynx.tasm.LynxEnv;

public class ImageDrawableHolder extends BaseDrawableHolder<DraweeHierarchy> {
    public Drawable bitmapDrawable;
    public DrawableWrapper wrapper;
    public ReferenceCounted<ImageInfo> imageSource;
    public Handler mainHandler;
    /**
     * Static, so every holder shows this same placeholder instance after detach.
     */
    public static Drawable placeholder = new ColorDrawable();

    public ImageDrawableHolder(ReferenceCounted<ImageInfo> imageSource) {
        super(null);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.imageSource = imageSource;
        // The referenced image must be a BitmapImage; any other ImageInfo type throws
        // ClassCastException here.
        BitmapImage bitmapImage = (BitmapImage) imageSource.get();
        Resources resources = LynxEnv.inst().mContext.getResources();
        this.bitmapDrawable = new BitmapDrawable(resources, bitmapImage.bitmap);
        this.wrapper = new DrawableWrapper(this.bitmapDrawable);
    }

    /**
     * The filter goes on the inner bitmap drawable, so it shows through the wrapper only until
     * detach swaps in the placeholder.
     */
    public final void setColorFilter(ColorFilter filter) {
        if (this.bitmapDrawable != null) {
            this.bitmapDrawable.setColorFilter(filter);
        }
    }

    @Override
    public final void onAttach() {

    }

    @Override
    public final void onDetach() {
        this.wrapper.setDrawable(placeholder);
        this.mainHandler.post(new DrawableUpdateTask(this));
    }

    @Override
    public final Drawable getDrawable() {
        return this.wrapper;
    }
}
