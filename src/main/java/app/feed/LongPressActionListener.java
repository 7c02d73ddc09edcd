/*
 * Forwards a long click to owner.delegate.handleLongPress, whose boolean tells Android whether the
 * event was consumed; the view argument is ignored.
 */
package app.feed;

import android.view.View;

public final class LongPressActionListener implements View.OnLongClickListener {

    public LongPressOwner owner;

    public LongPressActionListener(LongPressOwner outer) {
        this.owner = outer;
    }

    @Override
    public final boolean onLongClick(final View view) {
        return owner.delegate.handleLongPress();
    }
}
