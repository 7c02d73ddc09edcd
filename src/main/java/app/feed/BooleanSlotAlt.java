package app.feed;

/**
 * BooleanResult<Boolean> subtype with no members of its own; its protected constructor passes 0 to
 * super.
 */
public final class BooleanSlotAlt extends BooleanResult<Boolean> {
    protected BooleanSlotAlt() {
        super(0);
    }
}
