/*
 * Shared lists of content-type strings and traffic labels, grouped by category.
 */
package app.feed;

import java.util.ArrayList;

public final class TrafficMimeTypes {
    /**
     * Each list is a mutable ArrayList held in a static field, so a change made through one is
     * seen by every user of this class. Types with a charset suffix appear as their own entries
     * beside the bare type.
     */
    public static final ArrayList<String> audioMimeTypes = MutableListUtils.of(new String[]{"audio/mp4", "audio/mp4; charset=utf-8", "audio/mpeg"});
    public static final ArrayList<String> imageMimeTypes = MutableListUtils.of(new String[]{"image/webp", "image/jpeg", "image/png", "image/gif"});
    public static final ArrayList<String> jsonMimeTypes = MutableListUtils.of(new String[]{"application/json", "application/json; charset=utf-8", "application/x-protobuf", "application/octet-stream"});
    /**
     * The live, upload and download lists hold labels rather than MIME types.
     */
    public static final ArrayList<String> liveTypes = MutableListUtils.of(new String[]{"live-play"});
    public static final ArrayList<String> uploadVideoTypes = MutableListUtils.of(new String[]{"upload-video"});
    public static final ArrayList<String> videoDownloadTypes = MutableListUtils.of(new String[]{"video-download"});
    public static final ArrayList<String> videoPlayTypes = MutableListUtils.of(new String[]{"video/mp4", "video/mp4; charset=utf-8", "video-play", "video-cache"});
    public static final ArrayList<String> zipMimeTypes = MutableListUtils.of(new String[]{"application/zip"});
}
