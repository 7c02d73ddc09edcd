package app.feed;

import android.graphics.PointF;

/**
 * Draws alignment guides over a sticker being moved and snaps it to them.
 */
public interface GuideOverlay {
    /** Returns 4 when the rotation snaps to an angle, 3 when the selection snaps to a center line, else -1. */
    int snapSelection(PointF[] points, boolean isText);

    /** Hides every guide. */
    void resetGuides();
}
