/*
 * Shows an image under a fixed, centered square crop frame; one finger pans it and two fingers
 * pinch-zoom it. onDraw rebuilds the image matrix from a center-fit base followed by drawMatrix,
 * so gestures and animations only change drawMatrix and invalidate. onTouchEvent keeps touchMode
 * at 0 when idle, 1 while dragging and 2 while pinching. When the last finger lifts after a pinch,
 * a MatrixAnimator eases drawMatrix to a scale between the crop-covering minimum and
 * computeMaxScale, with the image pulled over the frame. Temporary Matrix and RectF objects come
 * from MatrixUtils pools and are released after use.
 */
package app.feed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 可缩放ImageView
 *
 */
public final class ZoomableImageView extends ImageButtonView {

    // == member variables ==


    // 图片变换矩阵
    public final Matrix drawMatrix = new Matrix();

    // 裁剪区域
    public Rect cropRect = new Rect(0, 0, 0, 0);

    // 当前触控模式
    public int touchMode;

    // 动画
    public FlingAnimator scaleAnimator;

    /**
     * Set when a pinch ends, to move drawMatrix to its corrected target; while it runs, down and
     * move events are ignored.
     */
    public MatrixAnimator flingAnimator;

    // 手势识别器
    public final GestureDetector gestureDetector;


    // 双指时，初始距离，作为缩放基准
    public float baseScale;

    // 焦点坐标
    public final PointF focusPoint;

    // 最近一次的触摸点
    public final PointF lastTouch;


    public ZoomableImageView(Context context) {
        super(context, null);
        // The superclass is called directly because this class's setScaleType ignores calls; under
        // MATRIX, ImageView uses the matrix set in onDraw.
        super.setScaleType(ImageView.ScaleType.MATRIX);
        lastTouch = new PointF();
        focusPoint = new PointF();
        gestureDetector = new GestureDetector(context, new ZoomGestureListener(this));
    }

    public ZoomableImageView(Context context, byte unused) {
        super(context, null);
        super.setScaleType(ImageView.ScaleType.MATRIX);
        lastTouch = new PointF();
        focusPoint = new PointF();
        gestureDetector = new GestureDetector(context, new ZoomGestureListener(this));
    }

    private void updateScaleAndFocus(float x1, float y1, float x2, float y2) {
        // Current drawMatrix scale divided by finger distance, so that baseScale times a later
        // distance scales in proportion. At scale 2 and 200 px apart this is 0.01; spreading to
        // 300 px gives 3.
        baseScale = MatrixUtils.getScale(drawMatrix)[0] /
                MatrixUtils.distance(x1, y1, x2, y2);

        // The midpoint is mapped through the inverse of drawMatrix, giving the pre-drawMatrix
        // point now under the fingers; pinch moves keep that point under the midpoint.
        float[] mp = MatrixUtils.midpoint(x1, y1, x2, y2);
        Matrix mm = drawMatrix;
        float[] result;
        if (mp != null && mm != null) {
            result = new float[2];
            Matrix inv = MatrixUtils.obtainMatrix();
            mm.invert(inv);
            inv.mapPoints(result, mp);
            MatrixUtils.matrixPool.release(inv);
        } else {
            result = new float[2];
        }
        focusPoint.set(result[0], result[1]);
    }

