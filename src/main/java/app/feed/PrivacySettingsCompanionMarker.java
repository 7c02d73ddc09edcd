/*
 * Stateless holder whose constructor ignores the byte it receives.
 */
package app.feed;

public final class PrivacySettingsCompanionMarker {

    public PrivacySettingsCompanionMarker(byte b2) {
    }
}
