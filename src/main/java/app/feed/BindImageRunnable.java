/*
 * Defers a music-cover image load. The runnable captures the target view, the image URL model, the
 * size and the cache key. When run, it passes all of them unchanged to
 * MusicCoverViewHolder.loadCover.
 */
package app.feed;

import com.ss.android.ugc.aweme.base.model.UrlModel;

public final class BindImageRunnable implements Runnable {
    public CustomViewBase imageView;
    public UrlModel urlModel;
    public int width;
    public int height;
    public String cacheKey;

    public BindImageRunnable(CustomViewBase customViewBase, UrlModel urlModel, int i, int i2, String str) {
        this.imageView = customViewBase;
        this.urlModel = urlModel;
        this.width = i;
        this.height = i2;
        this.cacheKey = str;
    }

    @Override
    public final void run() {
        MusicCoverViewHolder.loadCover(this.imageView, this.urlModel, this.width, this.height, this.cacheKey);
    }
}
