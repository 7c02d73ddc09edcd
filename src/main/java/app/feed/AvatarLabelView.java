package app.feed;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The big card's name label under the avatar; the card sets the user's nickname on it.
 */
public final class AvatarLabelView extends TuxTextView {
    public AvatarLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
