package app.feed;

/** Who may look up a dependency-graph node or definition; every node the app declares is public. */
public enum VisibilityFlags {
    PUBLIC
}
