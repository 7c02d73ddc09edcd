/*
 * Holds the state of one image load for a view: which ImageDataSource is current, the image and
 * drawable it last delivered, the hierarchy that shows them and the listener told about them.
 * Subclasses supply the source, turn images into drawables and release both. Results come in
 * through setImage and onFailure, which check isExpectedDataSource first and close anything from a
 * stale source. reinitialize and release drop the current source and post its release to the UI
 * thread, so later results from that source are rejected as stale.
 */
package app.feed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.concurrent.Executor;

/**
 * Base controller that tracks one in-flight ImageDataSource and the image and drawable it produced.
 * Results are accepted only from the current source.
 */
public abstract class AbstractDraweeController<T, INFO> implements DeferredReleasable {
    public final DeferredReleaser deferredReleaser;
    public Executor uiThreadExecutor;

    public String id;
    public volatile boolean attached;

    public SettableHierarchy hierarchy;

    public Drawable drawable;
    /**
     * Source whose results are accepted. It is set to null on release and once a final image or
     * final failure arrives; after that, results from it count as stale.
     */
    public ImageDataSource<T> dataSource;
    /**
     * Must be true for results from a non-null source to be accepted. releaseDataSource clears it
     * and reports onRelease only if it was set.
     */
    public volatile boolean requestSubmitted;
    public volatile boolean fetchFailed;
    public T fetchedImage;

    public ImageLoadListener<INFO> listener;

    /**
     * While false, reinitialize cancels any deferred release pending for this controller before it
     * resets the fields.
     */
    public boolean autoRelease = true;

    public boolean retainImageOnFailure;

    public Object callerContext;

    public AbstractDraweeController(DeferredReleaser deferredReleaser, Executor uiThreadExecutor) {
        this.deferredReleaser = deferredReleaser;
        this.uiThreadExecutor = uiThreadExecutor;
        // The field initializer has already set autoRelease to true here, so nothing is cancelled.
        // This call only resets fields and posts a release task for a null source.
        reinitialize(this, null, null);
    }

    public static void reinitialize(AbstractDraweeController controller, final String id, Object callerContext) {
        if (!controller.autoRelease && controller.deferredReleaser != null) {
            controller.deferredReleaser.cancelDeferredRelease(controller);
        }

        controller.attached = false;
        // Runs before the listener is nulled, so the onRelease for a submitted request reaches the
        // listener of the previous load.
        controller.releaseDataSource();
        controller.retainImageOnFailure = false;
        controller.listener = null;
        if (controller.hierarchy != null) {
            controller.hierarchy = null;
        }

        // With a new id, results still tagged with the old id fail isExpectedDataSource.
        controller.id = id;
        controller.callerContext = callerContext;
    }

    public abstract ImageDataSource<T> getDataSource();

    public abstract void releaseDrawable(Drawable drawable);

    /**
     * Snapshots and clears the flags and the source first, then hands the old source (possibly
     * null) to a DrawableReleaseTask on the UI thread. onRelease fires only when a request had
     * been submitted, with NO_OP standing in for a null listener.
     */
    private void releaseDataSource() {
        boolean justSubmitted = this.requestSubmitted;
        this.requestSubmitted = false;
        this.fetchFailed = false;
        ImageDataSource<T> oldDataSource = this.dataSource;
        this.dataSource = null;

        MainThread.runOnUiThread(new DrawableReleaseTask(this, oldDataSource));
        if (justSubmitted) {
            ImageLoadListener listener = this.listener;
            if (listener == null) {
                listener = BaseImageLoadListener.NO_OP;
            }

            listener.onRelease(this.id);
        }

    }

    @Override
    public final void release() {
        this.releaseDataSource();
    }

    /**
     * Earlier listeners are kept. The first is stored directly, a second wraps both in a
     * CompositeImageLoadListener, and later ones are appended to it.
     */
    public final void setControllerListener(ImageLoadListener<? super INFO> listener) {
        ImageLoadListener<INFO> currentListener = this.listener;
        if (currentListener instanceof CompositeImageLoadListener) {
            CompositeImageLoadListener multiListener = (CompositeImageLoadListener) currentListener;
            multiListener.addListener(listener);
        } else if (currentListener != null) {
            CompositeImageLoadListener<INFO> multiListener = new CompositeImageLoadListener<>();
            multiListener.addListener(currentListener);
            multiListener.addListener(listener);
            this.listener = multiListener;
        } else {
            this.listener = (ImageLoadListener<INFO>) listener;
        }

    }

    public final void setHierarchy(BaseHierarchy hierarchy) {
        // With a request in flight, the pending deferred release is cancelled and the source
        // dropped, so its results are rejected rather than drawn into the new hierarchy.
        if (this.requestSubmitted) {
            this.deferredReleaser.cancelDeferredRelease(this);
            this.releaseDataSource();
        }

        if (this.hierarchy != null) {
            this.hierarchy = null;
        }

        if (hierarchy != null) {
            // Any other kind of BaseHierarchy is rejected by checkArgument. A null argument just
            // leaves no hierarchy.
            Preconditions.checkArgument(hierarchy instanceof SettableHierarchy);
            this.hierarchy = (SettableHierarchy) hierarchy;
        }

    }

