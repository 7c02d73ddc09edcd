/*
 * Supplies a TaskExecutor typed to Aweme to callers that need one.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AwemeFutureProvider {
    TaskExecutor<Aweme> getAwemeFuture();
}
