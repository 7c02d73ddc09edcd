package app.feed;

/**
 * How a page was entered, as its enter_method value in events.
 */
public enum EnterMethod {
    MAIN_HEAD("main_head");

    public final String value;

    EnterMethod(String value) {
        this.value = value;
    }
}
