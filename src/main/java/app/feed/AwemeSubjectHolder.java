/*
 * Hands out the task held by its own ResultHolder of Aweme whenever the aweme future is requested.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeSubjectHolder implements AwemeFutureProvider {

    public final ResultHolder<Aweme> subject = new ResultHolder<>();

    @Override
    public TaskExecutor<Aweme> getAwemeFuture() {
        return this.subject.task;
    }
}
