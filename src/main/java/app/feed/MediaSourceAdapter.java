/*
 * Thumbnail adapter that supplies its own log tag and builds MediaSourceViewHolder instances; all
 * other behaviour comes from MediaThumbnailAdapter.
 */
package app.feed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class MediaSourceAdapter extends MediaThumbnailAdapter {
    public final String adapterTag = "MediaSourceAdapter";

    public MediaSourceAdapter(Context context, RecyclerView recyclerView, MediaSourceAdapterConfig config, MediaModelController modelController, AlbumMediaViewFactory viewFactory, IndexListener listener) {
        super(context, recyclerView, config, modelController, viewFactory, listener);
    }

    @Override
    public final String getLogTag() {
        return adapterTag;
    }

    @Override
    public final MediaThumbnailViewHolder createViewHolder() {
        // The item view comes from the data source, and each holder receives the same config the
        // adapter was created with.
        View itemView = dataSource.obtainView(context);
        MediaSourceAdapterConfig config = this.config;
        return new MediaSourceViewHolder(itemView, config);
    }
}
