/*
 * Cache-clean modes chosen by CacheCleanConfig, whose default is ALL.
 */
package app.feed;

public enum CacheCleanType {
    ALL,
    UNLOCKED_FILES;

    CacheCleanType() {
    }
}
