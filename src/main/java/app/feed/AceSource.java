package app.feed;

/**
 * Which popup sent the user to phone binding, as the "ace_source" query parameter names it: the
 * optional login or sign-up link popups, or the optional or forced popups of a cold start on the
 * For You feed and of any other source.
 */
public enum AceSource {
    OPTIONAL_LOGIN_POPUP("optional_login_popup"),
    OPTIONAL_SIGNUP_POPUP("optional_signup_popup"),
    ACE_COLDSTART_POPUP_OPTIONAL("ace_coldstart_popup_optional"),
    ACE_COLDSTART_POPUP_FORCE("ace_coldstart_popup_force"),
    GENERAL_POPUP_OPTIONAL("general_popup_optional"),
    GENERAL_POPUP_FORCE("general_popup_force");

    public final String key;

    AceSource(String key) {
        this.key = key;
    }
}
