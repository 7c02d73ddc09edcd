package app.feed;

import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;

/**
 * One part of a feed card (author line, description, guide tips...), bound to the card's view
 * holder. It is a BaseFeedPresenter under the name its parts use: they override its onHide2 and
 * onRestore hooks, call hideViews and read isHidden.
 */
public abstract class BaseFeedViewHolder extends BaseFeedPresenter {
    public BaseFeedViewHolder(BaseViewHolder viewHolder) {
        super(viewHolder);
    }
}
