/*
 * Reads the ad host once at class load from PlayerKitAppContext; baseUrl is that same string.
 */
package app.feed;

public final class AdUrls {
	public static final String host = PlayerKitAppContext.extraInfo.domain;

	public static final String baseUrl = host;
}
