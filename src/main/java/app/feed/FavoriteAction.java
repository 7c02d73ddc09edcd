package app.feed;

import android.view.View;

/**
 * The long-press panel's favorites option: a click flips the item's collected state, records the
 * favorite action and closes the panel.
 */
public final class FavoriteAction extends AwemeOptionAction {

    public FavoriteAction(ShareMenuBuilder builder) {
        super(builder);
    }

    @Override
    public final void handleClick(View view) {
        if (this.aweme == null) {
            return;
        }
        int status = this.aweme.isCollected() ? 0 : 1;
        new FavoriteStatusUpdater(status, this.aweme.aid).invoke(this.aweme);
        this.holder.dismissDialog();
    }
}
