/*
 * Hands out one FacebookRelationCache per account, or per source label and account, creating each
 * one on first request and reusing it afterwards. A null account id falls back to the current uid
 * and then to an empty string, so all signed-out lookups share the "" entry.
 */
package app.feed;

public final class RelationRepoFactory
{
    public static FacebookRelationCache getRepo(String accountId) {
        if (accountId == null)
            accountId = AccountServiceDelegate.instance.getUid();
        if (accountId == null)
            accountId = "";
        // Lookup and insert both run under the map's lock, so two threads asking for the same
        // account get the same instance.
        synchronized (FacebookRelationCache.CACHES) {
            FacebookRelationCache cache = FacebookRelationCache.CACHES.get(accountId);
            if (cache == null) {
                cache = new FacebookRelationCache(accountId, ContactsSyncType.INSTANCE);
                FacebookRelationCache.CACHES.put(accountId, cache);
            }
            return cache;
        }
    }
    public static FacebookRelationCache getRepo(String userId, BaseRecommendSource par) {
        // A disabled source uses the plain per-account cache instead.
        if (!par.enabled)
            return getRepo(userId);
        if (userId == null) {
            userId = AccountServiceDelegate.instance.getUid();
            if (userId == null)
                userId = "";
        }
        // The key joins label and id: label "src" and uid "7" give "src:7", kept in the sessions
        // map, separate from CACHES.
        String cacheKey = par.label + ":" + userId;
        synchronized (FacebookRelationCache.sessions) {
            FacebookRelationCache crud = FacebookRelationCache.sessions.get(cacheKey);
            if (crud == null) {
                crud = new FacebookRelationCache(userId, par);
                FacebookRelationCache.sessions.put(cacheKey, crud);
            }
            return crud;
        }
    }
}
