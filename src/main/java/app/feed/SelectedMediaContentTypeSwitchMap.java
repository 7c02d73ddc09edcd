package app.feed;

/**
 * Switch-case map keyed by SelectedMediaContentType minus one: VIDEO maps to 1, IMAGE to 2, and every other slot
 * stays 0.
 */
public final class SelectedMediaContentTypeSwitchMap {
    // SelectedMediaContentType constants are 1-based ints
    public static final int[] mediaTypeIndex = new int[SelectedMediaContentType.values().length];

    static {
        mediaTypeIndex[SelectedMediaContentType.VIDEO - 1] = 1;
        mediaTypeIndex[SelectedMediaContentType.IMAGE - 1] = 2;
    }

}
