package app.feed;

/**
 * Payload of the "aweme_privacy_state_change" feed event; a status of 1 means private.
 */
public class PrivacyChangeEvent {
    public Integer privacyStatus;
}
