package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame a bottom sheet puts its content section into. */
public class ContentContainer extends FrameLayout {
    public ContentContainer(Context context) {
        super(context);
    }

    public ContentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
