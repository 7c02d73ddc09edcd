/*
 * Reusable TranslatorBase instance passing a zero flag byte upward.
 */
package app.feed;

public final class ReusableFlagTwo extends TranslatorBase {
    public static final ReusableFlagTwo INSTANCE = new ReusableFlagTwo();

    public ReusableFlagTwo() {
        super((byte) 0);
    }
}
