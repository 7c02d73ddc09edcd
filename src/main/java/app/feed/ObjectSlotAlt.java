/*
 * BooleanResult<Object> subtype with no members of its own; its protected constructor passes 0 to
 * super.
 */
package app.feed;

public final class ObjectSlotAlt extends BooleanResult<Object> {
    protected ObjectSlotAlt() {
        super(0);
    }
}
