/*
 * Image load listener that calls trackFirstFrame on its PreviewFragment after the base listener
 * has handled the final image; it adds nothing for intermediate images.
 */
package app.feed;

import android.graphics.drawable.Animatable;

public final class ImageRefreshListener extends BaseImageLoadListener {

    public PreviewFragment listener;

    public ImageRefreshListener(PreviewFragment previewFragment) {
        listener = previewFragment;
    }

    @Override
    public final void onFinalImageSet(String s, Object obj, Animatable animatable) {
        super.onFinalImageSet(s, obj, animatable);
        listener.trackFirstFrame();
    }
}
