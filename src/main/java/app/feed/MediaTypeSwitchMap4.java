package app.feed;

/**
 * Switch-case map keyed by MediaType2 minus one: VIDEO maps to 1, IMAGE to 2, and every other slot
 * stays 0.
 */
public final class MediaTypeSwitchMap4 {
    // MediaType2 constants are 1-based ints
    public static final int[] mediaTypeIndex = new int[MediaType2.values().length];

    static {
        mediaTypeIndex[MediaType2.VIDEO - 1] = 1;
        mediaTypeIndex[MediaType2.IMAGE - 1] = 2;
    }

}
