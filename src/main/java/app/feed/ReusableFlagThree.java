/*
 * Singleton TranslatorBase subclass, constructed with a zero flag byte.
 */
package app.feed;

public final class ReusableFlagThree extends TranslatorBase {
    public static final ReusableFlagThree INSTANCE = new ReusableFlagThree();

    public ReusableFlagThree() {
        super((byte) 0);
    }
}
