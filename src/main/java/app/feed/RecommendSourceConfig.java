/*
 * Immutable config for a recommendation source (key, title and level); the key is logged as
 * enter_from when a relation is removed.
 */
package app.feed;

public abstract class RecommendSourceConfig {
    public final String key;
    public final int level;
    public final String title;

    public RecommendSourceConfig(String key, String title, int level, byte marker) {
        this.key = key;
        this.title = title;
        this.level = level;
    }
}
