/*
 * Switch lookup table mapping the Shared, Privacy and Page ordinals to 1, 2 and 3; all other slots
 * read 0.
 */
package app.feed;

public final class ShareTypeSwitchMapE {
    public static final int[] shareTypeMap = new int[PageType.values().length];

    static {
        shareTypeMap[PageType.Shared.ordinal()] = 1;
        shareTypeMap[PageType.Privacy.ordinal()] = 2;
        shareTypeMap[PageType.Page.ordinal()] = 3;
    }
}
