package app.feed;

import android.graphics.RectF;

/** A layer that outlines the selected sticker: a rectangle turned by some degrees. */
public interface RotatableBounds {
    /** Clears the outline. */
    void reset();

    /** Outlines these bounds turned by rotationDegrees. */
    void setRotatedBounds(RectF bounds, float rotationDegrees);

    default void setBounds(RectF bounds, float rotationDegrees) {
        setRotatedBounds(bounds, rotationDegrees);
    }

    /** Clears the outline when the sticker it framed goes away. */
    default void release() {
        reset();
    }

    /** Clears the outline before the panel changes. */
    default void refresh() {
        reset();
    }
}
