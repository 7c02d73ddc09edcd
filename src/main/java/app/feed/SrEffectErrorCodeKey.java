/*
 * PlayerInfoKey<Integer> built with the value 0 and the name "sr_effect_error_code"; INSTANCE
 * holds one shared instance.
 */
package app.feed;

public final class SrEffectErrorCodeKey extends PlayerInfoKey<Integer> {
    public static final SrEffectErrorCodeKey INSTANCE = new SrEffectErrorCodeKey();

    public SrEffectErrorCodeKey() {
        super(0, "sr_effect_error_code", (byte) 0);
    }
}
