package app.runnables;

import app.feed.RecCardSource;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

/**
 * Captures a feed page's aweme list and the index of the body to run (the tree's merged-lambda
 * form).
 * 318: the recommend feed's big-card work after a page arrived (FeedReportStep; delayed 2 s after
 * a refresh). While the big card may be shown, the recommended users are readied for it: with
 * valid cached users, the next one's avatar is loaded ahead; otherwise a user fetch starts. A
 * missing page does nothing.
 */
public final class AwemeListRunnable implements Runnable {
    public final List<Aweme> awemeList;
    public final int index;

    public AwemeListRunnable(List<Aweme> awemeList, int index) {
        this.awemeList = awemeList;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 318:
                if (this.awemeList == null || !RecCardSource.canShow()) {
                    return;
                }
                if (RecCardSource.hasUsers()) {
                    RecCardSource.enqueueAvatar(RecCardSource.nextUser(false, false));
                } else {
                    RecCardSource.fetchUsers();
                }
                return;
            default:
                return;
        }
    }
}
