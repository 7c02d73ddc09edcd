package app.feed;

import android.app.Activity;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;

import java.util.Collections;
import java.util.List;

/**
 * One part of a feed card (author line, description, guide tips...), bound to the card's view
 * holder. The card hands each part its item through setAweme and asks it which of its views are
 * showing, so that they can be faded together.
 */
public abstract class BaseFeedViewHolder {
    public final BaseViewHolder viewHolder;
    private final DelegatingStatusHolderAlt pageArgs;

    public BaseFeedViewHolder(BaseViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        this.pageArgs = new DelegatingStatusHolderAlt(viewHolder.context);
    }

    /** The page the card is shown in, as the offline-mode check reads it. */
    public final PageArgs getOfflineScene() {
        return pageArgs;
    }

    /** A parameter of the page the card is on, e.g. "enter_from". */
    public final String getParam(String key) {
        return viewHolder.getString(key);
    }

    /** An ability the card's page offers, or null when it offers none of that type. */
    public final <K extends BaseApi> K getComponent(Class<K> type) {
        return viewHolder.getComponent(type);
    }

    /** The activity the card is shown in, or null when its view is not in one. */
    public final Activity getActivity() {
        return ActivityResolver.getActivity(viewHolder.getItemView().getContext());
    }

    public void setAweme(Aweme aweme) {
    }

    /** The views of this part that are on screen; none by default. */
    public List<View> getVisibleViews() {
        return Collections.emptyList();
    }

    /** Called when the card's overlay hides (true) or shows again (false) this part. */
    public void onHiddenChanged(boolean hidden) {
    }

    /** Called before the card is shown, to get the part ready. */
    public void onPrepare() {
    }
}