    // == misc helpers ==

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Square frame with the smaller view side, centered: 1080x1920 gives (0,420,1080,1500). An
        // odd difference leaves it one pixel longer, e.g. height 1921 gives bottom 1501.
        int size = Math.min(w, h);
        int padX = (w - size) / 2;
        int padY = (h - size) / 2;
        cropRect = new Rect(padX, padY, w - padX, h - padY);
    }

    public static void invalidateSafe(ZoomableImageView v) {
        try {
            v.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        // no-op, always MATRIX
    }

    // 合并矩阵，保留原布局缩放
    private Matrix concatDrawMatrix(Matrix input) {
        // Fills the given matrix with the center fit, then post-concatenates drawMatrix so the
        // user transform acts in view coordinates. The same matrix is returned and stays owned by
        // the caller.
        Matrix m = fitMatrixToView(input);
        m.postConcat(drawMatrix);
        return m;
    }

    public final float computeMaxScale() {
        float v;
        if (!hasDrawable()) {
            v = 4.0F;
        } else {
            // The scale at which the image fills the view on its limiting side, but never below 4.
            // A 100x100 image in a 1080x1080 view gives 10.8; 1000x2000 in 1080x1920 gives 1.08
            // and so 4.
            float r = (float) this.getDrawable().getIntrinsicWidth() /
                (float) this.getDrawable().getIntrinsicHeight();
            float vr = (float) this.getWidth() / (float) this.getHeight();
            if (r < vr) {
                v = (float) this.getWidth() / (float) this.getDrawable().getIntrinsicWidth();
            } else {
                v = (float) this.getHeight() / (float) this.getDrawable().getIntrinsicHeight();
            }
        }
        return Math.max(v, 4.0F);
    }

    public final Matrix fitMatrixToView(Matrix input) {
        // Resets to identity, then sets a uniform CENTER fit when sizes exist: a 2000x1000 image
        // in a 1000x1000 view gets scale 0.5 and a 250 px vertical offset.
        Matrix m = input != null ? input : new Matrix();
        m.reset();
        if (this.hasDrawable()) {
            RectF drawablePos = MatrixUtils.obtainRect(this.getDrawable().getIntrinsicWidth(),
                this.getDrawable().getIntrinsicHeight());
            RectF viewPos = MatrixUtils.obtainRect(this.getWidth(), this.getHeight());
            m.setRectToRect(drawablePos, viewPos, Matrix.ScaleToFit.CENTER);
            MatrixUtils.rectPool.release(viewPos);
            MatrixUtils.rectPool.release(drawablePos);
        }
        return m;
    }

    public final RectF getDisplayRect(RectF out) {
        if (out == null) {
            out = new RectF();
        } else {
            out.setEmpty();
        }
        if (!this.hasDrawable()) {
            return out;
        } else {
            // Maps the intrinsic bounds through fit then drawMatrix, giving the on-screen image in
            // view coordinates, the same space as cropRect.
            Matrix tmp = MatrixUtils.obtainMatrix();
            this.concatDrawMatrix(tmp);
            out.set(0.0F, 0.0F, (float) this.getDrawable().getIntrinsicWidth(),
                (float) this.getDrawable().getIntrinsicHeight());
            tmp.mapRect(out);
            MatrixUtils.matrixPool.release(tmp);
            return out;
        }
    }

    // 平移到合法位置
    public final boolean translateBy(float dx, float dy) {
        // Clamps each axis against the crop frame. An image narrower than the frame does not move.
        // A move that would open a gap at an edge is cut so that edge lands on the frame, and is
        // dropped if the gap already exists. Example: crop left 0, image left -50 and dx 80 would
        // put the edge at 30, so only 50 is applied.
        if (!this.hasDrawable()) {
            return false;
        }
        RectF rect = (RectF) MatrixUtils.rectPool.acquire();
        this.getDisplayRect(rect);
        float cropLeft = this.cropRect.left;
        float cropRight = this.cropRect.right;
        float cropTop = this.cropRect.top;
        float cropBottom = this.cropRect.bottom;
        float cropWidth = this.cropRect.width();
        float cropHeight = this.cropRect.height();

        float clampX = dx;
        float clampY = dy;

        if (rect.right - rect.left < cropWidth) {
            clampX = 0.0F;
        } else if (rect.left + dx > cropLeft) {
            if (rect.left < cropLeft) {
                clampX = cropLeft - rect.left;
            } else {
                clampX = 0.0F;
            }
        } else if (rect.right + dx < cropRight) {
            if (rect.right > cropRight) {
                clampX = cropRight - rect.right;
            } else {
                clampX = 0.0F;
            }
        }

        if (rect.bottom - rect.top < cropHeight) {
            clampY = 0.0F;
        } else if (rect.top + dy > cropTop) {
            if (rect.top < cropTop) {
                clampY = cropTop - rect.top;
            } else {
                clampY = 0.0F;
            }
        } else if (rect.bottom + dy < cropBottom) {
            if (rect.bottom > cropBottom) {
                clampY = cropBottom - rect.bottom;
            } else {
                clampY = 0.0F;
            }
        }

        MatrixUtils.rectPool.release(rect);
        this.drawMatrix.postTranslate(clampX, clampY);
        invalidateSafe(this);
        return clampX != 0.0F || clampY != 0.0F;
    }

    public final boolean hasDrawable() {
        // Needs a drawable with positive intrinsic size and a laid-out view; callers check it
        // before dividing by these sizes.
        return this.getDrawable() != null &&
            this.getDrawable().getIntrinsicWidth() > 0 &&
            this.getDrawable().getIntrinsicHeight() > 0 &&
            this.getWidth() > 0 &&
            this.getHeight() > 0;
    }

    public final void cancelAnimations() {
        ValueAnimator tmp;
        if (this.flingAnimator != null) {
            tmp = this.flingAnimator;
            tmp.cancel();
            this.flingAnimator = null;
        }
        if (this.scaleAnimator != null) {
            tmp = this.scaleAnimator;
            tmp.cancel();
            this.scaleAnimator = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // -16777216 is 0xFF000000, opaque black, painted behind the image.
        int alpha = -16777216;
        canvas.drawColor(alpha);
        if (this.hasDrawable()) {
            // Rebuilding the matrix on every draw means a change to drawMatrix only needs an
            // invalidate to show.
            Matrix matrix = MatrixUtils.obtainMatrix();
            Matrix concatenated = this.concatDrawMatrix(matrix);
            this.setImageMatrix(concatenated);
            MatrixUtils.matrixPool.release(matrix);
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass sees each event first. Masking with 255 leaves the action code: 0 down, 1
        // up, 2 move, 3 cancel, 5 and 6 extra pointer down and up.
        super.onTouchEvent(event);
        int action = event.getAction() & 255;
        if (action != 1 && action != 3) {
            if (action == 6) {
                // When one of three or more fingers lifts, the baseline is recomputed from two
                // that remain. The shift by 8 gives the lifted index: 0 uses pointers 1 and 2, and
                // 1 uses 0 and 2.
                if (this.touchMode == 2 && event.getPointerCount() > 2) {
                    if (event.getAction() >> 8 == 0) {
                        this.updateScaleAndFocus(event.getX(1), event.getY(1),
                            event.getX(2), event.getY(2));
                    } else if (event.getAction() >> 8 == 1) {
                        this.updateScaleAndFocus(event.getX(0), event.getY(0),
                            event.getX(2), event.getY(2));
                    }
                }
            } else if (action == 0) {
                // A press during the settle animation is ignored; otherwise it stops animations
                // and starts a one-finger drag.
                if (this.flingAnimator == null || !this.flingAnimator.isRunning()) {
                    this.cancelAnimations();
                    this.touchMode = 1;
                    this.lastTouch.set(event.getX(), event.getY());
                }
            } else if (action == 5) {
                // A second finger switches to pinch mode, with the first two pointers as baseline.
                this.cancelAnimations();
                this.touchMode = 2;
                this.updateScaleAndFocus(event.getX(0), event.getY(0),
                    event.getX(1), event.getY(1));
            } else if (action == 2) {
                if (this.flingAnimator == null || !this.flingAnimator.isRunning()) {
                    if (this.touchMode == 1) {
                        // Pans by the offset since the last event, then moves lastTouch so each
                        // step applies only new motion.
                        this.translateBy(event.getX() - this.lastTouch.x,
                            event.getY() - this.lastTouch.y);
                        this.lastTouch.set(event.getX(), event.getY());
                    } else if (this.touchMode == 2 && event.getPointerCount() > 1) {
                        // After a lift leaves one finger, the mode stays 2 and moves do nothing
                        // until the last finger lifts.
                        float d = MatrixUtils.distance(event.getX(0), event.getY(0),
                            event.getX(1), event.getY(1));
                        float[] mp = MatrixUtils.midpoint(event.getX(0), event.getY(0),
                            event.getX(1), event.getY(1));
                        // lastTouch keeps the midpoint, used as the pivot of the release
                        // correction.
                        this.lastTouch.set(mp[0], mp[1]);
                        PointF focus = this.focusPoint;
                        float baseS = this.baseScale;
                        PointF touch = this.lastTouch;
                        if (this.hasDrawable()) {
                            float sc = baseS * d;
                            Matrix transform = MatrixUtils.obtainMatrix();
                            transform.postScale(sc, sc, focus.x, focus.y);
                            // Scaling about the focus keeps it fixed; the translation then moves
                            // it to the current midpoint.
                            transform.postTranslate(touch.x - focus.x, touch.y - focus.y);
                            // drawMatrix is replaced, not concatenated, so the pinch depends only
                            // on the baseline and the current fingers.
                            this.drawMatrix.set(transform);
                            MatrixUtils.matrixPool.release(transform);
                            invalidateSafe(this);
                        }
                    }
                }
            }
        } else {
            // 手指抬起动画，拉到合法范围
            if (this.touchMode == 2 && this.hasDrawable()) {
                // Only a pinch release is settled. scaleX is the combined fit-and-draw scale,
                // which is compared with computeMaxScale.
                Matrix matrix = MatrixUtils.obtainMatrix();
                Matrix concatenated = this.concatDrawMatrix(matrix);
                float scaleX = MatrixUtils.getScale(concatenated)[0];
                float baseScale = MatrixUtils.getScale(this.drawMatrix)[0];
                float l = this.cropRect.left;
                float r = this.cropRect.right;
                float t = this.cropRect.top;
                float b = this.cropRect.bottom;
                float cw = this.cropRect.width();
                float ch = this.cropRect.height();
                float maxScale = this.computeMaxScale();
                // Combined scale 6 with maximum 4 gives about 0.667; otherwise 1.
                float sDelta = scaleX > maxScale ? maxScale / scaleX : 1.0F;

                // 图片最小允许的缩放倍数
                float minNeeded;
                if (!this.hasDrawable()) {
                    minNeeded = 1.0F;
                } else {
                    float aspectR = (float) this.getDrawable().getIntrinsicWidth() /
                        (float) this.getDrawable().getIntrinsicHeight();
                    float viewAspect = (float) this.getWidth() /
                        (float) this.getHeight();
                    // Both branches give the drawMatrix scale at which the image just covers the
                    // frame. A 1000x2000 image in 1080x1920 fits at 0.96, so 1080/960 = 1.125. A
                    // 2000x1000 image fitted to width is 540 high, so 1080/540 = 2.
                    minNeeded = aspectR < (float) this.cropRect.width() /
                        (float) this.cropRect.height() ||
                        aspectR < viewAspect ?
                        (float) this.getWidth() /
                            (MatrixUtils.getScale(this.fitMatrixToView(null))[0] *
                                (float) this.getDrawable().getIntrinsicWidth()) *
                            ((float) this.cropRect.width() / (float) this.getWidth()) :
                        (float) this.cropRect.height() /
                            ((float) this.getWidth() / aspectR);
                }

                // The minimum wins: draw scale 1.5, no over-zoom and minimum 2 give 2/1.5, about
                // 1.33.
                float leftoverRatio = baseScale * sDelta < minNeeded ?
                    minNeeded / baseScale : sDelta;
                boolean needsAnim = leftoverRatio != 1.0F;
                // A copy of the combined matrix, rescaled about the last midpoint, predicts where
                // the image lands without touching drawMatrix.
                Matrix scaled = MatrixUtils.obtainMatrixCopy(matrix);
                scaled.postScale(leftoverRatio, leftoverRatio,
                    this.lastTouch.x, this.lastTouch.y);
                RectF bounds = MatrixUtils
                    .obtainRect(this.getDrawable().getIntrinsicWidth(),
                        this.getDrawable().getIntrinsicHeight());
                scaled.mapRect(bounds);
                float offscreenH = 0.0F;
                float offscreenV = 0.0F;
                // Per axis, an image still narrower than the frame is centered on it; otherwise a
                // gap is closed. With frame 0-1080 and bounds 100-1500 the shift is -100.
                if (bounds.right - bounds.left < cw) {
                    float cx = (l + r) / 2.0F;
                    float ix = (bounds.right + bounds.left) / 2.0F;
                    offscreenH = cx - ix;
                } else if (bounds.left > l) {
                    offscreenH = l - bounds.left;
                } else if (bounds.right < r) {
                    offscreenH = r - bounds.right;
                }
                if (bounds.bottom - bounds.top < ch) {
                    float cy = (t + b) / 2.0F;
                    float iy = (bounds.bottom + bounds.top) / 2.0F;
                    offscreenV = cy - iy;
                } else if (bounds.top > t) {
                    offscreenV = t - bounds.top;
                } else if (bounds.bottom < b) {
                    offscreenV = b - bounds.bottom;
                }
                if (offscreenH != 0.0F || offscreenV != 0.0F || needsAnim) {
                    // The same post-operations on drawMatrix match the prediction, because the
                    // combined matrix applies drawMatrix after the fit.
                    Matrix animTarget = MatrixUtils.obtainMatrixCopy(this.drawMatrix);
                    animTarget.postScale(leftoverRatio, leftoverRatio,
                        this.lastTouch.x, this.lastTouch.y);
                    animTarget.postTranslate(offscreenH, offscreenV);
                    this.cancelAnimations();
                    this.flingAnimator = new MatrixAnimator(this, this.drawMatrix,
                        animTarget, (byte) 0);
                    this.flingAnimator.start();
                    MatrixUtils.matrixPool.release(animTarget);
                }
                MatrixUtils.rectPool.release(bounds);
                MatrixUtils.matrixPool.release(scaled);
                MatrixUtils.matrixPool.release(matrix);
            }
            // Any up or cancel returns to idle, the mode the crop listener waits for.
            this.touchMode = 0;
        }
        // Every event also reaches the gesture detector, and all are consumed.
        this.gestureDetector.onTouchEvent(event);
        return true;
    }

}
