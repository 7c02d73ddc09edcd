package app.feed;

/**
 * Ordinal lookup table used by switches over {@link MuxerType}.
 */
public final class MuxerTypeMapper {
    /**
     * Indexed by ordinal, and slots left 0 match no case. Each entry has its own try, so a missing
     * constant skips only that entry.
     */
    public static final int[] MUXER_TYPE_SWITCH_MAP = new int[MuxerType.values().length];

    static {
        try {
            MUXER_TYPE_SWITCH_MAP[MuxerType.AAC_MUXER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            MUXER_TYPE_SWITCH_MAP[MuxerType.WAV_MUXER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            MUXER_TYPE_SWITCH_MAP[MuxerType.MEDIA_MUXER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            MUXER_TYPE_SWITCH_MAP[MuxerType.FFMPEG_MUXER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
