package app.feed;

/** Which check a push rule makes, naming it when it rejects a message. */
public enum PushRuleType {
    BY_AVOIDANCE,
    BY_BUSINESS,
    BY_DUPLICATION
}
