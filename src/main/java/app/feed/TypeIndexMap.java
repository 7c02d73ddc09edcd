package app.feed;

/**
 * Switch-case maps keyed by SelectedMediaContentType minus one: VIDEO is 1, MIX is 2 and IMAGE is 3. The second
 * array marks only IMAGE.
 */
public final class TypeIndexMap {
    // SelectedMediaContentType constants are 1-based ints
    public static final int[] mediaTypeIndex = new int[SelectedMediaContentType.values().length];
    public static final int[] imageTypeIndex;

    static {
        mediaTypeIndex[SelectedMediaContentType.VIDEO - 1] = 1;
        mediaTypeIndex[SelectedMediaContentType.MIX - 1] = 2;
        mediaTypeIndex[SelectedMediaContentType.IMAGE - 1] = 3;
        imageTypeIndex = new int[SelectedMediaContentType.values().length];
        imageTypeIndex[SelectedMediaContentType.IMAGE - 1] = 1;
    }

}
