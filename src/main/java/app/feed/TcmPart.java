package app.feed;

/**
 * The parts of the publish page that can be added by name; Tcm is the branded-content part.
 */
public enum TcmPart {
    Tcm
}
