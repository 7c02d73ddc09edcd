package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * The design system's check box. Its shape (0 round, otherwise square, from the cell's shape
 * attribute) is kept for the look; this one draws the platform check box.
 */
public class MusicSwitchView extends CheckBox {
    public int shape;

    public MusicSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** defaultsMask is the caller's mask of defaulted arguments; every argument here has its own value. */
    public MusicSwitchView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        super(context, attrs, defStyleAttr);
    }

    public void setShape(int shape) {
        this.shape = shape;
        invalidate();
    }
}
