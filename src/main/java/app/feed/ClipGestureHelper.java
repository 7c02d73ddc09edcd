package app.feed;

import android.util.SparseArray;

/**
 * Keeps the scale and offset the crop page's gestures and animations give each clip, indexed as
 * the edit model numbers them. A clip nobody has transformed has scale 1 and offset 0, 0.
 */
public class ClipGestureHelper {
    private final SparseArray<Float> scales = new SparseArray<>();
    private final SparseArray<Point2F> offsets = new SparseArray<>();

    public float getClipScale(int index) {
        return scales.get(index, 1.0f);
    }

    /** A copy, so callers may keep it across later gestures. */
    public Point2F getClipOffset(int index) {
        return new Point2F(offset(index));
    }

    public void scaleTo(int index, float scale) {
        scales.put(index, scale);
    }

    /** Scales the clip by factor about the focus point, so the point under the fingers stays put. */
    public void scale(int index, float factor, float focusX, float focusY) {
        scaleTo(index, getClipScale(index) * factor);
        Point2F offset = offset(index);
        translateBy(index, (offset.x - focusX) * (factor - 1.0f), (offset.y - focusY) * (factor - 1.0f));
    }

    public void translateBy(int index, float dx, float dy) {
        Point2F offset = offset(index);
        offset.x += dx;
        offset.y += dy;
    }

    public void reset(int index) {
        scales.remove(index);
        offsets.remove(index);
    }

    private Point2F offset(int index) {
        Point2F offset = offsets.get(index);
        if (offset == null) {
            offset = new Point2F(0.0f, 0.0f);
            offsets.put(index, offset);
        }
        return offset;
    }
}
