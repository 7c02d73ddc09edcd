/*
 * Image load listener bound to one thumbnail slot. It captures the adapter, view holder, item id,
 * position and media type when created, and hands them back to the adapter once the final image is
 * set.
 */
package app.feed;

import android.graphics.drawable.Animatable;

public final class MediaItemImageListener extends BaseImageLoadListener {

    public MediaThumbnailAdapter adapter;
    public MediaThumbnailViewHolder holder;
    public long itemId;
    public int position;
    public AlbumMediaType callback;

    public MediaItemImageListener(MediaThumbnailAdapter adapter, MediaThumbnailViewHolder holder, long itemId, int position, AlbumMediaType callback) {
        this.adapter = adapter;
        this.holder = holder;
        this.itemId = itemId;
        this.position = position;
        this.callback = callback;
    }

    @Override
    public final void onIntermediateImageSet(String str, Object obj) {
        super.onIntermediateImageSet(str, obj);
    }

    @Override
    public final void onFinalImageSet(String str, Object obj, Animatable animatable) {
        super.onFinalImageSet(str, obj, animatable);
        // The values passed here are the ones captured at construction, so the adapter receives
        // the item and position the load was started for.
        adapter.reportThumbnailLoaded(holder, itemId, position, callback);
    }
}
