/*
 * Mutable layout data: a last position of (-1, -1), an empty Rect for bounds and an offset of (0,
 * 0) until callers overwrite them.
 */
package app.feed;

import android.graphics.Rect;

import kotlin.Pair;

public final class LayoutInfo {
    public Pair<Integer,Integer> lastPosition;
    public Rect bounds;
    public Pair<Integer,Integer> offset;
    public LayoutInfo() {
        Integer negOne = -1;
        this.lastPosition = new Pair<Integer,Integer>(negOne, negOne);
        this.bounds = new Rect();
        Integer zero = 0;
        this.offset = new Pair<Integer,Integer>(zero, zero);
    }
}
