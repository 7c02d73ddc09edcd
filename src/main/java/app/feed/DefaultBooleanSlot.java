/*
 * BooleanResult<Boolean> subtype with a public constructor that passes (byte) 0 to super.
 */
package app.feed;

public final class DefaultBooleanSlot extends BooleanResult<Boolean> {
    static {
        new DefaultBooleanSlot();
    }

    public DefaultBooleanSlot() {
        super((byte) 0);
    }
}
