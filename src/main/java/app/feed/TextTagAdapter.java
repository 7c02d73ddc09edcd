/*
 * RecyclerView adapter that shows each ShareItemInfo as a square AlbumImageView, 44 dp on each
 * side with a 16 dp end margin, and loads its image from a string chosen by the item's checked
 * flag. Each view holder is given this adapter, which also holds itemClickCallback.
 */
package app.feed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextTagAdapter extends RecyclerView.Adapter {
    public boolean hasItems;
    public final Function2<String, Boolean, Unit> itemClickCallback;

    public final int itemSizePx;
    public final int itemMarginPx;
    public final List<ShareItemInfo> items;

    public TextTagAdapter(Function2<? super String, ? super Boolean, Unit> function2) {
        this.itemClickCallback = (Function2<String, Boolean, Unit>) function2;
        // The pixel sizes are computed once from the application context and reused for every view
        // this adapter creates.
        this.itemSizePx = (int) ContextDpUtils.dpToPx(AppEnvironmentHolder.application, 44.0f);
        this.itemMarginPx = (int) ContextDpUtils.dpToPx(AppEnvironmentHolder.application, 16.0f);
        this.items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        AlbumImageView shareImageView = new AlbumImageView(context);
        // Width and height both use itemSizePx, so every item is square.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(this.itemSizePx, this.itemSizePx);
        marginLayoutParams.setMarginEnd(this.itemMarginPx);
        shareImageView.setLayoutParams(marginLayoutParams);
        return new TextTagViewHolder(this, shareImageView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TextTagViewHolder shareViewHolder = (TextTagViewHolder) viewHolder;
        // An out-of-range position loads nothing, and the recycled view keeps whatever image it
        // showed before.
        if (i < items.size() && i >= 0) {
            ShareItemInfo item = items.get(i);
            // Checked items load item.url and unchecked items load item.label; for example,
            // checked false loads whatever string label holds.
            String url = item.checked ? item.url : item.label;
            ImageLoader.loadUrl(shareViewHolder.itemView, url, -1, -1);
        }
    }
}
