package app.feed;

/**
 * Loads one native library its own way (e.g. AlogLoader turns the feature on, else loads the
 * library). Unlike LibraryLoader, the implementer knows which library it loads.
 */
public interface LibraryLoadStrategy {
    void load();
}
