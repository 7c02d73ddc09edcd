/*
 * Carries the parameters of one feed cache query: keys, paging, refresh, load-more and preload
 * flags, cache type and limits, and include and exclude key lists. Equality, hashing and the
 * string form all read one shared field array, so the three stay consistent and every field,
 * mutable ones included, takes part. Three constructors build it: a full one, a short form that
 * defaults the list and force fields, and a mask form where set bits swap arguments for defaults.
 */
package app.feed;

import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

import java.util.ArrayList;
import java.util.Objects;

public final class FeedCacheDaoParams {
    public final ArrayList<String> cacheKeys;
    public int cacheType;
    public int maxCount;
    public int pageNum;
    public boolean isForce;
    public boolean isLoadMore;
    public boolean isPreload;
    public int lastIndex;
    public int cacheLimit;
    public int cacheExpiry;
    public boolean isRefresh;
    public FeedItemList feedItemList;
    public int offset;
    public ArrayList<String> includeKeys;
    public ArrayList<String> excludeKeys;

    /**
     * This order fixes the order of values in toString. A new field needs an entry here and
     * another %s in the format string.
     */
    private Object[] getFieldValues() {
        return new Object[]{this.cacheKeys, this.pageNum, this.maxCount,
                this.offset, this.lastIndex, this.isRefresh, this.isLoadMore, this.feedItemList,
                this.cacheType, this.cacheLimit, this.cacheExpiry, this.isPreload, this.excludeKeys, this.includeKeys,
                this.isForce};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FeedCacheDaoParams)) {
            return false;
        } else {
            // Both arrays are built in the same member order, so each position compares the same
            // field.
            return StringFormatter.arrayEquals(((FeedCacheDaoParams) other).getFieldValues(), this.getFieldValues());
        }
    }

    @Override
    public final int hashCode() {
        Object[] values = this.getFieldValues();
        // Because every field is mutable, changing one after the object is stored in a hash set or
        // map changes its hash, and lookups no longer find it.
        return Objects.hash(values);
    }

    @Override
    public final String toString() {
        Object[] values = this.getFieldValues();
        return StringFormatter.format2("FeedCacheDaoParams:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", values);
    }

    public FeedCacheDaoParams(ArrayList<String> cacheKeys, int pageNum, int maxCount, int offset, boolean isRefresh, boolean isLoadMore, FeedItemList feedItemList,
                              int cacheType, int cacheLimit, int cacheExpiry, boolean isPreload, ArrayList<String> excludeKeys, ArrayList<String> includeKeys, boolean isForce) {
        this.cacheKeys = cacheKeys;
        this.pageNum = pageNum;
        this.maxCount = maxCount;
        this.offset = offset;
        // lastIndex is not a constructor parameter; every new instance starts at -1.
        this.lastIndex = -1;
        this.isRefresh = isRefresh;
        this.isLoadMore = isLoadMore;
        this.feedItemList = feedItemList;
        this.cacheType = cacheType;
        this.cacheLimit = cacheLimit;
        this.cacheExpiry = cacheExpiry;
        this.isPreload = isPreload;
        this.excludeKeys = excludeKeys;
        this.includeKeys = includeKeys;
        this.isForce = isForce;
    }

    /** The short form: no include list, not forced, no page list. */
    public FeedCacheDaoParams(ArrayList<String> cacheKeys, int pageNum, int maxCount, int offset, boolean isRefresh, int cacheType, int cacheLimit, int cacheExpiry, boolean isPreload, ArrayList<String> excludeKeys) {
        // isLoadMore is also passed as false.
        this(cacheKeys, pageNum, maxCount, offset, isRefresh, false, null, cacheType, cacheLimit, cacheExpiry, isPreload, excludeKeys, null, false);
    }

    // Each set bit of defaultMask replaces the matching argument with its default value.
    public FeedCacheDaoParams(ArrayList cacheKeys, int pageNum, int maxCount, int offset, boolean isRefresh, int cacheType, int cacheLimit, int cacheExpiry, boolean isPreload, ArrayList excludeKeys, ArrayList includeKeys, boolean isForce, int defaultMask) {
        // Bit 32 resets isRefresh to false, 256 sets cacheType to 1, 512 and 1024 zero cacheLimit
        // and cacheExpiry, 2048 forces isPreload true, 4096 and 8192 null the exclude and include
        // lists, and 16384 clears isForce. For example, mask 2304 (256 + 2048) gives cacheType 1
        // and isPreload true, and every other argument passes through. The key list, page, count
        // and offset are never masked, and isLoadMore and feedItemList are always false and null.
        this(cacheKeys, pageNum, maxCount, offset, (defaultMask & 32) != 0 ? false : isRefresh, false, null, (defaultMask & 256) != 0 ? 1 : cacheType, (defaultMask & 512) != 0 ? 0 : cacheLimit, (defaultMask & 1024) != 0 ? 0 : cacheExpiry, (defaultMask & 2048) != 0 ? true : isPreload, (defaultMask & 4096) != 0 ? null : excludeKeys, (defaultMask & 8192) == 0 ? includeKeys : null, (defaultMask & 16384) != 0 ? false : isForce);
    }
}
