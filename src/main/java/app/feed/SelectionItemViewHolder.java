/*
 * View holder for a MusicItemView row. On creation it sets the row's operationListener from the
 * adapter's footerProvider$delegate value and the row's showTrimIcon flag from the adapter's
 * hasMore.
 */
package app.feed;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

public final class SelectionItemViewHolder
extends RecyclerView.ViewHolder {
    public final MusicItemView contentView;

    public SelectionItemViewHolder(MusicListAdapter musicListAdapter, MusicItemView musicItemView) {
        super(musicItemView);
        this.contentView = musicItemView;
        musicItemView.operationListener = (Function2) musicListAdapter.footerProvider$delegate.getValue();
        musicItemView.showTrimIcon = musicListAdapter.hasMore;
    }
}
