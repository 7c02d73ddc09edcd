/*
 * Immutable description of a recommendation source: a label, an integer level and an enabled flag,
 * all fixed at construction.
 */
package app.feed;

public abstract class BaseRecommendSource {
    public final boolean enabled;
    public final int level;
    public final String label;

    public BaseRecommendSource(String label, int level, boolean enabled, byte marker) {
        this.label = label;
        this.level = level;
        this.enabled = enabled;
    }
}
