/*
 * Queries a FriendsDatabase with a ReadAwemeIdsLimitQuery for the given uid and readId, and
 * returns the list handed to that query to fill.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

public final class ReadIdReader {
    public final FriendsDatabase database;

    public ReadIdReader(FriendsDatabase database) {
        this.database = database;
    }

    public final List<String> queryIds(String uid, int readId) {
        ArrayList<String> result = new ArrayList<>();
        database.query(new ReadAwemeIdsLimitQuery(uid, readId, result));
        return result;
    }
}
