package app.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the login channel list; the adapter binds the channel's icon, name and click on
 * itemView.
 */
public final class ChannelHolder extends RecyclerView.ViewHolder {
    public final RecyclerView.Adapter<?> adapter;

    public ChannelHolder(RecyclerView.Adapter<?> adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
