/*
 * Supplies the enabled flag from a shared switch and a buffering threshold from an A/B setting
 * that defaults to 200.
 */
package app.feed;

/** Player net buffering threshold config. */
public final class PlayerNetBufferingConfig extends SimReporterConfigImpl {

    @Override
    public final Boolean getEnabledFlag() {
        return WaterBlockSwitchHolder.enabled;
    }

    @Override
    public final int getBufferingThreshold() {
        ABTestManager.getInstance();
        return ABTestManager.getInt(true, "player_net_buffering_threshold_exp", 200);
    }
}
