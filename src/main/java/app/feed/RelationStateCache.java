/*
 * Returns the ContactRelationCache for an account, creating it on first use and reusing it
 * afterwards. A null id falls back to the current uid and then to an empty string. Lookup and
 * insert run under the map's lock, so each id gets exactly one instance.
 */
package app.feed;

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

public final class RelationStateCache
{
    public static ContactRelationCache getInstance(String accountId) {
        if (accountId == null) {
            accountId = AccountManager.getInstance().getUid();
            if (accountId == null)
                accountId = "";
        }
        synchronized (ContactRelationCache.CACHES) {
            ContactRelationCache cache = ContactRelationCache.CACHES.get(accountId);
            if (cache == null) {
                cache = new ContactRelationCache(accountId);
                ContactRelationCache.CACHES.put(accountId, cache);
            }
            return cache;
        }
    }
}
