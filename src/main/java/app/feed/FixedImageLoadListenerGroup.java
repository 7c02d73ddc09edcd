/*
 * Sends image-load lifecycle events out to a fixed array of listeners. Each of the six callbacks
 * walks the array in order, skips null entries and passes its arguments through unchanged. A null
 * array makes every callback do nothing.
 */
package app.feed;

import android.graphics.drawable.Animatable;

/**
 * A composite {@link ImageLoadListener} that forwards every event to each of the
 * non-null listeners it holds.
 */
public final class FixedImageLoadListenerGroup<INFO> implements ImageLoadListener<INFO> {
    /**
     * The varargs array is stored as given, so a caller that passed its own array and later writes
     * to it changes who is notified.
     */
    public final ImageLoadListener<INFO>[] listeners;

    /**
     * Called with no arguments, this gets an empty array, not null; only an explicit null array
     * leaves the field null.
     */
    public FixedImageLoadListenerGroup(ImageLoadListener<INFO>... listeners) {
        this.listeners = listeners;
    }

    @Override
    public void onRelease(String id) {
        if (listeners != null) {
            // Listeners are notified in array order, and a listener that throws stops delivery to
            // the ones after it.
            for (ImageLoadListener<INFO> listener : listeners) {
                if (listener != null) {
                    listener.onRelease(id);
                }
            }
        }
    }

    @Override
    public void onSubmit(String id, Object callerContextObj) {
        if (listeners != null) {
            for (ImageLoadListener<INFO> listener : listeners) {
                if (listener != null) {
                    listener.onSubmit(id, callerContextObj);
                }
            }
        }
    }

    @Override
    public void onFinalImageSet(String id, INFO info, Animatable animatable) {
        if (listeners != null) {
            for (ImageLoadListener<INFO> listener : listeners) {
                if (listener != null) {
                    listener.onFinalImageSet(id, info, animatable);
                }
            }
        }
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        if (listeners != null) {
            for (ImageLoadListener<INFO> listener : listeners) {
                if (listener != null) {
                    listener.onFailure(id, throwable);
                }
            }
        }
    }

    @Override
    public void onIntermediateImageSet(String id, INFO info) {
        if (listeners != null) {
            for (ImageLoadListener<INFO> listener : listeners) {
                if (listener != null) {
                    listener.onIntermediateImageSet(id, info);
                }
            }
        }
    }

    @Override
    public void onIntermediateImageFailed(String id, Throwable throwable) {
        if (listeners != null) {
            for (ImageLoadListener<INFO> listener : listeners) {
                if (listener != null) {
                    listener.onIntermediateImageFailed(id, throwable);
                }
            }
        }
    }

}
