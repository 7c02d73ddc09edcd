/*
 * FalseResult subtype with no members of its own, whose public constructor passes (byte) 0 to
 * super.
 */
package app.feed;

public final class OptionGroupDefaults extends FalseResult {
    static {
        new OptionGroupDefaults();
    }

    public OptionGroupDefaults() {
        super((byte) 0);
    }
}
