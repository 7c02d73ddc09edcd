/*
 * Debug block check under its own reason whose isBlocked always returns false.
 */
package app.feed;

public final class BlockByForceInitCheck extends DebugBlockCheck {
    public BlockByForceInitCheck() {
        super(BlockReason.BLOCK_BY_FORCE_INIT_CHECK);
    }

    @Override
    public final boolean isBlocked() {
        return false;
    }
}
