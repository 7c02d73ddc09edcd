/*
 * Click listener for one page selector item. It passes the holder's current adapter position and
 * the item at the position bound at creation to the adapter's selection callback, if one is set.
 */
package app.feed;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class PageSelectorItemClickListener implements View.OnClickListener {
    public PageSelectorAdapter adapter;
    public AlbumViewHolder holder;
    public int position;

    public PageSelectorItemClickListener(PageSelectorAdapter adapter, AlbumViewHolder holder, int i) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        Function2 onItemSelected = this.adapter.onItemSelected;
        if (onItemSelected != null) {
            // The two positions can differ after items move: getAdapterPosition is read at click
            // time.
            onItemSelected.invoke(Integer.valueOf(this.holder.getAdapterPosition()), this.adapter.items.get(this.position));
        }
    }
}
