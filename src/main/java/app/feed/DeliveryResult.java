package app.feed;

/**
 * The outcome of a two-step verification: the ticket it gave, the keys of the profile and of the
 * SMS code from the verification config, and an error code and message (0 and null on success).
 */
public final class DeliveryResult {
    public final String ticket;
    public final String profileKey;
    public final int errorCode;
    public final String errorMessage;
    public final String smsCodeKey;

    public DeliveryResult(String ticket, String profileKey, int errorCode, String errorMessage, String smsCodeKey) {
        this.ticket = ticket;
        this.profileKey = profileKey;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.smsCodeKey = smsCodeKey;
    }
}
