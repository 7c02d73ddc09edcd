package app.feed;

/** The bottom tabs from which an account prompt can be opened; value is the enter_from name. */
public enum AccountCallback {
    FYP("homepage_hot"),
    INBOX("notification_page"),
    ME("personal_homepage");

    public final String value;

    AccountCallback(String value) {
        this.value = value;
    }
}
