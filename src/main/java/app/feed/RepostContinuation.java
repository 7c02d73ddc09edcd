/*
 * Continuation that hands the finished task, together with the repost service, item id and aweme
 * stored here, to a RepostTaskCallable on TaskExecutor.EXECUTOR, and returns whatever execute
 * returns.
 */
package app.feed;

import app.lambda.RepostTaskCallable;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.repost.RepostServiceImpl;

/**
 * Continuation that handles the repost result on the background executor.
 */
public final class RepostContinuation<TTaskResult, TContinuationResult> implements Continuation {

    public final RepostServiceImpl repostService;
    public final String itemId;
    public final Aweme aweme;

    public RepostContinuation(RepostServiceImpl repostService, String itemId, Aweme aweme) {
        super();
        this.repostService = repostService;
        this.itemId = itemId;
        this.aweme = aweme;
    }

    @Override
    public final Object then(TaskExecutor task) {
        return TaskExecutor.execute(new RepostTaskCallable(this, task, 71), TaskExecutor.EXECUTOR, null);
    }
}
