package app.feed;

/**
 * The quality level of a video stream, from the player's index of it; Undefine for an index
 * that names no level.
 */
public enum VideoStreamInfo {
    Undefine(-1),
    Standard(0),
    High(1),
    SuperHigh(2),
    ExtremelyHigh(3),
    FourK(4);

    public final int index;

    VideoStreamInfo(int index) {
        this.index = index;
    }

    public static VideoStreamInfo of(int index) {
        for (VideoStreamInfo info : values()) {
            if (info.index == index) {
                return info;
            }
        }
        return Undefine;
    }
}
