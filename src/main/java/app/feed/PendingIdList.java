/*
 * Holds a mutable list of integer ids and a hasMore flag.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

public final class PendingIdList {
    public List<Integer> ids = new ArrayList<>();
    public boolean hasMore;
}
