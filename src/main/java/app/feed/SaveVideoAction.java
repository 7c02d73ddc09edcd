package app.feed;

import android.view.View;

/**
 * The long-press panel's save option for items that carry download permissions: an item whose
 * permissions allow downloading is saved the same way as DownloadAction saves it; any other item
 * is not saved.
 */
public final class SaveVideoAction extends AwemeOptionAction {

    public SaveVideoAction(ShareMenuBuilder builder) {
        super(builder);
    }

    @Override
    public final void handleClick(View view) {
        if (AwemeDownloadUtils.isDownloadAllowed(this.aweme)) {
            new DownloadAction(this.holder).handleClick(view);
        }
    }
}
