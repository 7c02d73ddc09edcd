/*
 * Kinds of video event a VideoEventTracker records and flags per key.
 */
package app.feed;

public enum VideoEventType {
    VIDEO_REQUEST, VIDEO_PLAY_QUALITY, VIDEO_REQUEST_RESPONSE;

    VideoEventType() {
    }
}
