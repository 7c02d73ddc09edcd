package app.feed;

/**
 * Where the loading of a container's page stands.
 */
public enum LoadStatus {
    LOADING,
    SUCCESS,
    FAIL
}
