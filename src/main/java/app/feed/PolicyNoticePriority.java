package app.feed;

/** The priority of a policy notice among the dialogs waiting to be shown. */
public enum PolicyNoticePriority {
    POLICY_NOTICE
}
