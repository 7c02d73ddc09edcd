/*
 * Places its children row by row in a grid of five columns, or four when five items do not fit the
 * width. onMeasure picks item size and side padding by whether the width exceeds a lazily supplied
 * threshold, measures each child and keeps the tallest height of each row in rowHeights. onLayout
 * reads those fields to place children, so it relies on a measure pass having run first. No row is
 * shorter than itemHeight, and columns are mirrored for right-to-left layouts.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DataSaverGridLayout extends ViewGroup {
    /**
     * Width cutoff for the larger item size, produced on first read from initializer table entry
     * 752.
     */
    public final LazyFactoryValue columnThreshold = LazyFactory.create(InitializerTable.get(752));
    public int columnCount;
    public int columnSpacing;
    public int itemHeight;
    public int itemWidth;
    public float topPadding;
    public float horizontalPadding;
    /**
     * Row index to row height in pixels; cleared and refilled on each measure, with insertion
     * order following row order.
     */
    public Map<Integer, Integer> rowHeights;
    public int rowSpacing;
    public float bottomPadding;

    public DataSaverGridLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, (byte) 0);
    }

    public DataSaverGridLayout(Context context, AttributeSet attributeSet, byte b) {
        this(context, attributeSet, '\0');
    }

    public DataSaverGridLayout(Context context, AttributeSet attributeSet, char c) {
        super(context, attributeSet, 0);
        this.topPadding = DensityUtils.dpToPx(context, 16.0f);
        this.bottomPadding = DensityUtils.dpToPx(context, 12.0f);
        this.columnCount = 5;
        LinkedHashMap<Integer, Integer> linkedHashMap = new LinkedHashMap<>();
        this.rowHeights = linkedHashMap;
    }

    /**
     * Strictly greater: a width equal to the threshold still gets the smaller sizes.
     */
    private final boolean isAboveThreshold(int i) {
        return i > ((Number) this.columnThreshold.getValue()).intValue();
    }

    @Override // android.view.ViewGroup
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        int childCount = getChildCount();
        for (int i5 = 0; i5 < childCount; i5++) {
            View childAt = getChildAt(i5);
            // Row and column come from the child index, e.g. child 7 with five columns is row 1,
            // column 2.
            int i6 = i5 / this.columnCount;
            int rowHeight = getRowHeight(i6);
            int rowHeight2 = 0;
            // The top edge adds up the heights of all earlier rows, so one tall row pushes every
            // later row down.
            for (int r = 0; r < i6; r++) {
                rowHeight2 += getRowHeight(r);
            }
            // E.g. child 6 with five columns: x = horizontalPadding + columnSpacing + itemWidth, y
            // = topPadding + height of row 0 + rowSpacing.
            float f = this.horizontalPadding + (i5 % this.columnCount) * (this.columnSpacing + this.itemWidth);
            float f2 = this.topPadding + rowHeight2 + (i6 * this.rowSpacing);
            // Mirror the horizontal position for right-to-left layouts
            if (DeviceUtil.isRtl(this)) {
                // E.g. width 1000, itemWidth 150 and x 20 give 830, so column 0 ends up at the
                // right edge.
                f = (getMeasuredWidth() - f) - this.itemWidth;
            }
            int i7 = (int) f;
            childAt.layout(i7, (int) f2, i7 + this.itemWidth, (int) (f2 + rowHeight));
        }
    }

    /**
     * Rows not yet in the map fall back to itemHeight, which also keeps measured row heights at
     * least itemHeight.
     */
    private final int getRowHeight(int i) {
        Integer num = this.rowHeights.get(i);
        return num != null ? num.intValue() : this.itemHeight;
    }

    @Override // android.view.ViewGroup
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        int size = View.MeasureSpec.getSize(i);
        // Only the size of the width spec is used; its mode is ignored.
        this.horizontalPadding = DensityUtils.dpToPx(getContext(), isAboveThreshold(size) ? 12.0f : 7.0f);
        this.itemWidth = MathUtils.roundToInt(DpConverter.toPx(Integer.valueOf(isAboveThreshold(size) ? 62 : 58)));
        this.itemHeight = MathUtils.roundToInt(DpConverter.toPx(Integer.valueOf(isAboveThreshold(size) ? 86 : 78)));
        this.columnCount = 5;
        // Space left after both side paddings and five items, e.g. width 1080, padding 21 and item
        // width 174 leave 168.
        float f = (size - (this.horizontalPadding * 2.0f)) - (this.itemWidth * 5);
        // Fall back to four columns when five do not fit
        if (f < 0.0f) {
            // E.g. width 900 with the same sizes leaves -12, so four columns are used: 900 - 42 -
            // 696 = 162.
            this.columnCount = 4;
            f = (size - (this.horizontalPadding * 2.0f)) - (this.itemWidth * 4);
        }
        // Leftover space is split over the gaps between columns and truncated: 168 / 4 gives 42,
        // 162 / 3 gives 54.
        this.columnSpacing = (int) (f / (this.columnCount - 1));
        this.rowSpacing = MathUtils.roundToInt(DpConverter.toPx(Integer.valueOf(8)));
        int childCount = getChildCount();
        int i3 = 0;
        this.rowHeights.clear();
        for (int i4 = 0; i4 < childCount; i4++) {
            View childAt = getChildAt(i4);
            // Each child is measured at exactly itemWidth wide with its height unspecified, so it
            // reports its natural height.
            measureChild(childAt, View.MeasureSpec.makeMeasureSpec(this.itemWidth, 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
            int i5 = i4 / this.columnCount;
            // Keeps the larger of the row's current value, itemHeight when absent, and this
            // child's height.
            this.rowHeights.put(i5, Integer.valueOf(Math.max(getRowHeight(i5), childAt.getMeasuredHeight())));
        }
        // With more than one row, heights are summed in row order and rowSpacing is added for
        // every row but row 0, e.g. seven children in five columns give row 0 + row 1 +
        // rowSpacing.
        if (getChildCount() > this.columnCount) {
            Iterator<Integer> it = this.rowHeights.keySet().iterator();
            while (it.hasNext()) {
                int intValue = it.next().intValue();
                Integer num = this.rowHeights.get(intValue);
                i3 += num != null ? num.intValue() : this.itemHeight;
                if (intValue != 0) {
                    i3 += this.rowSpacing;
                }
            }
        } else {
            // A single row, or no children at all, uses row 0's height, which is itemHeight when
            // the map is empty.
            i3 = getRowHeight(0);
        }
        // The final height adds top and bottom padding; the width spec is passed through
        // unchanged.
        setMeasuredDimension(i, View.MeasureSpec.makeMeasureSpec((int) (i3 + this.topPadding + this.bottomPadding), 1073741824));
    }
}
