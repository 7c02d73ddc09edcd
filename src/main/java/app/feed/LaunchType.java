package app.feed;

/**
 * When a find-friends request is made: at cold start, after login, or from the find-friends page.
 */
public enum LaunchType {
    COLD_START,
    LOGIN,
    FIND_FRIENDS
}
