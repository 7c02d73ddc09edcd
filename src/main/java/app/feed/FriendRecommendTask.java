/*
 * Background task that fetches recommended users into a RecUserRepository's pool and passes the
 * merged result to a callback. A refresh runs only when the repository is neither loading nor
 * holding users; it sets loading and asks for 10 users. Any other fetch asks for enough users to
 * fill the pool to 30. A non-empty reply is merged, wrapped with the params and applied. An empty
 * or missing reply applies a default state only for EnabledFlagOff params.
 */
package app.feed;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.friends.model.MAFListResp;
import com.ss.android.ugc.aweme.friends.model.RecUser;

import java.util.List;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FriendRecommendTask extends Lambda implements Function0 {
    public RecUserRepository repository;
    /**
     * The fetch's state: a ContactStateWithFlag says refresh or load-more; a ContactStateBase (no
     * flag, the default config of a fetch with the policy off) loads like a load-more and lets
     * mergeUsers reset the pool.
     */
    public MafTypeBase params;
    public RecommendRequest request;
    public Function1 callback;

    public FriendRecommendTask(RecUserRepository repository, MafTypeBase params, RecommendRequest request, Function1 callback) {
        super(0);
        this.repository = repository;
        this.params = params;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int effectiveNum;
        // Only a flagged state can ask for a refresh.
        boolean refresh = params instanceof ContactStateWithFlag && ((ContactStateWithFlag) params).refresh;
        if (refresh) {
            // A refresh is dropped without calling the callback if another load is running or the
            // pool already has users.
            if (repository.loading || !repository.getUsers().isEmpty()) {
                return Unit.INSTANCE;
            }

            repository.loading = true;
            effectiveNum = 10;
        } else {
            // Example: 12 pooled users gives a request for 18; a pool of 30 or more gives zero or
            // a negative count.
            effectiveNum = 30 - repository.getUsers().size();
        }

        MAFListResp response = FunctionTaskExecutors.awaitResult(repository.config.fetchPage(request.withScene(effectiveNum)));
        List<RecUser> data;
        if (response != null) {
            data = response.users;
        } else {
            data = null;
        }

        if (data != null && !data.isEmpty()) {
            repository.applyResponse(new ContactStateWithResponse(
                    RecUserRepository.copyWithUsers(response, repository.mergeUsers(data, params)),
                    params), callback);
            // Only a refresh that brought users records lastRefreshTime; loading is not cleared on
            // this path.
            if (refresh) {
                repository.lastRefreshTime = SystemClock.elapsedRealtime();
            }
        } else if (params instanceof EnabledFlagOff) {
            repository.applyResponse(new ContactStateDefault(params), callback);
        }
        // An empty or missing reply to a refresh clears loading, so a later refresh can try again.
        if (refresh && (data == null || data.isEmpty())) {
            repository.loading = false;
        }

        return Unit.INSTANCE;
    }
}
