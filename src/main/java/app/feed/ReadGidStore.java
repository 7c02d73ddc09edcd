/*
 * Wraps a GidDatabase. queryGids runs a DbActionLambda built with 12 into a fresh list, and
 * markGidRead runs a DeleteUnreadFriendsAction built from the given gid JSON.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

public final class ReadGidStore {
    public final GidDatabase gidDatabase;

    public ReadGidStore(GidDatabase gidDatabase) {
        this.gidDatabase = gidDatabase;
    }

    public final List<String> queryGids(String uid) {
        ArrayList<String> results = new ArrayList<>();
        gidDatabase.query(new DbActionLambda(results, uid, 12));
        return results;
    }

    public final void markGidRead(String gidJson) {
        gidDatabase.execute(new DeleteUnreadFriendsAction(gidJson));
    }
}
