package app.feed;

/** Whether an in-app push may be shown, or which rule dropped it. */
public enum PushDecision {
    PASS,
    BY_DUPLICATION,
    BY_EXPIRATION,
    BY_FREQUENCY,
    BY_INVALID,
    BY_PERMISSION,
    BY_UITEMPLATENULL
}
