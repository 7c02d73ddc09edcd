package app.feed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

/**
 * Full-size layer of GestureContainerImpl: turns the touches it receives into the callbacks of
 * listener (taps, long press, scroll, fling, pinch zoom, two-finger rotation, down/up/cancel).
 */
public final class GestureFrameLayout extends FrameLayout {
    public GestureListener listener;
    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;
    /** Angle in degrees between the first two pointers at the previous move; NaN with fewer. */
    public float lastAngle = Float.NaN;

    public GestureFrameLayout(Context context, char unused) {
        super(context);
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return listener.onSingleTap(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return listener.onDoubleTap(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                listener.onLongPress(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                return listener.onScrollEvent(e1, e2, dx, dy);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vX, float vY) {
                return listener.onFlingEvent(e1, e2, vX, vY);
            }
        });
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return listener.onScaleBegin(detector);
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                return listener.onZoom(detector.getScaleFactor());
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                listener.onScaleEnd(detector);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.listener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.listener.onTouchDown(event);
                break;
            case MotionEvent.ACTION_UP:
                this.listener.onTouchUp(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                this.listener.onTouchCancel(event);
                break;
            default:
                break;
        }
        if (event.getPointerCount() >= 2 && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
            if (!Float.isNaN(this.lastAngle)) {
                this.listener.onRotate(angle - this.lastAngle);
            }
            this.lastAngle = angle;
        } else if (event.getPointerCount() < 2 || event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            this.lastAngle = Float.NaN;
        }
        this.scaleDetector.onTouchEvent(event);
        this.gestureDetector.onTouchEvent(event);
        // The whole gesture stays with this layer once it has started here.
        return true;
    }
}
