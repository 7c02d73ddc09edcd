/*
 * Wraps a GidDatabase and runs each lookup or write on it as an action: findUser reads one user
 * entity by uid, saveSnapshots writes snapshots, and release closes the database.
 */
package app.feed;

import java.util.Collections;
import java.util.List;

public final class MafLocalStore {

	public final GidDatabase database;

	public MafLocalStore(GidDatabase database) {
		this.database = database;
	}

	public final MafUserEntity findUser(String uid) {
		List<String> uids = Collections.singletonList(uid);
		List users;
		if (uids.isEmpty()) {
			users = EmptyList.INSTANCE;
		} else {
			users = (List) database.execute(new DelayedAction(uids, 21));
		}
		// Gives the first row, or null when the query returns nothing or null.
		return users != null ? (MafUserEntity) CollectionReadUtils.getOrNull(users, 0) : null;
	}

	public final void saveSnapshots(List<MafSnapshot> list) {
		database.execute(new DelayedAction(list, 24));
	}

	public final void clear() {
		database.execute(LambdaDispatch.getCached(7));
	}

	/**
	 * Closes the database this store runs through; a later read or write opens it again.
	 */
	public final void release() {
		database.close();
	}
}
