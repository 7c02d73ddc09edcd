/*
 * Forwards clicks to the owner bundle's actionClickListener and does nothing when that listener is
 * null.
 */
package app.feed;

import android.view.View;

public final class ClickDelegate implements View.OnClickListener {
    public FloatingNoticeBundle owner;

    public ClickDelegate(FloatingNoticeBundle owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Read on every click rather than cached, so replacing the owner's listener takes effect
        // on the next click.
        View.OnClickListener listener = this.owner.actionClickListener;
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
