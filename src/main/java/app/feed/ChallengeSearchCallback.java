package app.feed;

import com.ss.android.ugc.aweme.creativetool.model.AVChallenge;

import java.util.ArrayList;
import java.util.List;

/**
 * Continuations of the hashtag suggestion search, chosen by index. 5: the suggestions for the
 * query are kept in the title view model's cache (so the same query is served without a request)
 * and shown; a failed search shows nothing and caches nothing.
 */
public final class ChallengeSearchCallback implements TaskContinuation<DraftState, Object> {
    public final PublishTitleViewModel viewModel;
    public final String query;
    public final int index;

    public ChallengeSearchCallback(PublishTitleViewModel viewModel, String query, int index) {
        this.viewModel = viewModel;
        this.query = query;
        this.index = index;
    }

    @Override
    public final Object then(TaskExecutor<DraftState> task) {
        switch (index) {
            case 5: {
                if (task.isFaulted() || task.isCancelled()) {
                    break;
                }
                DraftState result = task.getResult();
                List<AVChallenge> challenges = new ArrayList<>();
                if (result != null && result.challenges != null) {
                    challenges.addAll(result.challenges);
                }
                this.viewModel.challengeCache.put(this.query, challenges);
                this.viewModel.challengeResults.LB(challenges);
                break;
            }
            default:
                break;
        }
        return null;
    }
}
