package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A small text label on a feed item, drawn on a background of labelColor that each kind of label
 * shapes in updateBackground.
 */
public abstract class BaseLabelView extends TextView {
    public int labelColor;

    public BaseLabelView(Context context, AttributeSet attributeSet, char unused) {
        super(context, attributeSet);
    }

    public abstract void updateBackground(int color);

    public void setLabelVisibility$c_feed_impl_release(int visibility) {
        setVisibility(visibility);
    }
}
