/*
 * Callback for a single tap and for a scroll by dx and dy from CentroidGestureDetector; each
 * returns a boolean.
 */
package app.feed;

public abstract interface CentroidGestureCallback {
    public abstract boolean onSingleTap(CentroidGestureDetector detector);
    public abstract boolean onScroll(CentroidGestureDetector detector, float dx, float dy);
}
