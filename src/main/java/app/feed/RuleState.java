package app.feed;

/** How a password rule line is shown: neutral, or met by the text typed so far. */
public enum RuleState {
    None,
    Success
}
