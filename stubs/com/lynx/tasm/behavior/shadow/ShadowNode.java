// Stand-in for the outside hybrid page framework (Lynx): the layout-side twin of an element.
package com.lynx.tasm.behavior.shadow;

import android.util.DisplayMetrics;

import app.feed.MeasureMode;

public class ShadowNode extends LayoutNode {
    /** The page the node lays out for; null until the node is attached to one. */
    public PageContext LF;

    /**
     * Measures the node within the offered size and answers the measured width and height, packed
     * as the float bits of the width (high half) and of the height (low half). A node that does not
     * measure its content takes the size offered.
     */
    public long L(LayoutNode node, float width, MeasureMode widthMode, float height, MeasureMode heightMode) {
        return ((long) Float.floatToRawIntBits(width)) << 32 | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }

    /** What a shadow node reads of its page: the screen metrics sizes are converted with. */
    public static class PageContext {
        public DisplayMetrics displayMetrics;
    }
}
