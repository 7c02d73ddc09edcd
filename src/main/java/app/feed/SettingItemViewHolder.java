/*
 * Row holder that looks up the icon, title and subtitle views once, when it is built, so
 * SettingsListAdapter can bind each item without repeating the lookups.
 */
package app.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zhiliaoapp.musically.tg.R;

public final class SettingItemViewHolder extends RecyclerView.ViewHolder {
    public final TuxIconView iconView;
    public final TuxTextView titleView;
    public final TuxTextView subtitleView;

    public SettingItemViewHolder(View view) {
        super(view);
        iconView = (TuxIconView) view.findViewById(R.id.c92);
        titleView = (TuxTextView) view.findViewById(R.id.c93);
        subtitleView = (TuxTextView) view.findViewById(R.id.clu);
    }
}
