package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A small text label over a thumbnail, such as a duration.
 */
public class TextLabelView extends TextView {
    public TextLabelView(Context context) {
        super(context);
    }

    public TextLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
