/*
 * Shared string keys for the share rate, the profile page load rate and the panel page load rate.
 */
package app.feed;

public final class UltraRateKeys {

    public static final String shareRateKey = "ultra_aweme_share_rate";
    public static final String profilePageLoadRateKey = "ultra_profile_page_load_rate";
    public static final String panelPageLoadRateKey = "ultra_panel_page_load_rate";
}
