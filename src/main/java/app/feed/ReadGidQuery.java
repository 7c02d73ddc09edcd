/*
 * Runs a DbActionLambda built with the uid and 11 against a GidDatabase, and returns the list that
 * action was given to fill.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

public final class ReadGidQuery {
    public final GidDatabase gidDatabase;

    public ReadGidQuery(GidDatabase gidDatabase) {
        this.gidDatabase = gidDatabase;
    }

    public final List<String> queryGids(String uid) {
        ArrayList<String> list = new ArrayList<>();
        DbActionLambda action = new DbActionLambda(list, uid, 11);
        gidDatabase.query(action);
        return list;
    }
}
