package app.feed;

import android.graphics.drawable.Animatable;

/**
 * Starts an animated image as soon as its final image is set, so animated images play on their
 * own.
 */
public final class AnimationListener implements ImageLoadListener<Object> {
    @Override
    public final void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        if (animatable != null) {
            animatable.start();
        }
    }
}
