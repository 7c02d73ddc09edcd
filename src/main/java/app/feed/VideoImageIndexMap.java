package app.feed;

/**
 * Ordinal-keyed case map: VIDEO is 1 and IMAGE is 2. Unlisted slots stay 0.
 */
public final class VideoImageIndexMap {

    public static final int[] mediaTypeIndex = new int[MediaType3.values().length];

    static {
        mediaTypeIndex[MediaType3.VIDEO.ordinal()] = 1;
        mediaTypeIndex[MediaType3.IMAGE.ordinal()] = 2;
    }

}
