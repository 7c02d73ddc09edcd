/*
 * Routes media item events to the thumbnail adapter: a preview click toggles the item's selection,
 * and a select click goes to onSelectClick with MediaSelectClick's inverted container visibility
 * flag.
 */
package app.feed;

import android.view.View;

import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap;

public final class MediaItemCallbackAdapter implements MediaItemListener {
    public MediaThumbnailAdapter delegate;

    public MediaItemCallbackAdapter(MediaThumbnailAdapter mediaThumbnailAdapter) {
        this.delegate = mediaThumbnailAdapter;
    }

    @Override
    public final void onItemClicked(MediaModelWrap mediaModelWrap) {
        this.delegate.toggleSelection(mediaModelWrap);
    }

    @Override
    public final void onBind(View view, MediaModelWrap mediaModelWrap, boolean z) {
        this.delegate.onSelectClick(view, mediaModelWrap, z);
    }
}
