package app.feed;

/** What the user did with a recommended account; value is the name reported as rec_action_type. */
public enum RecActionType {
    FOLLOW("follow"),
    FOLLOW_CANCEL("follow_cancel"),
    ENTER_PROFILE("enter_profile"), SHOW("show"), DISMISS("delete");

    public final String value;

    RecActionType(String value) {
        this.value = value;
    }
}
