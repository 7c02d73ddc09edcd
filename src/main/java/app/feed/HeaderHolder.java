package app.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The header row of the login channel list; the adapter sets its title and subtitle on itemView.
 */
public final class HeaderHolder extends RecyclerView.ViewHolder {
    public final RecyclerView.Adapter<?> adapter;

    public HeaderHolder(RecyclerView.Adapter<?> adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
