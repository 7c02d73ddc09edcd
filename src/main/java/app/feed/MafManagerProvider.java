/*
 * Lazily creates the process-wide RecUserCache for the signed-in account, then hands out that
 * cache and its pagers.
 */
package app.feed;

public final class MafManagerProvider {

	public MafManagerProvider(byte b) {}

	public final RecUserCache getManager() {
		ensureInit();
		return RecUserCache.instance;
	}

	public final MafFriendPager getOrCreatePager(String pagerName) {
		ensureInit();
		RecUserCache recUserCache = RecUserCache.instance;
		if (recUserCache != null) {
			MafPagerCache pagerCache = recUserCache.store;
			// A non-empty part before the first colon looks up an existing pager and can return
			// null. Otherwise a new pager is created and registered under its own key.
			String keyPart = (String) CollectionReadUtils.getOrNull(StringSearchKt.split(pagerName, new char[]{':'}), 0);
			if (keyPart != null && keyPart.length() != 0) {
				return pagerCache.pagers.get(keyPart);
			}
			RecUserCache manager = pagerCache.owner;
			MafFriendPager newPager = new MafFriendPager(manager);
			pagerCache.pagers.put(newPager.key, newPager);
			return newPager;
		}
		return null;
	}

	public final void ensureInit() {
		if (!MainProcessChecker.isMainProcess()) {
			return;
		}
		// Double-checked under this provider's lock, so only one cache is built. Outside the main
		// process, or with no current user id, instance stays null, and getManager and
		// getOrCreatePager then return null.
		if (RecUserCache.instance == null) {
			synchronized (this) {
				if (RecUserCache.instance == null) {
					String curUserId = AccountServiceDelegate.instance.getCurUserId();
					if (curUserId == null) {
						return;
					}
					RecUserCache.instance = new RecUserCache(curUserId);
				}
			}
		}
	}
}
