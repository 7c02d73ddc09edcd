package app.feed;

/** The kinds of compliance popups the dialog queue shows and reports. */
public enum AdEventType {
    POLICY_NOTICE,
    PERSONALIZED_AD,
    FEEDBACK_REPLY_REMIND,
    GRADIENT_PUNISH_WARNING
}
