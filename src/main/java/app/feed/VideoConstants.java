/*
 * Shared VideoOptions built once, when the class loads, through its byte-argument constructor.
 */
package app.feed;

public final class VideoConstants {
    public final static VideoOptions DEFAULT_OPTIONS = new VideoOptions((byte) 0);
}
