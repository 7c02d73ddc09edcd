package app.feed;

/**
 * A drag in progress: the last touch point, the scroll position when it began, whether it has
 * passed the touch slop and whether it has moved the content.
 */
public final class TouchScrollState {
    public float x;
    public float y;
    public final int startScrollX;
    public final int startScrollY;
    public boolean slopPassed;
    public boolean moved;

    public TouchScrollState(float x, float y, int startScrollX, int startScrollY) {
        this.x = x;
        this.y = y;
        this.startScrollX = startScrollX;
        this.startScrollY = startScrollY;
    }
}
