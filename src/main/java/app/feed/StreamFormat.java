/*
 * Stream container or protocol kinds that a StreamSelector can report support for.
 */
package app.feed;

public enum StreamFormat {
    NONE,
    MP4,
    DASH,
    HLS,
    MP3;
}
