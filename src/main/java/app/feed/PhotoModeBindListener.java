/*
 * When invoked, copies the photo-mode holder's active queue count into the static
 * DownloadQueueManager.activeCount. The static field holds the value from whichever holder invoked
 * last.
 */
package app.feed;

import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;

public final class PhotoModeBindListener implements Callback3 {
    public PhotoModeViewHolder holder;

    public PhotoModeBindListener(PhotoModeViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public final void invoke() {
        int activeCount = this.holder.queueState.activeCount;
        DownloadQueueManager.activeCount = activeCount;
    }
}
