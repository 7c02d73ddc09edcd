/*
 * Handles gestures for ZoomableImageView: a double tap in touch mode 1 animates the image between
 * its fitted scale and the view's maximum scale, and a fling in touch mode 0 starts a decaying
 * pan. Neither starts while the animator in the owner's flingAnimator field is running, and both
 * cancel the owner's animations before starting their own.
 */
package app.feed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
    public ZoomableImageView owner;

    public ZoomGestureListener(ZoomableImageView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        // Single taps are consumed without any action.
        return true;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        if (owner.touchMode != 1) {
            return true;
        }
        if (owner.flingAnimator == null || !owner.flingAnimator.isRunning()) {
            ZoomableImageView view = owner;
            float x = e.getX();
            float y = e.getY();
            if (view.hasDrawable()) {
                Matrix rootMatrix = MatrixUtils.obtainMatrix();
                view.fitMatrixToView(rootMatrix);
                // rootMatrix fits the drawable to the view and drawMatrix scales on top of it, so
                // the on-screen scale is their product.
                float fitScale = MatrixUtils.getScale(rootMatrix)[0];
                Matrix dm = view.drawMatrix;
                float drawScale = (fitScale * MatrixUtils.getScale(dm)[0]);
                float cLeft = view.cropRect.left;
                float cRight = view.cropRect.right;
                float cTop = view.cropRect.top;
                float cBottom = view.cropRect.bottom;
                float cWidth = view.cropRect.width();
                float cHeight = view.cropRect.height();
                float maxS = view.computeMaxScale();
                // Toggles the scale: below the maximum it zooms to it, at or above it it returns
                // to the fitted scale, then clamps into [fitScale, maxS]. With fitScale 0.5, a
                // drawMatrix scale of 1 and a maximum of 2, drawScale is 0.5 and the target is 2;
                // once drawn at 2, the next double tap targets 0.5.
                float targetScale = fitScale;
                if (drawScale < view.computeMaxScale()) {
                    targetScale = view.computeMaxScale();
                }
                float finalScale = targetScale;
                if (targetScale > maxS) {
                    finalScale = maxS;
                }
                if (finalScale < fitScale) {
                    finalScale = fitScale;
                }
                Matrix zoomMatrix = MatrixUtils.obtainMatrixCopy(view.drawMatrix);
                // The ratio scales drawMatrix around the tap point (2 / 0.5 = 4), and the tap
                // point is then moved to (cWidth/2, cHeight/2).
                float grow = finalScale / drawScale;
                zoomMatrix.postScale(grow, grow, x, y);
                zoomMatrix.postTranslate((cWidth / 2f) - x, (cHeight / 2f) - y);
                Matrix tmpMatrix = MatrixUtils.obtainMatrixCopy(rootMatrix);
                tmpMatrix.postConcat(zoomMatrix);
                RectF transRect = MatrixUtils.obtainRect(view.getDrawable()
                        .getIntrinsicWidth(), view.getDrawable()
                        .getIntrinsicHeight());
                tmpMatrix.mapRect(transRect);
                float horizontal = 0f;
                // An image narrower than the crop rect is centred; otherwise a gap at one edge is
                // closed, e.g. a left edge at 10 with cropRect.left at 0 shifts by -10. The
                // vertical case works the same way.
                if (transRect.right - transRect.left < cWidth) {
                    horizontal = (cWidth / 2f) - ((transRect.right + transRect.left) / 2f);
                } else if (transRect.left > cLeft) {
                    horizontal = cLeft - transRect.left;
                } else if (transRect.right < cRight) {
                    horizontal = cRight - transRect.right;
                }
                float vertical = 0f;
                if (transRect.bottom - transRect.top < cHeight) {
                    vertical = (cHeight / 2f) - ((transRect.bottom + transRect.top) / 2f);
                } else if (transRect.top > cTop) {
                    vertical = cTop - transRect.top;
                } else if (transRect.bottom < cBottom) {
                    vertical = cBottom - transRect.bottom;
                }
                zoomMatrix.postTranslate(horizontal, vertical);
                view.cancelAnimations();
                (view.flingAnimator = new MatrixAnimator(view, view.drawMatrix, zoomMatrix, (byte) 0)).start();
                // Released after start; MatrixAnimator has already copied the matrix values in its
                // constructor.
                MatrixUtils.rectPool.release(transRect);
                MatrixUtils.matrixPool.release(tmpMatrix);
                MatrixUtils.matrixPool.release(zoomMatrix);
                MatrixUtils.matrixPool.release(rootMatrix);
            }
        }
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (owner.touchMode != 0) {
            return true;
        }
        if (owner.flingAnimator == null || !owner.flingAnimator.isRunning()) {
            ZoomableImageView view = owner;
            if (view.hasDrawable()) {
                view.cancelAnimations();
                (view.scaleAnimator = new FlingAnimator(view, velocityX / 60.0F, velocityY / 60.0F)).start();
            }
        }
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {

    }
}
