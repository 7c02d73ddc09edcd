/*
 * Image load listener that, once the final image is set, casts the handler's captured object to
 * PreviewFragment and records its first frame.
 */
package app.feed;

import android.graphics.drawable.Animatable;

public final class ImageHolderListener extends BaseImageLoadListener {

    public ActionBindingHandler holder;

    public ImageHolderListener(ActionBindingHandler handler) {
        holder = handler;
    }

    @Override
    public final void onFinalImageSet(String s, Object obj, Animatable animatable) {
        super.onFinalImageSet(s, obj, animatable);
        ((PreviewFragment)holder.captured).trackFirstFrame();
    }
}
