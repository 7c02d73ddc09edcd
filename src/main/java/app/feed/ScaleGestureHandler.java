/*
 * Turns touch gestures on the photo crop screen into clip edits for the host's current item. A
 * double tap zooms at the touch point, and a pinch scales only within bounds read from the host's
 * lazy values. Gestures are ignored while the host is busy or animating, and accepted gestures
 * show the crop guide lines. Lifting a finger resets the image, clears the busy flag and hides the
 * lines.
 */
package app.feed;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public final class ScaleGestureHandler extends SimpleGestureListener {
    public PhotoCropFragment host;

    public ScaleGestureHandler(PhotoCropFragment host) {
        this.host = host;
    }

    @Override
    public final boolean onDoubleTap(CentroidGestureDetector centroidGestureDetector) {
        if (host.isBusyOrAnimating()) {
            return false;
        }

        if (centroidGestureDetector != null) {
            PointF centroid = centroidGestureDetector.delta;
            if (centroid != null) {
                // Coordinates are truncated toward zero before use, so 12.7 becomes 12.0.
                float x = (int) centroid.x;
                float y = (int) centroid.y;
                VideoEditor gestureHelper = host.getGestureHelper();
                int editRequest = host.getEditModel().currentIndex;
                gestureHelper.doubleTapZoom(editRequest, x, y);
            }
        }

        // Set even when the detector or centroid was null; onUp clears it.
        host.isBusy = true;
        host.cropView.setCanShowAuxiliaryLines(true);
        return true;
    }

    @Override
    public final boolean onScroll(CentroidGestureDetector centroidGestureDetector, float distanceX, float distanceY) {
        if (host.isBusyOrAnimating()) {
            return false;
        }

        host.cropView.setCanShowAuxiliaryLines(true);
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        if (host.isBusyOrAnimating()) {
            return false;
        }

        host.cropView.setCanShowAuxiliaryLines(true);
        return true;
    }

    @Override
    public final boolean onUp(MotionEvent ev) {
        // Runs on every finger lift, whatever the busy state.
        host.resetImage();
        host.isBusy = false;
        host.cropView.setCanShowAuxiliaryLines(false);
        return true;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        if (host.isBusyOrAnimating()) {
            return false;
        }

        // A null detector hides the guide lines and leaves the clip unchanged.
        if (detector == null) {
            host.cropView.setCanShowAuxiliaryLines(false);
            return false;
        }

        float scaleFactor = detector.getScaleFactor();
        float focusX = detector.getFocusX();
        float focusY = detector.getFocusY();

        VideoEditor gestureHelper = host.getGestureHelper();
        int editRequest = host.getEditModel().currentIndex;
        float currentScale = gestureHelper.getClipScale(editRequest);
        // Projected scale: a current scale of 1.5 times a factor of 1.2 gives 1.8.
        float totalScale = currentScale * scaleFactor;

        float minScale = ((Number) host.cropPainterLazy.getValue()).floatValue();
        float maxScale = ((Number) host.cropOffsetLazy.getValue()).floatValue();

        // Both bounds are exclusive, and an out-of-range step is dropped, not clamped. With bounds
        // 1 and 3, a projected 3.0 leaves the clip unchanged, but the guide lines still show.
        if (totalScale > minScale && totalScale < maxScale) {
            host.getGestureHelper().scaleClip(host.getEditModel().currentIndex, scaleFactor, focusX, focusY);
        }

        host.cropView.setCanShowAuxiliaryLines(true);
        return true;
    }

}
