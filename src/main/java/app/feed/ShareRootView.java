package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The tappable body of a share bar (or an ad badge): a plain container for its content. */
public class ShareRootView extends FrameLayout {
    public ShareRootView(Context context) {
        super(context);
    }

    public ShareRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
