/*
 * Holds one shared FrequencyConfig, created when this class first loads.
 */
package app.feed;

public final class FrequencyConfigHolder {
    public static final FrequencyConfig service = new FrequencyConfig();
}
