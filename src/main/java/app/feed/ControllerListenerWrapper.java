package app.feed;

import android.graphics.drawable.Animatable;

/** Controller listener handing each stage on to the caller's listener; a null listener hears nothing. */
public final class ControllerListenerWrapper implements ImageLoadListener<ImageInfo> {
    public final ImageLoadListener<ImageInfo> listener;

    public ControllerListenerWrapper(ImageLoadListener<ImageInfo> listener) {
        this.listener = listener;
    }

    @Override
    public final void onSubmit(String id, Object callerContext) {
        if (listener != null) {
            listener.onSubmit(id, callerContext);
        }
    }

    @Override
    public final void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        if (listener != null) {
            listener.onFinalImageSet(id, imageInfo, animatable);
        }
    }

    @Override
    public final void onIntermediateImageSet(String id, ImageInfo imageInfo) {
        if (listener != null) {
            listener.onIntermediateImageSet(id, imageInfo);
        }
    }

    @Override
    public final void onIntermediateImageFailed(String id, Throwable throwable) {
        if (listener != null) {
            listener.onIntermediateImageFailed(id, throwable);
        }
    }

    @Override
    public final void onFailure(String id, Throwable throwable) {
        if (listener != null) {
            listener.onFailure(id, throwable);
        }
    }

    @Override
    public final void onRelease(String id) {
        if (listener != null) {
            listener.onRelease(id);
        }
    }
}
