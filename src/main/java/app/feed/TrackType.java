/*
 * Integer codes for track kinds, 1 through 4; values returns a clone of VALUES so callers cannot
 * alter it.
 */
package app.feed;

public final class TrackType {

    public static final int TETrackType_Audio = 3;
    public static final int TETrackType_Unknown = 1;
    public static final int TETrackType_Video = 2;
    public static final int TETrackType_Video_Audio = 4;
    public static final int[] VALUES = {1, 2, 3, 4};

    public static int[] values() {
        return VALUES.clone();
    }

    protected TrackType() {
    }
}
