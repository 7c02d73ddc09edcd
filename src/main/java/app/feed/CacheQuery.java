/*
 * Describes a read of the feed cache table; where and order are raw SQL fragments, and null leaves
 * that clause out.
 */
package app.feed;

public final class CacheQuery {
    public String tableName = "feed_cache_v3";

    public String where;

    public String order;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.tableName);
        sb.append(" - ");
        sb.append("columns: ");
        // Columns and limit print as null because FeedCacheDao.query always passes null for both.
        sb.append((Object) null);
        sb.append(",  where: ");
        sb.append(this.where);
        sb.append(",  order: ");
        sb.append(this.order);
        sb.append(",  limit: ");
        sb.append((Object) null);
        sb.append(".");
        return sb.toString();
    }
}
