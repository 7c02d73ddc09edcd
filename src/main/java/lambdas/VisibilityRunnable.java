/*
 * Applies one boolean to different UI objects, with kind choosing the target type and what the
 * flag means. The flag enables swiping on a home view state, shows a guide on a feed, or drives an
 * exposure callback over the visible video holders. It also sets a holder's active state or a
 * player's mute state, or fires touch-point callbacks. Each task casts the shared target field to
 * the type it expects.
 */
package lambdas;

import app.feed.ExposeCallbackHandler;
import app.feed.AbsFeedFragment;
import app.feed.CachedPlayerWrapper;
import app.feed.TouchPointVisibleCallback;
import app.feed.FeedPlaybackListener;
import app.feed.GuideStorage;
import app.feed.HomeViewState;

import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;
import com.ss.android.ugc.aweme.main.homepage.viewholder.VideoViewHolder;
import com.ss.android.ugc.aweme.specact.TouchPointsManager;
import com.zhiliaoapp.musically.tg.R;

import kotlin.jvm.functions.Function1;

public class VisibilityRunnable implements Runnable {

    // Selects which of the static tasks run() performs.
    public final int kind;
    public Object target;
    /**
     * Passed unchanged as the flag each task applies; kind 2 passes it on only inside the task
     * given to its callback handler.
     */
    public boolean visible;

    public VisibilityRunnable(Object target, boolean visible, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.visible = visible;
    }

    public static final void setHomeHint(VisibilityRunnable task) {
        ((HomeViewState) task.target).swipeEnabled = task.visible;
    }

    /**
     * Shows the guide on the feed fragment's root view and pager (visible: a next item exists).
     */
    public static final void saveGuide(VisibilityRunnable task) {
        GuideStorage.show(((FeedPlaybackListener) task.target).feedFragment.getRootView(), ((FeedPlaybackListener) task.target).feedFragment.feedPager, task.visible);
        return;
    }

    public static final void refreshHolders(VisibilityRunnable task) {
        AbsFeedFragment fragment = (AbsFeedFragment) task.target;
        Function1 action = new ExposeCallbackHandler(task, 310);
        // Children are walked from last to first, and each view's tag under R.id.bzv is checked;
        // only VideoViewHolder tags reach the handler, while other or missing tags are skipped.
        for (int i = fragment.feedPager.getChildCount() - 1; i >= 0; i--) {
            Object tag = fragment.feedPager.getChildAt(i).getTag(R.id.bzv);
            if (tag instanceof VideoViewHolder && tag != null) {
                action.invoke(tag);
            }
        }

        BaseViewHolder holder = fragment.getCurrentHolder(false);
        if (holder != null) {
            holder.hashCode();
        }

        return;
    }

    public static final void setActive(VisibilityRunnable task) {
        ((VideoViewHolder) task.target).setActive(task.visible);
        return;
    }

    public static final void setMuted(VisibilityRunnable task) {
        ((CachedPlayerWrapper) task.target).player.setMuted(task.visible);
        return;
    }

    public static final void notifyTasks(VisibilityRunnable task) {
        // Callbacks fire only when visible is true; with false the list is walked without effect.
        if (!((TouchPointsManager) task.target).tasks.isEmpty()) {
            for (TouchPointVisibleCallback callback : ((TouchPointsManager) task.target).tasks) {
                if (task.visible) {
                    callback.onResult();
                }
            }
        }

        return;
    }

    @Override
    public final void run() {
        // Kinds outside 0 to 5 are ignored.
        switch (kind) {
            case 0:
                setHomeHint(this);
                return;
            case 1:
                saveGuide(this);
                return;
            case 2:
                refreshHolders(this);
                return;
            case 3:
                setActive(this);
                return;
            case 4:
                setMuted(this);
                return;
            case 5:
                notifyTasks(this);
                return;
            default:
                return;
        }
    }
}
