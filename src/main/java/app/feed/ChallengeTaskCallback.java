package app.feed;

import com.ss.android.ugc.aweme.creativetool.model.AVChallenge;

import java.util.ArrayList;

/**
 * Continuations of ChallengePresenter's base task, chosen by index. 54: the hashtag query was
 * emptied, so the suggestion list the title view model shows is cleared. 55: a challenge was
 * picked; HashTagPanel has already written it into the title, nothing is left to do here.
 */
public final class ChallengeTaskCallback implements TaskContinuation<Object, Object> {
    public final Object capture;
    public final int index;

    public ChallengeTaskCallback(Object capture, int index) {
        this.capture = capture;
        this.index = index;
    }

    @Override
    public final Object then(TaskExecutor<Object> task) {
        switch (index) {
            case 54:
                ((PublishTitleViewModel) capture).challengeResults.LB(new ArrayList<AVChallenge>());
                break;
            case 55:
                break;
            default:
                break;
        }
        return null;
    }
}