    public final void setImage(String id, ImageDataSource<T> dataSource, T newImage, float progress, boolean isFinalImage, boolean wasImmediate) {
        // A result from a source that is no longer current is discarded: the image is released
        // because nothing else will hold it, and the source is closed.
        if (!this.isExpectedDataSource(id, dataSource)) {
            this.releaseImage(newImage);
            dataSource.close();
            return;
        }

        Drawable nextDrawable;
        try {
            nextDrawable = this.createDrawable(newImage);
        } catch (Exception e) {
            this.releaseImage(newImage);
            this.onFailure(id, dataSource, e, isFinalImage);
            return;
        }

        // The new pair is stored before any callback, so the hierarchy and listeners see it. The
        // old pair is released in the finally block even if a callback throws.
        T previousImage = this.fetchedImage;
        Drawable previousDrawable = this.drawable;
        this.fetchedImage = newImage;
        this.drawable = nextDrawable;

        try {
            if (isFinalImage) {
                // Clearing the source ends the load, so later deliveries from it fail
                // isExpectedDataSource.
                this.dataSource = null;
                if (this.hierarchy != null) {
                    // A final image is always shown at progress 1.0, whatever progress value was
                    // passed in.
                    this.hierarchy.setImage(nextDrawable, 1.0F, wasImmediate);
                }

                ImageLoadListener listener = this.listener;
                if (listener == null) {
                    listener = BaseImageLoadListener.NO_OP;
                }

                listener.onFinalImageSet(id, this.getImageInfo(newImage), this.drawable instanceof Animatable ? (Animatable) this.drawable : null);
            } else {
                if (this.hierarchy != null) {
                    this.hierarchy.setImage(nextDrawable, progress, wasImmediate);
                }

                ImageLoadListener listener = this.listener;
                if (listener == null) {
                    listener = BaseImageLoadListener.NO_OP;
                }

                INFO imageInfo = this.getImageInfo(newImage);
                listener.onIntermediateImageSet(id, imageInfo);
            }
        } finally {
            // The identity checks keep an image or drawable that was delivered again from being
            // released while it is the one now held.
            if (previousDrawable != null && previousDrawable != nextDrawable) {
                this.releaseDrawable(previousDrawable);
            }

            if (previousImage != null && previousImage != newImage) {
                this.releaseImage(previousImage);
            }
        }
    }

    public final void onFailure(String id, ImageDataSource<T> dataSource, Throwable throwable, boolean finished) {
        if (!this.isExpectedDataSource(id, dataSource)) {
            dataSource.close();
        } else {
            // Only a final failure ends the load and changes the display. An intermediate failure
            // only reaches onIntermediateImageFailed.
            if (finished) {
                this.dataSource = null;
                this.fetchFailed = true;
                if (this.hierarchy != null) {
                    // When retainImageOnFailure is set and a drawable is already held, the last
                    // image stays on screen at full progress instead of the failure state.
                    if (this.retainImageOnFailure && this.drawable != null) {
                        this.hierarchy.setImage(this.drawable, 1.0F, true);
                    } else {
                        this.hierarchy.setFailure();
                    }
                }

                ImageLoadListener listener = this.listener;
                if (listener == null) {
                    listener = BaseImageLoadListener.NO_OP;
                }

                listener.onFailure(this.id, throwable);
            } else {
                ImageLoadListener listener = this.listener;
                if (listener == null) {
                    listener = BaseImageLoadListener.NO_OP;
                }

                listener.onIntermediateImageFailed(this.id, throwable);
            }

        }
    }

    public final boolean isExpectedDataSource(String id, ImageDataSource<T> dataSource) {
        // Two nulls match whatever the id. Otherwise the id must equal the current one, the source
        // must be the same instance and a request must be submitted. For example, after
        // reinitialize with id "7", a result for id "6" returns false.
        if (dataSource == null && this.dataSource == null) {
            return true;
        } else {
            return id.equals(this.id) && dataSource == this.dataSource && this.requestSubmitted;
        }
    }

    public final ImageLoadListener<INFO> getControllerListener() {
        ImageLoadListener<INFO> listener = this.listener;
        // Never returns null: callers get the shared NO_OP listener when none is set.
        return listener == null ? (ImageLoadListener<INFO>) BaseImageLoadListener.NO_OP : listener;
    }

    @Override
    public String toString() {
        ToStringHelper toStringHelper = ToStringHelpers.of(this);
        toStringHelper.addBoolean("isAttached", this.attached);
        toStringHelper.addBoolean("isRequestSubmitted", this.requestSubmitted);
        toStringHelper.addBoolean("hasFetchFailed", this.fetchFailed);
        // Logs the identity hash rather than the image's own text; subclasses may override
        // getIdentityHash.
        toStringHelper.addInt("fetchedImage", this.getIdentityHash(this.fetchedImage));
        return toStringHelper.toString();
    }

    public abstract void releaseImage(T image);

    public abstract Drawable createDrawable(T image);

    public int getIdentityHash(T image) {
        return System.identityHashCode(image);
    }

    public abstract INFO getImageInfo(T image);
}
