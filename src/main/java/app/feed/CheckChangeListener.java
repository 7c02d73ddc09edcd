/*
 * Relays a check-box change in the thumbnail panel: it first passes the new state to the config's
 * optional callback, then shows the panel's overlay when checked and hides it otherwise.
 */
package app.feed;

import android.view.View;
import android.widget.CompoundButton;

import kotlin.jvm.functions.Function1;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public MediaThumbnailPanel owner;

    public CheckChangeListener(MediaThumbnailPanel panel) {
        this.owner = panel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton listener, boolean isChecked) {
        Function1 adapter = this.owner.config.checkedCallback;
        if (adapter != null) {
            adapter.invoke(isChecked);
        }
        // INVISIBLE rather than GONE keeps the overlay's layout space while it is hidden.
        this.owner.overlayStyle.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
    }

}
