package app.feed;

/**
 * The account flow a page belongs to. value (the same number as code) travels in intents and
 * bundles as "current_scene".
 */
public enum CacheKey {
    SIGN_UP(0),
    LOGIN(1),
    BIND_PHONE(2),
    MODIFY_PHONE(3),
    SET_OR_RESET_PASSWORD(4);

    public final int value;
    public final int code;

    CacheKey(int value) {
        this.value = value;
        this.code = value;
    }
}
