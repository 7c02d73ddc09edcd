/*
 * Does the same forwarding as LongPressActionListener: the view is ignored, and
 * owner.delegate.handleLongPress decides whether the long click counts as consumed.
 */
package app.feed;

import android.view.View;

public final class LongPressActionListenerAlt implements View.OnLongClickListener {

    public LongPressOwner owner;

    public LongPressActionListenerAlt(LongPressOwner outer) {
        this.owner = outer;
    }

    @Override
    public final boolean onLongClick(final View view) {
        return owner.delegate.handleLongPress();
    }
}
