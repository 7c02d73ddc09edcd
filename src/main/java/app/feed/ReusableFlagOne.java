/*
 * Shared TranslatorBase instance created with a zero flag byte.
 */
package app.feed;

public final class ReusableFlagOne extends TranslatorBase {
    public static final ReusableFlagOne INSTANCE = new ReusableFlagOne();

    public ReusableFlagOne() {
        super((byte) 0);
    }
}
