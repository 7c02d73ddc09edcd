/*
 * Extends BlockCheck rather than the debug base, and reports the zero-rating setting's blocked
 * flag.
 */
package app.feed;

public final class BlockBySettingCheck extends BlockCheck {
    public BlockBySettingCheck() {
        super(BlockReason.BLOCK_BY_SETTING_CHECK);
    }

    @Override
    public final boolean isBlocked() {
        return ZeroRatingSettingHolder.getSetting().blocked;
    }
}
