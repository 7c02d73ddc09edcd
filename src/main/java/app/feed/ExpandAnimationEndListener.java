/*
 * Settles the photo edit state in the host fragment when an animation ends. With reverse set, it
 * rebuilds the current image's stored crop as one transform through the gesture helper. Otherwise
 * it resets the gesture state of the current image and shows the crop painter.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.RectF;

import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageData;

/**
 * Finalizes the edit state once the animation finishes.
 */
public final class ExpandAnimationEndListener extends AnimatorListenerAdapter {
    public PhotoCropFragment host;
    public boolean reverse;

    public ExpandAnimationEndListener(PhotoCropFragment host, boolean reverse) {
        this.host = host;
        this.reverse = reverse;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Only the reverse path reads the stored edit info; the forward path ignores it.
        if (reverse) {
            ImageData frameData = host.getCurrentImageData();
            // Only an image that already has a crop rect gets a transform. Without one, this path
            // changes nothing.
            if (frameData.editInfo.cropRect != null) {
                VideoEditor editorHost = host.getGestureHelper();
                TransformBuilder transformBuilder = new TransformBuilder();
                transformBuilder.index = host.getEditModel().currentIndex;

                // Steps are queued in this order: an empty crop rect, a reset, then scale and
                // translate. applyTransform then applies them together.
                transformBuilder.addCrop(new RectF());
                transformBuilder.addReset();
                Float f = host.getCurrentImageData().editInfo.scaleAfterCrop;
                // A missing scaleAfterCrop falls back to the host's initialScale.
                transformBuilder.addScale(f != null ? f.floatValue() : host.initialScale);

                Float f2 = host.getCurrentImageData().editInfo.offsetX;
                float f3 = f2 != null ? f2.floatValue() : 0.0f;
                Float f4 = host.getCurrentImageData().editInfo.offsetY;
                // A missing offset falls back to 0 for x and to getMaxScale() minus initialScreenY
                // for y.
                transformBuilder.addTranslate(f3, f4 != null ? f4.floatValue() : host.getMaxScale() - host.initialScreenY);

                editorHost.applyTransform(transformBuilder);
            }
        } else {
            host.getGestureHelper().reset(host.getEditModel().currentIndex);
            ViewVisibilityUtils.makeVisible(host.getCropPainter());
        }
    }
}
