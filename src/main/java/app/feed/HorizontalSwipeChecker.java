/*
 * Claims a gesture only when horizontal movement passes DEFAULT_SLOP and exceeds vertical
 * movement; every key is claimed.
 */
package app.feed;

public class HorizontalSwipeChecker implements GestureCallback {
    @Override
    public final boolean onGesture(float dx, float dy) {
        return Math.abs(dx) > GestureCallback.DEFAULT_SLOP && Math.abs(dx) > Math.abs(dy);
    }

    @Override
    public boolean onKey(int keyCode) {
        return true;
    }
}
