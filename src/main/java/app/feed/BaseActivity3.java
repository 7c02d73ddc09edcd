package app.feed;

/**
 * Marks the home activity (the one with the feed tabs), so that code can tell whether the user
 * is on the home page.
 */
public interface BaseActivity3 {
}
