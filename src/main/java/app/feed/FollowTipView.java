package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The big card's mutual-friends row shown when the user has no covers (FollowHintView is the row
 * shown with covers); the card fills its text and mutual-friends line.
 */
public final class FollowTipView extends LinearLayout {
    public FollowTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
