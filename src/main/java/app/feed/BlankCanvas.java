package app.feed;

import java.util.Arrays;

/**
 * A page-sized grid, one cell a pixel, on which a blank check marks the areas that drew content.
 */
public final class BlankCanvas {
    public final int width;
    public final int height;
    private final byte[] cells;

    public BlankCanvas(int width, int height) {
        this.width = Math.max(width, 0);
        this.height = Math.max(height, 0);
        this.cells = new byte[this.width * this.height];
    }

    /** Marks the cells of [left, right) x [top, bottom), clipped to the page, with value. */
    public void fill(int left, int top, int right, int bottom, int value) {
        int l = Math.max(left, 0);
        int t = Math.max(top, 0);
        int r = Math.min(right, width);
        int b = Math.min(bottom, height);
        if (l >= r || t >= b) {
            return;
        }
        for (int y = t; y < b; y++) {
            Arrays.fill(cells, y * width + l, y * width + r, (byte) value);
        }
    }

    /** The share of marked cells; an empty page counts as blank. */
    public BlankDetectDetail toDetail() {
        BlankDetectDetail detail = new BlankDetectDetail();
        if (cells.length == 0) {
            return detail;
        }
        int marked = 0;
        for (byte cell : cells) {
            if (cell != 0) {
                marked++;
            }
        }
        detail.effectiveRatio = (float) marked / cells.length;
        return detail;
    }
}
