/*
 * BooleanResult<Object> subtype with no members of its own; its protected constructor passes 0 to
 * super.
 */
package app.feed;

public final class ObjectSlot extends BooleanResult<Object> {
    protected ObjectSlot() {
        super(0);
    }
}
