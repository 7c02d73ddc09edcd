/*
 * Feed row that inflates a themed layout and shows it as is; bind leaves the view untouched for
 * every item.
 */
package app.feed;

import android.view.ViewGroup;

import com.zhiliaoapp.musically.tg.R;

public final class RecFeedBlankViewHolder extends AdCommentViewHolder {
    public RecFeedBlankViewHolder(ViewGroup viewGroup) {
        super(ThemedInflater.inflateWithTheme(viewGroup, R.layout.a1j));
    }

    @Override
    public void bind(RecFeedItem obj) {
    }
}
