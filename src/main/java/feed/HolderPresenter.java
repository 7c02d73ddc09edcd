package feed;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * One part of a photo-mode page (avatar, like button, a row of the caption area...). It keeps the
 * bound item and the ids of the views it shows; clear mode hides those views and brings back the
 * ones it hid.
 */
public abstract class HolderPresenter {
    public final PhotoModeViewHolder holder;
    public Aweme aweme;
    private final int[] viewIds;
    private final List<View> hiddenViews = new ArrayList<>();

    protected HolderPresenter(PhotoModeViewHolder holder, int... viewIds) {
        this.holder = holder;
        this.viewIds = viewIds;
    }

    /** This part's view of the given id, or null when the page has none. */
    protected final View findView(int id) {
        return holder.getView().findViewById(id);
    }

    public void bind(Aweme aweme) {
        this.aweme = aweme;
    }

    /**
     * Hides the views that are showing. They keep their space, so the rows around them do not move;
     * fade lets them fade out first.
     */
    public void enterClearMode(boolean fade) {
        for (int id : viewIds) {
            View view = findView(id);
            if (view == null || view.getVisibility() != View.VISIBLE) {
                continue;
            }
            hiddenViews.add(view);
            if (fade) {
                view.animate().alpha(0f).setDuration(200L).withEndAction(() -> view.setVisibility(View.INVISIBLE));
            } else {
                view.setAlpha(0f);
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /** Shows again the views enterClearMode hid, and only those. */
    public void exitClearMode() {
        for (View view : hiddenViews) {
            view.animate().cancel();
            view.setAlpha(1f);
            view.setVisibility(View.VISIBLE);
        }
        hiddenViews.clear();
    }

    public void release() {
        aweme = null;
        hiddenViews.clear();
    }
}
