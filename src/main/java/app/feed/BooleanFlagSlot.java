/*
 * BooleanResult<Boolean> subtype whose constructor passes 0 to super and which adds a mutable
 * public flag.
 */
package app.feed;

public final class BooleanFlagSlot extends BooleanResult<Boolean> {
    public boolean flag;

    protected BooleanFlagSlot() {
        super(0);
    }
}
