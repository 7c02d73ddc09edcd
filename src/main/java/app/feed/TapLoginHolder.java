package app.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The one-tap row of the login channel list; the adapter binds the saved account's avatar, name
 * and click on itemView.
 */
public final class TapLoginHolder extends RecyclerView.ViewHolder {
    public final RecyclerView.Adapter<?> adapter;

    public TapLoginHolder(RecyclerView.Adapter<?> adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
