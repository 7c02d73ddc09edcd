/*
 * Holds the pagers created for one RecUserCache in a concurrent map, keyed by each pager's key.
 */
package app.feed;

import java.util.concurrent.ConcurrentHashMap;

public final class MafPagerCache {
	public ConcurrentHashMap<String, MafFriendPager> pagers;
	public final RecUserCache owner;

	public MafPagerCache(RecUserCache manager) {
        this.owner = manager;
        this.pagers = new ConcurrentHashMap<String, MafFriendPager>();
        new ConcurrentHashMap<>();
    }
}
