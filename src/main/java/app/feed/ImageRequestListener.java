/*
 * Receives image load results for an ImageRequestJobScheduler and forwards them to the owner's
 * manager. When the final image is a BitmapImage and the config is enabled, it sets the manager's
 * image wrapper on the config's hierarchy. A ResultDispatchTask is posted to the main handler if
 * the manager asks for main-thread use, and the result is dispatched with the manager's keys, fade
 * duration, start time and callback in every case. Failures go to manager.fail.
 */
package app.feed;

import android.graphics.drawable.Animatable;

public final class ImageRequestListener extends BaseImageLoadListener {

    public final ImageRequestJobScheduler owner;

    public ImageRequestListener(ImageRequestJobScheduler owner) {
        this.owner = owner;
    }

    @Override
    public final void onFinalImageSet(String requestId, Object imageInfo, Animatable animatable) {
        ImageInfo image = (ImageInfo) imageInfo;
        System.currentTimeMillis();
        if (image instanceof BitmapImage && owner.manager.config.isEnabled()) {
            DraweeHierarchy hierarchy = owner.manager.config.getHierarchy();
            if (hierarchy != null) {
                hierarchy.setImage(owner.manager.imageWrapper);
            }
        }
        if (owner.manager.useMainThread) {
            MainHandlerHolder.mainHandler.post(new ResultDispatchTask(this));
        }
        owner.manager.dispatcher.dispatch(
            owner.manager.requestKey,
            owner.manager.cacheKey,
            image,
            animatable,
            owner.manager.fadeDuration,
            true,
            owner.manager.startTime,
            owner.manager.callback
        );
    }

    @Override
    public final void onFailure(String requestId, Throwable error) {
        owner.manager.fail(error);
    }
}
