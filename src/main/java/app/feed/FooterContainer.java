package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame a bottom sheet puts its footer section into. */
public class FooterContainer extends FrameLayout {
    public FooterContainer(Context context) {
        super(context);
    }

    public FooterContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
