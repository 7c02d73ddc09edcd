/*
 * Integer codes for clip kinds, 1 through 7, with short aliases (AUDIO, IMAGE and so on) bound to
 * the same values; Unknown and Audio_Video have no alias.
 */
package app.feed;

public final class ClipType {

    public static final int TEClipType_Audio = 5;
    public static final int TEClipType_Audio_Video = 6;
    public static final int TEClipType_Image = 2;
    public static final int TEClipType_ImageVideo = 4;
    public static final int TEClipType_RAW_RGBA = 7;
    public static final int TEClipType_Unknown = 1;
    public static final int TEClipType_Video = 3;
    public static final int AUDIO = TEClipType_Audio;
    public static final int IMAGE = TEClipType_Image;
    public static final int VIDEO = TEClipType_Video;
    public static final int IMAGE_VIDEO = TEClipType_ImageVideo;
    public static final int RAW_RGBA = TEClipType_RAW_RGBA;
    /**
     * Codes run 1 to 7. Audio_Video is 6 here but case 1 in TransformOpClipTypeSwitchMaps.
     */
    public static final int[] VALUES = {1, 2, 3, 4, 5, 6, 7};

    public static int[] values() {
        // Returns a clone so a caller editing the result does not change the shared VALUES array.
        return VALUES.clone();
    }

    protected ClipType() {
    }
}
