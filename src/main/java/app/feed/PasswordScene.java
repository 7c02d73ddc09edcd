package app.feed;

/**
 * Why the password page is shown: to create, change or reset a password, by phone or email.
 */
public enum PasswordScene {
    CREATE_PASSWORD_FOR_PHONE,
    CREATE_PASSWORD_FOR_EMAIL,
    CHANGE_PASSWORD,
    RESET_PASSWORD_FOR_PHONE,
    RESET_PASSWORD_FOR_EMAIL
}
