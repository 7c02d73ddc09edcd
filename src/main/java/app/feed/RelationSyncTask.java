/*
 * Starts a relation fetch for one source and config. When the cache resolves to a disabled
 * FriendsOption, the token status is marked unknown and the cached token and expiry are passed on;
 * otherwise both stay null. The fetch runs as a FriendsCallable on a thread pool, with the
 * caller's callback wrapped in an AnchorLoadCallback.
 */
package app.feed;

import tasks.FriendsCallable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RelationSyncTask
{
    public ForwardingProvider source;
    public final BaseRecommendSource config;
    public final FacebookRelationCache getRepo() {
        return RelationRepoFactory.getRepo(source.getSourceId(), config);
    }
    public final void fetchRelation(Function1<? super FacebookUploadResult, Unit> callback) {
        RecommendProvider session = source;
        BaseRecommendSource par = config;
        FacebookRelationCache crud = RelationRepoFactory.getRepo(session.getSourceId(), par);
        RelationResultBase state = crud.resolveState();
        String token = null;
        Long expiry = null;
        // token and expiry are only passed on for a disabled option
        if (state instanceof FriendsOption && !((FriendsOption) state).enabled) {
            // The status is reset before the token and expiry are read from the same cache.
            SocialDataCache.updateTokenStatus(session.getSourceId(), par, ValidityStatus.STATUS_UNKNOWN);
            token = crud.getToken();
            expiry = crud.getExpiryMillis();
        }
        AnchorLoadCallback wrapped = new AnchorLoadCallback(this, callback, 39);
        TaskExecutor.execute(new FriendsCallable(this, expiry, wrapped, token, 2), ThreadPools.getExecutor(), null);
    }
    public RelationSyncTask(ForwardingProvider session, BaseRecommendSource par) {
        source = session;
        config = par;
    }
}
