package lambdas;

import app.feed.ChallengeWrapper;
import app.feed.TaskExecutor;

import com.ss.android.ugc.aweme.creativetool.publishopti.api.ChallengeApi;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Callables for challenge fetches, chosen by index. 18 looks up each hashtag name's challenge detail,
 * one request after another, and puts every name that got a result into the map.
 */
public final class ChallengeFetchCallable implements Callable<Object> {
    public final Set<String> names;
    public final Map<String, ChallengeWrapper> results;
    public final int index;

    public ChallengeFetchCallable(Set<String> names, Map<String, ChallengeWrapper> results, int index) {
        this.names = names;
        this.results = results;
        this.index = index;
    }

    @Override
    public Object call() throws Exception {
        switch (index) {
            case 18:
                for (String name : names) {
                    TaskExecutor<ChallengeWrapper> task = ChallengeApi.getApi().queryChallengeDetailByName(name, 0);
                    task.waitForCompletion();
                    ChallengeWrapper wrapper = task.getResult();
                    if (wrapper != null) {
                        results.put(name, wrapper);
                    }
                }
                return null;
            default:
                throw new IllegalArgumentException("no callable " + index);
        }
    }
}
