package app.feed;

/**
 * The links that open the phone flow from a popup; value is the enter method they report.
 */
public enum PhoneFlowLinkType {
    LOGIN_LINK("login_link"),
    SIGNUP_LINK("signup_link"),
    LINK_DIALOG("link_dialog");

    public final String value;

    PhoneFlowLinkType(String value) {
        this.value = value;
    }
}
