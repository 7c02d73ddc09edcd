package app.feed;

import android.graphics.drawable.Animatable;

/**
 * Hears the stages of one image request of a drawee controller, keyed by the controller's id.
 * Every stage is optional: a listener overrides only those it reacts to.
 */
public interface ImageLoadListener<INFO> {
    default void onSubmit(String id, Object callerContext) {
    }

    default void onFinalImageSet(String id, INFO imageInfo, Animatable animatable) {
    }

    default void onIntermediateImageSet(String id, INFO imageInfo) {
    }

    default void onIntermediateImageFailed(String id, Throwable throwable) {
    }

    default void onFailure(String id, Throwable throwable) {
    }

    default void onRelease(String id) {
    }
}
