package app.feed;

public final class ShareTypeSwitchMap8 {

    public static final int[] $SwitchMap$app$feed$ShareType;

    static {
        // Sized to all ShareType constants. Unlisted ones stay 0 and match no case.
        int[] mapping = new int[ShareType.values().length];
        mapping[ShareType.Shared.ordinal()] = 1;
        mapping[ShareType.Privacy.ordinal()] = 2;
        mapping[ShareType.Page.ordinal()] = 3;
        $SwitchMap$app$feed$ShareType = mapping;
    }
}
