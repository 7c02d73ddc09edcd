/*
 * Handles gestures on the recording preview. A prop with gestures enabled gets the touch;
 * otherwise the handlers drive the camera through controller: a down hides the speed panel and
 * resets focus, a pinch zooms, and moves feed a throttled touch position into the record state.
 * Each handler reads the current prop from propLiveData when it is called.
 */
package app.feed;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.ss.android.ugc.aweme.creativetool.prop.PropItemModel;

import java.util.concurrent.TimeUnit;

import kotlin.Pair;

public final class PreviewGestureListener extends SimpleGestureListener
{
    public RecordLogicFragment controller;

    @Override
    public final boolean onDownTouch(final MotionEvent motionEvent) {
        final PropItemModel propItemModel = this.controller.getRecordState().propLiveData.getValue();
        // When interception is on and the prop accepts gestures, returns false and skips the
        // camera calls.
        if (GesturePropInterceptConfig.shouldInterceptGesture() && propItemModel != null && propItemModel.enableGesture()) {
            return false;
        }
        if (PostVideoUtils.isHostServiceReady()) {
            this.controller.hideSpeedPanel();
            this.controller.cameraManager().resetFocus();
        }
        return true;
    }

    @Override
    public final boolean onScale(final ScaleGestureDetector scaleGestureDetector) {
        final PropItemModel propItemModel = this.controller.getRecordState().propLiveData.getValue();
        // Unlike the other handlers, this one ignores the interception config: any prop with
        // gestures enabled blocks the zoom. Otherwise the zoom gets the change in finger span and
        // the scale factor.
        return (propItemModel == null || !propItemModel.enableGesture()) && this.controller.cameraManager().zoomBy(scaleGestureDetector.getCurrentSpan() - scaleGestureDetector.getPreviousSpan(), scaleGestureDetector.getScaleFactor());
    }

    @Override
    public final boolean onScaleBegin(final ScaleGestureDetector scaleGestureDetector) {
        return true;
    }

    @Override
    public final boolean onTouchMove(final MotionEvent motionEvent) {
        final PropItemModel propItemModel = this.controller.getRecordState().propLiveData.getValue();
        if (!GesturePropInterceptConfig.shouldInterceptGesture() || propItemModel == null || !propItemModel.enableGesture()) {
            if (PostVideoUtils.isHostServiceReady()) {
                final CreativeViewModel recordState = this.controller.getRecordState();
                final float x = motionEvent.getX();
                final float y = motionEvent.getY();
                final long nanoTime = System.nanoTime();
                // Keeps at most one touch position per 200 ms. After one is stored at 0 ms, a move
                // at 150 ms is dropped and one at 250 ms is stored.
                if (TimeUnit.NANOSECONDS.toMillis(nanoTime - recordState.lastTouchTime) > 200L) {
                    recordState.lastTouchTime = nanoTime;
                    recordState.touchPosition.LB(new Pair<Float, Float>(x, y));
                }
            }
            // Returns true even when the host service is not ready and nothing was stored.
            return true;
        }
        return false;
    }

    public PreviewGestureListener(final RecordLogicFragment controller) {
        super();
        this.controller = controller;
    }
}
