/*
 * Reports blocked when the device region appears in the configured country list.
 */
package app.feed;

public final class BlockByCountryCheck extends DebugBlockCheck {
    public BlockByCountryCheck() {
        super(BlockReason.BLOCK_BY_COUNTRY_CHECK);
    }

    @Override
    public final boolean isBlocked() {
        return CountrySettings.getCountries().contains(RegionHelper.getRegion());
    }
}
