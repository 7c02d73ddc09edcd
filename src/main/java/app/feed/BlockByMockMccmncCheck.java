/*
 * Debug block check under its own reason whose isBlocked always returns false.
 */
package app.feed;

public final class BlockByMockMccmncCheck extends DebugBlockCheck {
    public BlockByMockMccmncCheck() {
        super(BlockReason.BLOCK_BY_MOCK_MCCMNC_CHECK);
    }

    @Override
    public final boolean isBlocked() {
        return false;
    }
}
