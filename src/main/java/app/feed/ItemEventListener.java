/*
 * Three callbacks that each take a MultiTouchGestureDetector: canHandle and filter return
 * booleans, and handle returns nothing.
 */
package app.feed;

public abstract interface ItemEventListener {

    public abstract boolean canHandle(MultiTouchGestureDetector detector);

    public abstract void handle(MultiTouchGestureDetector detector);

    public abstract boolean filter(MultiTouchGestureDetector detector);
}
