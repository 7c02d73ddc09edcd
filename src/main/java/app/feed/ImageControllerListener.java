package app.feed;

import android.graphics.drawable.Animatable;

/**
 * The controller listener an ImageManager hands its request builder. When the final image is set
 * it queues, on the main thread, the dispatch that reports the new drawable and lets go of the
 * replaced holder and image (CallbackDispatchTask).
 */
public final class ImageControllerListener extends BaseImageLoadListener {
    public final ImageManager manager;

    public ImageControllerListener(ImageManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onFinalImageSet(String requestId, Object imageInfo, Animatable animatable) {
        MainHandlerHolder.mainHandler.post(new CallbackDispatchTask(this));
    }
}
