/*
 * Renders a track's gear, bitrate, ByteVC1 flag and quality as one string.
 */
package app.feed;

public final class TrackInfoFormatter {

    public static final String formatTrackInfo(VideoQualityInfo track) {
        // The track must be non-null, and the four fields are joined by " -> " in a fixed order.
        return track.getGearName() + " -> " + track.getBitRate() + " -> " + track.isBytevc1() + " -> " + track.getQualityType();
    }
}
