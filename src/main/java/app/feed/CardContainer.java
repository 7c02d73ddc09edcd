package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A frame that stacks the views of a card (thumbnail, overlay, icons) in the order added. */
public class CardContainer extends FrameLayout {
    public CardContainer(Context context) {
        super(context);
    }

    public CardContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The byte only selects this overload; it behaves like the two-argument one. */
    public CardContainer(Context context, AttributeSet attrs, byte unused) {
        this(context, attrs);
    }
}
