/*
 * Routes progress panel callbacks to a photo mode view holder: resize is forwarded, dismissal
 * copies the pending count into DownloadQueueManager's shared counter, and toggling opens or
 * closes the holder's state manager.
 */
package app.feed;

import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;

public final class PhotoModeListener implements ProgressController {
    public PhotoModeViewHolder holder;

    public PhotoModeListener(PhotoModeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onDismiss() {
        DownloadQueueManager.activeCount = this.holder.stateManager.pendingCount;
    }

    @Override
    public final void onResize(Float progress, Float textProgress) {
        this.holder.resizeHandler.onResize(progress, textProgress);
    }

    @Override
    public final void onToggle(boolean isOpen) {
        this.holder.stateManager.isOpen = isOpen;
        if (isOpen) {
            this.holder.stateManager.open();
        } else {
            this.holder.stateManager.close();
            AutoScrollManager.autoScrolled = false;
        }
        // The cover image is visible (0) while open and gone (8) while closed; closing also clears
        // the shared auto-scroll flag.
        this.holder.coverImage.setVisibility(!isOpen ? 8 : 0);
    }
}
