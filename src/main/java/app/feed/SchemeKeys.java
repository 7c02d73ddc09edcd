package app.feed;

/** Query parameter names read from deep links. */
public final class SchemeKeys {
    /**
     * The sec uid of the link's user_id: the sec_ prefixed parameter name, as requests carry it
     * (see UserIdMapper).
     */
    public static final String LIVE_KEY = "sec_user_id";

    private SchemeKeys() {
    }
}
