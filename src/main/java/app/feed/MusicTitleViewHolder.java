package app.feed;

import android.view.View;

import java.util.List;

/** Footer row of the aweme list; a tap opens the drafts through the list's listener. */
public final class MusicTitleViewHolder extends BaseItemViewHolder<Object> {
    public final ProfileWorksViewModel listener;

    public MusicTitleViewHolder(View view, ProfileWorksViewModel listener) {
        super(view);
        this.listener = listener;
        view.setOnClickListener(new OpenDraftClickListener(this));
    }

    /** The footer shows no item data, so binding changes nothing. */
    @Override
    public void onBind(Object item, List<? extends Object> payloads) {
    }
}
