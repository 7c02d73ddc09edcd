package app.feed;

/**
 * Keys dispatchParams looks up in a list of key/value pairs: the primary value, then the
 * secondary one. No caller in the tree names them, so they are plain names.
 */
public final class ParamKeys {
    public static final String PRIMARY_KEY = "primary";
    public static final String SECONDARY_KEY = "secondary";

    private ParamKeys() {
    }
}
