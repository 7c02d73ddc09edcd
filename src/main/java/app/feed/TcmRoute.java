package app.feed;

/**
 * Action names of the publish page's branded-content entry.
 */
public enum TcmRoute {
    Tcm
}
