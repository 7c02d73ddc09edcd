/*
 * Lets an element draw a remote image as a plain Drawable. A LynxImageController does the loading
 * and hands the result to onDrawableReady. This object then forwards drawing, bounds, invalidation
 * and animation scheduling to that inner drawable. Callers size it with setSize, bind it to a UI
 * with bindUI to choose the source and cache modes, and pair attach with detach.
 */
package app.feed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.lynx.tasm.behavior.ui.LynxBaseUI;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class LynxImageDrawable extends ImageDrawable implements Drawable.Callback, DrawableReadyListener {
    /**
     * Weak, so this drawable does not keep the bound UI alive. Once the reference is cleared,
     * onDrawableReady leaves bitmap filtering unchanged.
     */
    public WeakReference<LynxBaseUI> uiRef;
    public LynxImageController controller;
    public boolean attached;
    /**
     * Last size from setSize; attach replays it only when both sides are positive.
     */
    public int viewWidth;
    public int viewHeight;
    public int imageWidth;
    public int imageHeight;
    public String url;
    public Drawable drawable;

    public LynxImageDrawable(Context context, String url) {
        this.url = url;
        PipelineControllerBuilder draweeBuilder = ImageLoaderProvider.INSTANCE.newControllerBuilder();
        this.controller = new LynxImageController(context, draweeBuilder, this, true);
        this.controller.setScaleMode(ScaleMode.AUTO);
        // The controller's result listener and its error handler both point back to this drawable.
        this.controller.setResultListener(new ImageResultListener(this));
        this.controller.errorHandler = new ImageErrorHandler(this, context, url);
    }

    private void ensureAttached() {
        // Only the first call after construction or after detach attaches the controller and sets
        // dirty.
        if (!this.attached) {
            this.controller.onAttach();
            this.attached = true;
            this.controller.dirty = true;
        }
    }

    @Override
    public final void setSize(int viewWidth, int viewHeight) {
        this.ensureAttached();
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        // All four padding values are zero.
        this.controller.updateLayout(viewWidth, viewHeight, 0, 0, 0, 0);
    }

    @Override
    public final void setBitmapConfig(Bitmap.Config config) {
        this.controller.setBitmapConfig(config);
    }

    @Override
    public final void bindUI(LynxBaseUI ui) {
        this.uiRef = new WeakReference<>(ui);
        // ui must be non-null; its mUseLocalCache picks the cache config applied below.
        LocalCacheConfig config = LocalCacheConfigs.forLocalCache(ui.mUseLocalCache);
        // With mSkipRedirection the url is used as is; otherwise it goes through
        // setRedirectedSource and is also kept as the original source.
        if (ui.mSkipRedirection) {
            this.controller.setSource(this.url);
        } else {
            this.controller.setRedirectedSource(this.url, (String)null, true, false);
            this.controller.setOriginalSource(this.url);
        }

        this.controller.setPrimaryCacheMode(config.primaryCacheMode);
        this.controller.setSecondaryCacheMode(config.secondaryCacheMode);
    }

    @Override
    public final boolean hasDrawable() {
        return this.drawable != null;
    }

    @Override
    public final int getImageWidth() {
        return this.imageWidth;
    }

    @Override
    public final int getImageHeight() {
        return this.imageHeight;
    }

    @Override
    public final void attach() {
        this.ensureAttached();
        if (this.viewWidth > 0 && this.viewHeight > 0) {
            this.controller.updateLayout(this.viewWidth, this.viewHeight, 0, 0, 0, 0);
        }

    }

    @Override
    public final void detach() {
        this.controller.onDetach();
        this.attached = false;
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.drawable != null) {
            // In async mode nothing is drawn while a request is pending; in sync mode the current
            // drawable is always drawn.
            if (!this.controller.asyncRequest || !this.controller.isRequestPending()) {
                this.drawable.draw(canvas);
            }

        }
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        // Invalidations from the inner drawable are posted to the UI thread through
        // InvalidateSelfTask instead of invalidating here.
        MainThread.runOnUiThread(new InvalidateSelfTask(this));
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Keeps the inner drawable's bounds equal to this drawable's bounds after each change.
        if (this.drawable != null) {
            this.drawable.setBounds(bounds);
        }

    }

    @Override
    public void onDrawableReady(Drawable drawable) {
        this.drawable = drawable;
        // Bounds and callback are set before drawing, so the new drawable fills the current bounds
        // and its invalidate and schedule calls come back to this object.
        this.drawable.setBounds(this.getBounds());
        this.drawable.setCallback(this);
        Reference<LynxBaseUI> reference = this.uiRef;
        if (reference != null) {
            LynxBaseUI ui = (LynxBaseUI)reference.get();
            if (ui != null) {
                // mImageRendering 2 turns bitmap filtering off, 0 or 1 turns it on, and any other
                // value leaves the drawable's own setting.
                if (ui.mImageRendering == 2) {
                    this.drawable.setFilterBitmap(false);
                } else if (ui.mImageRendering == 1 || ui.mImageRendering == 0) {
                    this.drawable.setFilterBitmap(true);
                }
            }
        }

        this.invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable drawable, Runnable what, long when) {
        // Passes the drawable together with the runnable, matching the removal in
        // unscheduleDrawable.
        MainThread.postAtTime2(what, drawable, when);
    }

    @Override
    public void unscheduleDrawable(Drawable drawable, Runnable what) {
        MainThread.removeCallbacks2(what, drawable);
    }
}
