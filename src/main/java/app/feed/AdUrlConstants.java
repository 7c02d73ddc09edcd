/*
 * Copies the host from PlayerKitAppContext.extraInfo once, at class load, so later changes to
 * extraInfo aren't seen.
 */
package app.feed;

public final class AdUrlConstants {
    public static final String BASE_URL = PlayerKitAppContext.extraInfo.host;
}
