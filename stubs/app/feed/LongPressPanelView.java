package app.feed;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Plain stand-in for the long-press share panel (the hybrid page listing chats and friends to send
 * the item to): the page and its container are not part of this code, so this view loads nothing.
 * shareContainer stays null (no page is loaded, so no page gets the dialog's show and close events)
 * and the open listener is never called. Dismissing takes the view out of its parent.
 */
public final class LongPressPanelView extends FrameLayout {
    /** The hybrid page host of the panel; null while no page is loaded, which is always here. */
    public LynxViewBase shareContainer;

    public LongPressPanelView(Context context, Aweme aweme, String enterFrom, UriOpenListener openListener) {
        super(context);
    }

    /** Closes the panel: it leaves the dialog it sits in. */
    public void dismiss() {
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }
}
