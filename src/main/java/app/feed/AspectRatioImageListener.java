/*
 * Keeps a view's height and sets its width to match the aspect ratio of the loaded image once the
 * final image arrives; all other load events are ignored.
 */
package app.feed;

import android.graphics.drawable.Animatable;
import android.view.View;
import android.view.ViewGroup;

// 封面图加载成功时按图片真实比例动态调整 View 宽度，确保封面不变形。
public final class AspectRatioImageListener implements ImageLoadListener {
    public View view;

    public final void onRequestStart(String requestId) {}

    @Override
    public final void onSubmit(String requestId, Object callerContext) {}

    @Override
    public final void onFinalImageSet(String requestId, Object imageInfo, Animatable animatable) {
        ImageSize info = (ImageSize) imageInfo;
        // Null image info leaves the view untouched.
        if (info != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The scale is view height divided by image height. For example, a 200px-high view and
            // a 400x800 image give 0.25, so the width becomes 100.
            float ratio = (float) layoutParams.height / info.getHeight();
            int newWidth = (int) (info.getWidth() * ratio);
            // Layout params are reapplied only when the width actually changes, which avoids a
            // layout request for an identical result.
            if (newWidth != layoutParams.width) {
                layoutParams.width = newWidth;
                view.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public final void onFailure(String requestId, Throwable throwable) {}

    @Override
    public final void onIntermediateImageSet(String requestId, Object imageInfo) {}

    @Override
    public final void onIntermediateImageFailed(String requestId, Throwable throwable) {}

    public AspectRatioImageListener(View view) {
        this.view = view;
    }
}
