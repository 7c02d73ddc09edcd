package app.feed;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A square picture of a person or an album item, loaded like a RoundedDraweeView (the feed's
 * author avatar, the QR album cells).
 */
public class AvatarView extends RoundedDraweeView {
    public AvatarView(Context context) {
        super(context);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
