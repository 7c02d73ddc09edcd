/*
 * Feed row built from a themed inflated layout that holds a loading spinner; binding any item only
 * resets that spinner, so a recycled row starts fresh.
 */
package app.feed;

import android.view.ViewGroup;

import com.zhiliaoapp.musically.tg.R;

public final class ActionViewHolder extends AdCommentViewHolder {

    public final LoadingSpinner actionView = itemView.findViewById(R.id.c_g);

    public ActionViewHolder(ViewGroup viewGroup) {
        super(ThemedInflater.inflateWithTheme(viewGroup, R.layout.a1k));
    }

    @Override
    public void bind(RecFeedItem obj) {
        actionView.reset();
    }
}
