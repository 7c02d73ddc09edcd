package app.feed;

/**
 * Switch-case maps keyed by MediaType2 minus one: VIDEO is 1, MIX is 2 and IMAGE is 3. The second
 * array marks only IMAGE.
 */
public final class TypeIndexMap {
    // MediaType2 constants are 1-based ints
    public static final int[] mediaTypeIndex = new int[MediaType2.values().length];
    public static final int[] imageTypeIndex;

    static {
        mediaTypeIndex[MediaType2.VIDEO - 1] = 1;
        mediaTypeIndex[MediaType2.MIX - 1] = 2;
        mediaTypeIndex[MediaType2.IMAGE - 1] = 3;
        imageTypeIndex = new int[MediaType2.values().length];
        imageTypeIndex[MediaType2.IMAGE - 1] = 1;
    }

}
