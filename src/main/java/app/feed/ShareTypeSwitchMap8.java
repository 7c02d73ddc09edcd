/*
 * Maps each PageType ordinal to a 1-based case number for switch statements; constants not listed
 * keep 0.
 */
package app.feed;

public final class ShareTypeSwitchMap8 {

    public static final int[] $SwitchMap$app$feed$ShareType;

    static {
        int[] mapping = new int[PageType.values().length];
        mapping[PageType.Shared.ordinal()] = 1;
        mapping[PageType.Privacy.ordinal()] = 2;
        mapping[PageType.Page.ordinal()] = 3;
        $SwitchMap$app$feed$ShareType = mapping;
    }
}
