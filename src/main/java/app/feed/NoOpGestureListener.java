/*
 * Gesture listener that takes no action. canHandle answers false, filter answers true, and handle
 * does nothing; the class is open for subclasses to override these.
 */
package app.feed;

public class NoOpGestureListener implements ItemEventListener {
    @Override
    public void handle(MultiTouchGestureDetector event) {
    }

    @Override
    public boolean canHandle(MultiTouchGestureDetector event) {
        return false;
    }

    @Override
    public boolean filter(MultiTouchGestureDetector event) {
        return true;
    }
}
