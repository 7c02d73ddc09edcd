/*
 * Lets a child view be pinch-zoomed and panned inside a frame, then springs it back when the
 * finger lifts. A second pointer going down makes the layout intercept the gesture and enter ZOOM.
 * Events then reach its own OnTouchListener, which pans the target, and onTouchEvent, which feeds
 * the ScaleGestureDetector. Both update scale and translation and push them through
 * applyTransform. On ACTION_UP reset animates the target back to identity. setMode reports
 * entering ZOOM and returning to NONE through zoomListener, while animationListener hears the
 * reset animation start and end.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ZoomLayout extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener,
        View.OnTouchListener {

    /**
     * Null unless clear mode was enabled at construction; onTouchEvent then skips scaling
     * entirely.
     */
    public final ScaleGestureDetector scaleDetector;
    public View zoomTarget;
    public TouchMode mode;
    /**
     * Running product of scale factors; it can drift outside the range applyTransform will apply.
     */
    public float scale;
    public float lastX;
    public float lastY;
    public float downX;
    public float downY;
    public float translateX;
    public float translateY;
    public final int touchSlop;
    /**
     * Pointer count at the last recorded position. A MOVE with a different count only re-anchors,
     * so adding or lifting a finger does not make the view jump.
     */
    public int lastPointerCount;
    public Function1<? super Boolean, Unit> animationListener;
    public boolean toggleTvAnimatorFlag;
    public boolean followPlusAnimatorFlag;

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mode = TouchMode.NONE;
        scale = 1f;
        ScaleGestureDetector detector = null;
        if (ClearModeConfig.isClearModeEnabled()) {
            Context ctx = getContext();
            detector = new ScaleGestureDetector(ctx, this);
        }
        scaleDetector = detector;
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // The layout listens to its own touches, so onTouch runs before onTouchEvent for each
        // event it handles.
        if (ClearModeConfig.isClearModeEnabled()) {
            setOnTouchListener(this);
        }
    }

    public final void setZoomView(View view) {
        zoomTarget = view;
    }

    public final void setAnimationListener(Function1<? super Boolean, Unit> function) {
        animationListener = function;
    }

    public final void setToggleTvAnimatorFlag(boolean flag) {
        toggleTvAnimatorFlag = flag;
    }

    public final void setFollowPlusAnimatorFlag(boolean flag) {
        followPlusAnimatorFlag = flag;
    }

    /**
     * isReset=false applies the current values at once; isReset=true animates back to scale 1 and
     * zero translation over 200 ms, with ZoomAnimatorListener reporting start and end.
     */
    private void applyTransform(boolean isReset) {
        if (!isReset) {
            View target = zoomTarget;
            if (target != null) {
                float s = scale;
                // Out-of-range scales are skipped and the last applied one stays. For example, at
                // 9 a factor of 1.2 gives 10.8, so the view stays at 9. Translation is applied
                // either way.
                if (s >= 0.35F && s <= 10.0F) {
                    target.setScaleX(s);
                    target.setScaleY(scale);
                }
                target.setTranslationY(translateY);
                target.setTranslationX(translateX);
            }
        } else {
            View target2 = zoomTarget;
            if (target2 != null) {
                ViewPropertyAnimator animator = target2.animate();
                if (animator != null) {
                    ViewPropertyAnimator listenerAnimator = animator.setListener(new ZoomAnimatorListener(this));
                    if (listenerAnimator != null) {
                        ViewPropertyAnimator scaleXAnimator = listenerAnimator.scaleX(1f);
                        if (scaleXAnimator != null) {
                            ViewPropertyAnimator scaleYAnimator = scaleXAnimator.scaleY(1f);
                            if (scaleYAnimator != null) {
                                ViewPropertyAnimator translationXAnimator = scaleYAnimator.translationX(0f);
                                if (translationXAnimator != null) {
                                    ViewPropertyAnimator translationYAnimator = translationXAnimator.translationY(0f);
                                    if (translationYAnimator != null) {
                                        ViewPropertyAnimator durationAnimator = translationYAnimator.setDuration(200L);
                                        if (durationAnimator != null) {
                                            durationAnimator.start();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private void reset() {
        // setMode runs before scale returns to 1, so zoomListener's result reflects whether the
        // view was zoomed in when the gesture ended.
        setMode(TouchMode.NONE);
        scale = 1f;
        lastX = 0f;
        lastY = 0f;
        translateX = 0f;
        translateY = 0f;
        lastPointerCount = 0;
        applyTransform(true);
    }

    /**
     * For two pointers this stores their midpoint: with x0=100 and x1=300, 100 + (300-100)/2 =
     * 200. Any other count leaves the last position unchanged.
     */
    private void setLastPosition(MotionEvent event) {
        if (event == null) {
            return;
        }
        int pointerCount = event.getPointerCount();
        if (pointerCount == 1) {
            lastX = event.getX();
            lastY = event.getY();
        } else if (pointerCount == 2) {
            lastX = event.getX() + (event.getX(1) - event.getX(0)) / 2;
            lastY = event.getY() + (event.getY(1) - event.getY(0)) / 2;
        }
    }

    /**
     * The mode is stored before notifying. ZOOM calls onAction, NONE calls onActionResult with
     * whether scale is above 1, and DRAG notifies nobody.
     */
    private void setMode(TouchMode modeVal) {
        mode = modeVal;
        if (modeVal != TouchMode.NONE) {
            if (modeVal == TouchMode.ZOOM) {
                ZoomGestureCallback listener = zoomListener;
                if (listener != null) {
                    listener.onAction();
                }
            }
        } else {
            ZoomGestureCallback listener = zoomListener;
            if (listener != null) {
                listener.onActionResult(scale > 1f);
            }
        }
    }

    public final void resetZoom() {
        // Skips reset at scale 1, so no callback or animation fires when nothing is zoomed.
        if (scale != 1f) {
            reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean result;
        if (event == null) {
            result = super.dispatchTouchEvent(event);
        } else {
            // Masking with 255 strips the pointer index, so pointer events compare as their base
            // action.
            int action = event.getAction() & 255;
            // A cancel ends the mode and reports the result but leaves scale and translation as
            // they are; only ACTION_UP in onTouch resets them.
            if (action == MotionEvent.ACTION_CANCEL) {
                setMode(TouchMode.NONE);
            }
            result = super.dispatchTouchEvent(event);
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean result;
        final float dx, dy;
        // Runs only while ClearModeTracker has clear mode off and neither toggleTvAnimatorFlag nor
        // followPlusAnimatorFlag is set; otherwise the frame's default intercept applies.
        if (!ClearModeTracker.clearModeEnabled && event != null && !toggleTvAnimatorFlag && !followPlusAnimatorFlag) {
            int action = event.getAction() & 255;
            switch (action) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    if (!ClearModeConfig.isClearModeEnabled()) {
                        result = super.onInterceptTouchEvent(event);
                        return result;
                    }
                    setMode(TouchMode.ZOOM);
                    // Claiming the stream sends the rest of the gesture to this layout's onTouch
                    // and onTouchEvent instead of the child, and stops ancestors from taking it.
                    requestDisallowInterceptTouchEvent(true);
                    return true;
                case MotionEvent.ACTION_UP:
                    dx = event.getX() - downX;
                    dy = event.getY() - downY;
                    // Example: dx=6 and dy=8 give 10. With touchSlop 8 and the clear-mode state
                    // OPEN, the mode drops to NONE. Either way the event then goes to the frame's
                    // default intercept.
                    float distance = (float) Math.sqrt(dx * dx + dy * dy);
                    if ((ClearModeTracker.clearModeState == ClearModeState.OPEN) && (touchSlop > 0 && distance > touchSlop)) {
                        setMode(TouchMode.NONE);
                        break;
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    // Kept for the slop check on ACTION_UP.
                    downX = event.getX();
                    downY = event.getY();
                    break;
            }
            return super.onInterceptTouchEvent(event);
        }
        result = super.onInterceptTouchEvent(event);
        return result;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float factor = detector.getScaleFactor();
        // Factors multiply, so two steps of 1.1 from 1 give 1.21.
        scale *= factor;
        applyTransform(false);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true accepts the gesture so onScale receives its updates.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (ClearModeTracker.clearModeEnabled) {
            return false;
        }
        if (view == null || event == null) {
            return false;
        }
        int action = event.getAction() & 255;
        if (action == MotionEvent.ACTION_UP) {
            reset();
            // Every path returns false, so onTouchEvent still runs and the scale detector sees the
            // event.
            return false;
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (mode != TouchMode.ZOOM) {
                return false;
            }
            // Pans only when the pointer count matches the anchor. dx and dy are the change since
            // the last event in the single pointer, or in the two-pointer midpoint.
            if (lastPointerCount == event.getPointerCount()) {
                float dx = 0f;
                float dy = 0f;
                int count = event.getPointerCount();
                if (count == 1) {
                    dx = event.getX() - lastX;
                    dy = event.getY() - lastY;
                } else if (event.getPointerCount() == 2) {
                    dx = event.getX() + (event.getX(1) - event.getX(0)) / 2 - lastX;
                    dy = event.getY() + (event.getY(1) - event.getY(0)) / 2 - lastY;
                }
                translateX += dx;
                translateY += dy;
                applyTransform(false);
                setLastPosition(event);
                return false;
            } else {
                setLastPosition(event);
                lastPointerCount = event.getPointerCount();
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result;
        if (ClearModeTracker.clearModeEnabled) {
            result = super.onTouchEvent(event);
        } else {
            if (event != null && scaleDetector != null) {
                ScaleGestureDetector detector2 = scaleDetector;
                // When the detector does not consume the event, the frame's default handling
                // decides.
                if (detector2 != null && detector2.onTouchEvent(event)) {
                    result = true;
                } else {
                    result = super.onTouchEvent(event);
                }
            } else {
                result = super.onTouchEvent(event);
            }
        }
        return result;
    }

    /**
     * Hears onAction on entering ZOOM and onActionResult when the mode returns to NONE.
     */
    public ZoomGestureCallback zoomListener;

    public final void setZoomGestureListener(ZoomGestureCallback callback) {
        zoomListener = callback;
    }
}
