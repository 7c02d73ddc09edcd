/*
 * Touch handler for a JsCallView. onTouchEvent may stop parents from intercepting and measures the
 * press point against the view's window position on ACTION_DOWN. When the view has gestures
 * enabled, it feeds the event to a lazily built GestureDetector and then to an optional touch
 * listener. isWithinTapWindow compares lastTapTime, which SingleTapListener.onSingleTapUp writes,
 * with the view's tapInterval.
 */
package app.feed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchHandler implements WebTouchHandler {
    public long lastTapTime;
    public JsCallView webView;
    public View.OnTouchListener touchListener;
    public boolean allowParentIntercept;
    public final LazyValue gestureDetector;

    public GestureTouchHandler(JsCallView hybridWebView, boolean z) {
        this.webView = hybridWebView;
        this.touchListener = null;
        this.allowParentIntercept = z;
        // LazyFactory.lazy defers building the detector until getValue is first called in
        // onTouchEvent.
        this.gestureDetector = LazyFactory.lazy(new LazyInitializer(this, 86));
    }

    /**
     * The byte argument is unused; this sets the same state as the two-argument constructor.
     */
    public GestureTouchHandler(JsCallView hybridWebView, boolean z, byte b) {
        this.webView = hybridWebView;
        this.touchListener = null;
        this.allowParentIntercept = z;
        this.gestureDetector = LazyFactory.lazy(new LazyInitializer(this, 86));
    }

    @Override // app.feed.WebTouchHandler
    public final boolean canScroll(int i, boolean z) {
        throw new UnimplementedOperationException();
    }

    @Override // app.feed.WebTouchHandler
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (!this.allowParentIntercept) {
            // Renewed on every event while parent interception is off, so enclosing scroll
            // containers keep leaving the gesture to the web view.
            this.webView.requestDisallowInterceptTouchEvent(true);
        }
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            int[] iArr = new int[2];
            // The array receives the view's x and y offset in its window, which is subtracted from
            // the raw event coordinates.
            this.webView.getLocationInWindow(iArr);
            RoundedDpUtils.pxToDp(motionEvent.getRawX() - iArr[0]);
            RoundedDpUtils.pxToDp(motionEvent.getRawY() - iArr[1]);
        }
        if (this.webView.gestureEnabled) {
            ((GestureDetector) this.gestureDetector.getValue()).onTouchEvent(motionEvent);
            View.OnTouchListener onTouchListener = this.touchListener;
            if (onTouchListener != null) {
                onTouchListener.onTouch(this.webView, motionEvent);
            }
        }
        throw new UnimplementedOperationException();
    }

    @Override // app.feed.WebTouchHandler
    public final boolean isWithinTapWindow() {
        // Example: lastTapTime 1000, current time 1200 and tapInterval 300 give 200 < 300, so
        // true; at 1300 the difference is 300 and the result is false.
        return System.currentTimeMillis() - this.lastTapTime < this.webView.tapInterval;
    }
}
