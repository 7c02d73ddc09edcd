package app.feed;

import android.content.Context;
import android.util.AttributeSet;

/** The image view a user's avatar is loaded into (profile header, user lists, ad bottom bar). */
public class AvatarImageView extends RemoteImageView {
    public AvatarImageView(Context context) {
        super(context);
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
