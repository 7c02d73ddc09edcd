package app.feed;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A square picture of a person or an album item, clickable like an ImageButtonView (the feed's
 * author avatar, the QR album cells).
 */
public class AvatarView extends ImageButtonView {
    public AvatarView(Context context) {
        super(context);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
