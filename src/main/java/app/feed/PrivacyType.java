package app.feed;

/** Values of an ad event's privacy_type: which privacy setting the event is about. */
public final class PrivacyType {
    /** The private-account setting. */
    public static final String PRIVACY_ACCOUNT = "privacy_account";

    private PrivacyType() {
    }
}
