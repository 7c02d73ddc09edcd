/*
 * Thumbnail view holder that only passes the view and config on to MediaThumbnailViewHolder.
 */
package app.feed;

import android.view.View;

public final class MediaSourceViewHolder extends MediaThumbnailViewHolder {
    public MediaSourceViewHolder(View view, MediaSourceAdapterConfig mediaSourceAdapterConfig) {
        super(view, mediaSourceAdapterConfig);
    }
}
