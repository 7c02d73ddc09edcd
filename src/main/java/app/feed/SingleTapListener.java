package app.feed;

import android.view.MotionEvent;

/**
 * The initializer's receiver must be a GestureTouchHandler, or the cast in onSingleTapUp throws.
 */
public final class SingleTapListener extends GestureListenerBase {

    public LazyInitializer initializer;

    public SingleTapListener(LazyInitializer lazyInitializer) {
        this.initializer = lazyInitializer;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        // Remember when the tap happened so the touch handler can report recent taps
        ((GestureTouchHandler) this.initializer.receiver).lastTapTime = System.currentTimeMillis();
        // Whether the tap is consumed is left to the base class.
        return super.shouldConsume();
    }
}
