/*
 * Receives gesture results: fling and scroll values as pairs of nullable Floats, state changes as
 * int codes, raw touch events, and a reset.
 */
package app.feed;

import android.view.MotionEvent;

public interface GestureResultCallback {
    void onFling(Float f, Float f2);

    void onReset();

    void onScroll(Float f, Float f2);

    void onStateChanged(int i);

    void onTouchEvent(MotionEvent motionEvent);
}
