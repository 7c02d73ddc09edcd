/*
 * Lists the login popup kinds, each paired with the string key that identifies it, in forced and
 * optional variants for the cold-start, logout and general cases.
 */
package app.feed;

public enum LoginPopupType {
    OPTIONAL_SIGNUP_POPUP("optional_signup_popup"),
    OPTIONAL_LOGIN_POPUP("optional_login_popup"),
    ACE_COLDSTART_POPUP_FORCE("ace_coldstart_popup_force"),
    ACE_COLDSTART_POPUP_OPTIONAL("ace_coldstart_popup_optional"),
    ACE_LOGOUT_POPUP_FORCE("ace_logout_popup_force"),
    ACE_LOGOUT_POPUP_OPTIONAL("ace_logout_popup_optional"),
    GENERAL_POPUP_FORCE("general_popup_force"),
    GENERAL_POPUP_OPTIONAL("general_popup_optional");

    /**
     * The key is the constant name in lower-case snake_case; for example GENERAL_POPUP_FORCE has
     * the key "general_popup_force".
     */
    public final String key;

    LoginPopupType(String str) {
        this.key = str;
    }
}
