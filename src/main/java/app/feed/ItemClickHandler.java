package app.feed;

import android.view.View;

/** Click on one settings row: hands the row's item and position to the adapter's listener. */
public final class ItemClickHandler implements View.OnClickListener {
    public final SettingsListAdapter adapter;
    public final ItemConfig item;
    public final int position;

    public ItemClickHandler(SettingsListAdapter adapter, ItemConfig item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        SettingsItemClickListener listener = adapter.itemListener;
        if (listener != null) {
            listener.onItemClick(item, position);
        }
    }
}
