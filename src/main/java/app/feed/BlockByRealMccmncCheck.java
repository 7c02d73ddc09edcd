/*
 * Debug block check that reports blocked when the application's SIM operator token is in the
 * configured list, or else when the entrance manager holds entrances.
 */
package app.feed;

import java.util.Collection;

public final class BlockByRealMccmncCheck extends DebugBlockCheck {
    public BlockByRealMccmncCheck() {
        super(BlockReason.BLOCK_BY_REAL_MCCMNC_CHECK);
    }

    @Override
    public final boolean isBlocked() {
        if (MccMncSettings.getMccMncList().contains(SimOperatorProvider.getToken(AppGlobals.application))) {
            return true;
        }
        // A null list counts the same as an empty one.
        Collection entranceList = EntranceManager.INSTANCE.getEntranceList();
        if (entranceList != null && !entranceList.isEmpty()) {
            return true;
        }
        return false;
    }
}
