package app.feed;

import android.content.Context;
import android.util.AttributeSet;

import com.ss.android.ugc.aweme.friends.model.MutualStruct;

/**
 * Mutual-friends line of a card: the friends' avatars and a text naming them, or the text alone
 * in text mode. The card sets strokeEnabled on the lines it draws over covers.
 */
public final class TuxStrokeTextView extends MutualUsersLayout {
    public boolean strokeEnabled;

    public TuxStrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setTvMaxWidth(int maxWidth) {
        textView.setMaxWidth(maxWidth);
    }

    public void switchToTextMode() {
        showTextOnly();
    }

    /** Shows the struct's avatars and a text naming at most maxNames of its users. */
    public void bindMutualStruct(MutualStruct struct, int maxNames) {
        bindUsers(struct, maxNames);
    }
}
