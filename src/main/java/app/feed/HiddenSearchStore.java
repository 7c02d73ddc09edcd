/*
 * Loads one user's hidden top-search entries from the "search" Keva repo and prunes stale ones
 * during construction. Each kept raw entry goes into recentHiddenWords, and its word part into
 * recentHiddenValues. If anything was dropped, the pruned set is written back under the same
 * per-user key.
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class HiddenSearchStore {
    public static volatile HiddenSearchStore instance;
    public final HashSet<String> recentHiddenValues;
    public final String storeKey;
    public final long todayEpochDay;
    public final String userId;
    public final HashSet<String> recentHiddenWords;
    public final Keva store;

    public HiddenSearchStore(final String userId) {
        super();
        this.userId = userId;
        this.store = KevaImpl.getRepo("search", 0);
        this.storeKey = "top_search_hide_" + this.userId;
        // Whole days since the epoch in UTC, by integer division.
        this.todayEpochDay = System.currentTimeMillis() / 86400000L;
        this.recentHiddenWords = new HashSet<String>();
        this.recentHiddenValues = new HashSet<String>();
        // Entries are stored as "word,epochDay"; only those hidden within the last 90 days are kept.
        final Set<String> set = this.store.getStringSet(this.storeKey, java.util.Collections.<String>emptySet());
        final Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            final String s2 = (String)iterator.next();
            final List<String> split = StringSearchKt.split(s2, new String[]{","});
            final String orNull = CollectionReadUtils.getOrNull(split, 1);
            // For example, with today at 20000, a stored 19910 gives 90 and is kept, while 19909
            // gives 91 and is dropped. Entries with no second part are dropped, and future days
            // pass the check. A non-numeric day makes parseLong throw out of the constructor.
            if (orNull != null && this.todayEpochDay - Long.parseLong(orNull) <= 90L) {
                final String orNull2 = CollectionReadUtils.getOrNull(split, 0);
                if (orNull2 == null) {
                    continue;
                }
                this.recentHiddenWords.add(s2);
                this.recentHiddenValues.add(orNull2);
            }
        }
        // Comparing sizes detects pruning: when nothing was dropped the sets match and no write
        // happens.
        if (set.size() != this.recentHiddenWords.size()) {
            this.store.storeStringSet(this.storeKey, this.recentHiddenWords);
        }
    }

}
