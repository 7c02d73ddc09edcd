/*
 * Two build flavours, DEBUG and RELEASE, as an enumerated choice.
 */
package app.feed;

public enum BuildMode {
    DEBUG,
    RELEASE
}
