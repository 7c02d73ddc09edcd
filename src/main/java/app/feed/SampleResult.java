/*
 * Immutable record of one battery sampling result, holding its source monitor, scene and page, two
 * app-state flags and the accumulated stats, plus a rounding helper.
 */
package app.feed;

public final class SampleResult {
    public final boolean valid;
    public final PowerMonitorImpl source;
    public final String scene;
    public final String page;
    public final boolean background;
    public final boolean smoothEnabled;
    public final BatterySample stats;
    public static int idCounter;

    public SampleResult(final boolean valid, final PowerMonitorImpl source, final String scene, final String page, final boolean background, final boolean smoothEnabled, final BatterySample stats) {
        this.valid = valid;
        this.source = source;
        this.scene = scene;
        this.page = page;
        this.background = background;
        this.smoothEnabled = smoothEnabled;
        this.stats = stats;
    }

    /**
     * Rounds to three decimals through Math.round; e.g. 1.23456 becomes 1234.56, then 1235, then
     * 1.235.
     */
    public static double roundThreeDecimals(final double value) {
        final double v = value;
        final double scaled = v * 1000.0d;
        final long round = Math.round(scaled);
        final double rounded = round;
        final double result = rounded / 1000.0d;
        return result;
    }
}
