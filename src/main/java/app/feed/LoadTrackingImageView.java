/*
 * Image view subclass that carries a volatile imageLoaded flag, set to true in both constructors.
 * Each constructor also builds a load listener whose only non-empty callback, onFinalImageSet,
 * sets the flag to true; the other callbacks do nothing. The draw, size and controller overrides
 * just delegate to the base class.
 */
package app.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;

public class LoadTrackingImageView extends FrescoViewBase {
    /**
     * Volatile, so a write on one thread is visible to reads on any other.
     */
    public volatile boolean imageLoaded;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
    }

    @Override
    public void setController(ImageController imageController) {
        super.setController(imageController);
    }

    public LoadTrackingImageView(Context context) {
        super(context);
        new Paint();
        this.imageLoaded = true;
        // The captured reference lets the anonymous listener write the flag on this view.
        LoadTrackingImageView loadTrackingImageView = this;
        // The listener is built but not registered anywhere.
        new ImageLoadListener() {
            @Override
            public final void onRelease(String id) {}

            @Override
            public final void onFinalImageSet(String id, Object info, Animatable animatable) {
                loadTrackingImageView.imageLoaded = true;
            }

            @Override
            public final void onFailure(String id, Throwable throwable) {}

            @Override
            public final void onSubmit(String id, Object info) {}
        };
    }

    public LoadTrackingImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        new Paint();
        this.imageLoaded = true;
        LoadTrackingImageView loadTrackingImageView = this;
        new ImageLoadListener() {
            @Override
            public final void onRelease(String id) {}

            @Override
            public final void onFinalImageSet(String id, Object info, Animatable animatable) {
                loadTrackingImageView.imageLoaded = true;
            }

            @Override
            public final void onFailure(String id, Throwable throwable) {}

            @Override
            public final void onSubmit(String id, Object info) {}
        };
    }
}
