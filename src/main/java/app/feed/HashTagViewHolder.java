/*
 * Row holder for HashTagAdapter that inflates the item layout and keeps the name, count and badge
 * views for binding.
 */
package app.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhiliaoapp.musically.tg.R;

public final class HashTagViewHolder extends RecyclerView.ViewHolder {
    public final HashTagAdapter adapter;
    public final ViewGroup parentGroup;
    public TextView nameView;
    public TextView countView;
    public View hotBadgeView;

    public HashTagViewHolder(HashTagAdapter hashTagAdapter, ViewGroup viewGroup) {
        // The item view is inflated without attaching it, because RecyclerView adds rows itself.
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.a5y, viewGroup, false));
        // The adapter reference lets the click listener read the current list and callback, and
        // parentGroup supplies the context for the plural strings.
        this.adapter = hashTagAdapter;
        this.parentGroup = viewGroup;
        this.nameView = itemView.findViewById(R.id.c2v);
        this.countView = itemView.findViewById(R.id.c2x);
        this.hotBadgeView = itemView.findViewById(R.id.c2w);
    }
}
