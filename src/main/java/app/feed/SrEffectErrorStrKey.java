/*
 * PlayerInfoKey<String> named "sr_effect_error_str"; INSTANCE holds the one shared instance that
 * callers use.
 */
package app.feed;

public final class SrEffectErrorStrKey extends PlayerInfoKey<String> {
    public static final SrEffectErrorStrKey INSTANCE = new SrEffectErrorStrKey();

    public SrEffectErrorStrKey() {
        super("", "sr_effect_error_str", (byte) 0);
    }
}
