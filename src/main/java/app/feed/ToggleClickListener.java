/*
 * Click listener that flips an IconButtonCell's useAltLabel flag on each click of an enabled view;
 * a click on a disabled view changes nothing.
 */
package app.feed;

import android.view.View;

public final class ToggleClickListener
implements View.OnClickListener {

    public IconButtonCell owner;

    public ToggleClickListener(IconButtonCell iconButtonCell) {
        this.owner = iconButtonCell;
    }

    @Override
    public final void onClick(View view) {
        if (!view.isEnabled()) {
            return;
        }
        if (this.owner.useAltLabel) {
            this.owner.useAltLabel = false;
            return;
        }
        this.owner.useAltLabel = true;
    }

}
