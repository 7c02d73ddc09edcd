/*
 * Drag handle view whose single ImageView shows a flat line at rest and a chevron pointing the way
 * the sheet is dragged. DragCallback, owned by this view, tracks the drag and calls setIndicator,
 * keeping its state in the view's dragging and dragOffset fields. The constructor reads the icon
 * color from styled attributes, inflates R.layout.ub into the view and shows the resting line.
 */
package app.feed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

public final class DragHandleView extends FrameLayout {

    /**
     * Caches the R.id.cp8 lookup by id; the map is created on first use.
     */
    public HashMap iconCache;

    public final void setIndicator(int dragDirection) {
        PathDrawable icon;

        // TOP and any unknown value fall through to the up chevron.
        switch (dragDirection) {
            case DragDirection.DEFAULT:
                // A new drawable is built on every call, so a change to iconColor shows on the
                // next call.
                icon = (PathDrawable) (new LineIconDrawable(this.iconColor));
                break;
            case DragDirection.BOTTOM:
                icon = (PathDrawable) (new ChevronDownDrawable(this.iconColor));
                break;
            default:
                icon = (PathDrawable) (new ChevronUpDrawable(this.iconColor));
        }

        if (iconCache == null) {
            iconCache = new HashMap<>();
        }

        View indicatorView = (View) iconCache.get(R.id.cp8);
        if (indicatorView == null) {
            indicatorView = this.findViewById(R.id.cp8);
            iconCache.put(R.id.cp8, indicatorView);
        }

        ((ImageView) indicatorView).setImageDrawable(icon);
    }

    public final DragCallback dragCallback;

    /**
     * Stroke color for every indicator icon; 0 when the attribute is absent.
     */
    public int iconColor;

    public boolean dragging;

    public float dragOffset;

    public DragHandleView(Context context, AttributeSet attrs) {
        // Both extra constructors only chain toward the char one; their marker values are never
        // read.
        this(context, attrs, (byte) 0);
    }

    public DragHandleView(Context context, AttributeSet attrs, byte marker) {
        this(context, attrs, '\0');
    }

    public DragHandleView(Context context, AttributeSet attrs, char marker) {
        super(context, attrs, R.attr.a8t);
        TypedArray array = context.obtainStyledAttributes(attrs,
                new int[] {R.attr.ahr, R.attr.ahs, R.attr.aht, R.attr.ahu},
                R.attr.a8t,
                0);
        // Index 3 is the fourth requested attribute, R.attr.ahu.
        iconColor = array.getColor(3, 0);
        // A TypedArray must be recycled once its values have been read.
        array.recycle();
        dragCallback = new DragCallback(this);
        LayoutInflater.from(context).inflate(R.layout.ub, this, true);
        // Must come after the inflate, since setIndicator looks up R.id.cp8.
        setIndicator(DragDirection.DEFAULT);
    }

}
