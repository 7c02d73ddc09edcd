/*
 * BooleanResult<Boolean> subtype with no members of its own; its protected constructor passes 0 to
 * super.
 */
package app.feed;

public final class BooleanSlot extends BooleanResult<Boolean> {
    protected BooleanSlot() {
        super(0);
    }
}
