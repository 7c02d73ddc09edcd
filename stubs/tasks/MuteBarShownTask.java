package tasks;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.concurrent.Callable;

/**
 * Tasks MuteBarPresenter submits on the event tracker's executor, chosen by index. 115: the mute
 * bar was shown for the aweme. Plain stand-in for the outside event log's task: the log event's
 * own name appears nowhere in the tree, so nothing is logged, as with SendEventTask.
 */
public final class MuteBarShownTask implements Callable<Object> {
    public final Aweme aweme;
    public final int index;

    public MuteBarShownTask(Aweme aweme, int index) {
        this.aweme = aweme;
        this.index = index;
    }

    @Override
    public Object call() {
        return null;
    }
}
