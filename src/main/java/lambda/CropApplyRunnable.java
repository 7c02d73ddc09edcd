package lambda;

import app.feed.CoverSelectFragment;
import app.feed.TransformBuilder;

import android.graphics.Rect;

/**
 * Work posted for a captured owner and crop rect, chosen by index. 26 applies the source crop to
 * the cover fragment's current image once the preview was not ready at crop time (as
 * CoverSelectFragment does directly when it is).
 */
public final class CropApplyRunnable implements Runnable {
    public final Object target;
    public final Rect rect;
    public final int index;

    public CropApplyRunnable(Object target, Rect rect, int index) {
        this.target = target;
        this.rect = rect;
        this.index = index;
    }

    @Override
    public void run() {
        if (index == 26) {
            CoverSelectFragment fragment = (CoverSelectFragment) target;
            TransformBuilder param = new TransformBuilder();
            param.index = fragment.getPosition();
            param.addCropSrc(rect);
            fragment.getEditor().applyTransform(param);
        }
    }
}
