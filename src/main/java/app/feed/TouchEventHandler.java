/*
 * Turns raw touches into EffectTouchPoint events for eventSink. onTouchAction maps each masked
 * action to a TouchPhase, and fillPointer copies one pointer's id, position and pressure.
 * dispatchEvent shifts y up by the top inset and divides by the screen width and adapted height,
 * so positions reach processTouchEvent as fractions of the screen. The gesture callbacks only
 * refresh offsetPoint and scaleY through applyOffset and track the long-press state and lastPoint;
 * they send nothing to the engine.
 */
package app.feed;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.ss.android.vesdklite.processor.effect.EffectEngine;

public final class TouchEventHandler extends SimpleGestureListener {
    /**
     * scaleX is the screen width, read once at construction. scaleY is the adapted height,
     * recomputed by every applyOffset call.
     */
    public final int scaleX;
    public int scaleY;
    public EffectEngine eventSink;
    public final PointF lastPoint;
    public boolean longPressed;
    public final PointF offsetPoint;

    /**
     * Stores the point, shifted up by the top inset, in offsetPoint and refreshes scaleY, so
     * dispatchEvent divides by the current adapted height.
     */
    private final void applyOffset(final float x, final float y) {
        this.scaleY = NavBarAwareScreenAdapter.INSTANCE.getAdaptedHeight(NavBarAwareScreenAdapter.getDefaultNavBarHeight());
        final int topInset = NavBarAwareScreenAdapter.INSTANCE.getTopInset();
        this.offsetPoint.set(x, y);
        this.offsetPoint.offset(0.0f, -(float) topInset);
    }

    private void dispatchEvent(final EffectTouchPoint touchPoint, final MotionEvent motionEvent) {
        this.applyOffset(touchPoint.x, touchPoint.y);
        // With width 1080, adapted height 2200 and top inset 100, a touch at (540, 1200) becomes
        // (0.5, 0.5).
        touchPoint.x = this.offsetPoint.x / this.scaleX;
        touchPoint.y = this.offsetPoint.y / this.scaleY;
        this.eventSink.processTouchEvent(touchPoint, motionEvent.getPointerCount());
    }

    /**
     * Overwrites every field it sets, so one EffectTouchPoint can be refilled per pointer. The radius
     * is always 30, whatever the event reports.
     */
    public static void fillPointer(EffectTouchPoint touchPoint, MotionEvent motionEvent, int pointerIndex) {
        int pointerId = motionEvent.getPointerId(pointerIndex);
        float x = motionEvent.getX(pointerIndex);
        float y = motionEvent.getY(pointerIndex);
        touchPoint.force = motionEvent.getPressure(pointerIndex);
        touchPoint.pointerId = pointerId;
        touchPoint.x = x;
        touchPoint.y = y;
        touchPoint.majorRadius = 30.0f;
    }

    public TouchEventHandler(final EffectEngine eventSink) {
        this.offsetPoint = new PointF();
        this.eventSink = eventSink;
        this.scaleX = PreviewHeightCalculator.getScreenWidth(AppEnvironmentHolder.application);
        // lastPoint starts at (-2, -2) and keeps that value until the first scroll.
        this.lastPoint = new PointF(-2.0f, -2.0f);
    }

    @Override
    public final boolean onDown(final MotionEvent motionEvent) {
        this.applyOffset(motionEvent.getX(), motionEvent.getY());
        this.longPressed = false;
        return false;
    }

    @Override
    public final boolean onLongPress(final MotionEvent motionEvent) {
        this.applyOffset(motionEvent.getX(), motionEvent.getY());
        this.longPressed = true;
        return false;
    }

    @Override
    public final boolean onScroll(final MotionEvent downEvent, final MotionEvent moveEvent, final float distanceX, final float distanceY) {
        // On the first scroll after a long press, the down position is recorded first; lastPoint
        // then moves to the current move position.
        if (this.longPressed) {
            this.lastPoint.x = downEvent.getX();
            this.lastPoint.y = downEvent.getY();
            this.longPressed = false;
        }
        moveEvent.getX();
        moveEvent.getY();
        this.applyOffset(moveEvent.getX(), moveEvent.getY());
        this.lastPoint.x = moveEvent.getX();
        this.lastPoint.y = moveEvent.getY();
        return true;
    }

    @Override
    public final boolean onSingleTap(final MotionEvent motionEvent) {
        this.applyOffset(motionEvent.getX(), motionEvent.getY());
        return true;
    }

    @Override
    public final void onTouchAction(MotionEvent motionEvent) {
        // The low byte is the action: 0 down, 1 up, 2 move, 3 cancel, and 5 and 6 for a secondary
        // pointer going down or up. Bits 8 to 15 hold the index of the pointer that changed, so
        // 0x0105 means pointer 1 went down.
        final int actionMasked = motionEvent.getAction() & 0xFF;
        final int pointerCount = motionEvent.getPointerCount();
        final EffectTouchPoint touchPoint = new EffectTouchPoint();
        // Other actions, such as hover, are not sent.
        switch (actionMasked) {
            case 3: {
                touchPoint.touchEvent = TouchPhase.CANCELED;
                fillPointer(touchPoint, motionEvent, 0);
                this.dispatchEvent(touchPoint, motionEvent);
                break;
            }
            case 6: {
                touchPoint.touchEvent = TouchPhase.ENDED;
                fillPointer(touchPoint, motionEvent, (motionEvent.getAction() & 0xFF00) >> 8);
                this.dispatchEvent(touchPoint, motionEvent);
                break;
            }
            case 5: {
                touchPoint.touchEvent = TouchPhase.BEGAN;
                fillPointer(touchPoint, motionEvent, (motionEvent.getAction() & 0xFF00) >> 8);
                this.dispatchEvent(touchPoint, motionEvent);
                break;
            }
            case 2: {
                touchPoint.touchEvent = TouchPhase.MOVED;
                // A move event carries every pointer, so each pointer is dispatched separately,
                // and each dispatch passes the event's full pointer count.
                for (int i = 0; i < pointerCount; ++i) {
                    fillPointer(touchPoint, motionEvent, i);
                    this.dispatchEvent(touchPoint, motionEvent);
                }
                break;
            }
            case 1: {
                touchPoint.touchEvent = TouchPhase.ENDED;
                fillPointer(touchPoint, motionEvent, 0);
                this.dispatchEvent(touchPoint, motionEvent);
                break;
            }
            case 0: {
                touchPoint.touchEvent = TouchPhase.BEGAN;
                fillPointer(touchPoint, motionEvent, 0);
                this.dispatchEvent(touchPoint, motionEvent);
                break;
            }
        }
    }
}
