/*
 * Chains a follow-friends query after a recent-friends task. then takes the earlier result,
 * queries with count, zipPara, scene, maxTime and sort, and hands both results to a
 * KindSwitchTaskContinuation on TaskExecutor.executor.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.friends.api.ToolsFriendsApi;

public final class FollowFriendsContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public final ChallengeRepository repository;
    /**
     * count and sort are plain fields that default to 20 and 1, so callers can change them before
     * then runs.
     */
    public int count = 20;
    public long maxTime;
    public String zipPara;
    public String scene;
    public int sort = 1;

    public FollowFriendsContinuation(ChallengeRepository repository, long maxTime, String zipPara, String scene) {
        this.repository = repository;
        this.maxTime = maxTime;
        this.zipPara = zipPara;
        this.scene = scene;
    }

    @Override
    public final Object then(TaskExecutor task) {
        RecentFriendsResult rec = (RecentFriendsResult) task.getResult();
        return ToolsFriendsApi.getApi().queryFollowFriends(count, zipPara, scene, maxTime, 0L, sort)
                .continueWith(new KindSwitchTaskContinuation(this, rec, 10), TaskExecutor.executor, null);
    }
}
