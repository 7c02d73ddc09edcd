/*
 * Captures PlayerKitAppContext.extraInfo.host once, when the class is first initialized.
 */
package app.feed;

public final class PrivacyPolicyUrl {
    public static final String url = PlayerKitAppContext.extraInfo.host;
}
