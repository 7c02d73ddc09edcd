package app.feed;

/** The actions of the age confirmation prompt; value is the option's action url. */
public enum AgeConfirmAction {
    CONTINUE("continue"),
    DISMISS("dismiss");

    public final String value;

    AgeConfirmAction(String value) {
        this.value = value;
    }
}
