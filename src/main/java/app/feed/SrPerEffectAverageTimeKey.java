/*
 * PlayerInfoKey<Float> built with the value 0.0f and the name "sr_per_effect_average_time";
 * INSTANCE holds one shared instance.
 */
package app.feed;

public final class SrPerEffectAverageTimeKey extends PlayerInfoKey<Float> {
    public static final SrPerEffectAverageTimeKey INSTANCE = new SrPerEffectAverageTimeKey();

    public SrPerEffectAverageTimeKey() {
        super(Float.valueOf(0.0f), "sr_per_effect_average_time", (byte) 0);
    }
}
