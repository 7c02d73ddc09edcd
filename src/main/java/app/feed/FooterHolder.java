package app.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The footer row of the login channel list, holding its close button; the adapter binds it.
 */
public final class FooterHolder extends RecyclerView.ViewHolder {
    public final RecyclerView.Adapter<?> adapter;

    public FooterHolder(RecyclerView.Adapter<?> adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
