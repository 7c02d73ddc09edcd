package X;

import app.feed.EnabledFlagOn;
import app.feed.MafTyped;
import app.feed.RecUserRepository;
import app.feed.RecommendRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Delayed work on a recommended-users repository, chosen by index. 0 is the delayed fetch of
 * process type 3: it fetches the same request again as a refresh (EnabledFlagOn, the flag-true
 * state no other path uses) and hands the result to the same callback.
 */
public final class MafPageTask implements Function0<Unit> {
    public final RecUserRepository repository;
    public final RecommendRequest request;
    public final Function1<? super MafTyped, Unit> callback;
    public final int index;

    public MafPageTask(RecUserRepository repository, RecommendRequest request, Function1<? super MafTyped, Unit> callback, int index) {
        this.repository = repository;
        this.request = request;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public Unit invoke() {
        switch (index) {
            case 0:
                repository.fetchCached(request, callback, EnabledFlagOn.INSTANCE);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
