/*
 * Maps ShareEntryType ordinals to switch case numbers 1 to 3; any other constant stays 0, which
 * matches no case.
 */
package app.feed;

// ordinal lookup table for switches over ShareEntryType
public final class ShareTypeMapping {
    public static final int[] $SwitchMap$app$feed$ShareEntryType = new int[ShareEntryType.values().length];

    static {
        $SwitchMap$app$feed$ShareEntryType[ShareEntryType.Shared.ordinal()] = 1;
        $SwitchMap$app$feed$ShareEntryType[ShareEntryType.Privacy.ordinal()] = 2;
        $SwitchMap$app$feed$ShareEntryType[ShareEntryType.Page.ordinal()] = 3;
    }
}
