/*
 * Reads PlayerKitAppContext.extraInfo.host once, at class initialization, into a constant field.
 */
package app.feed;

public final class TermsOfServiceUrl {
    public static final String url = PlayerKitAppContext.extraInfo.host;
}
