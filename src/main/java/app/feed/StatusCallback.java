package app.feed;

/**
 * A profile page ability that the page's components look up to refresh what they show.
 */
public interface StatusCallback extends BaseApi {
    /** Reloads what the component shows, as when the profile header it belongs to is ready again. */
    void refresh();
}
