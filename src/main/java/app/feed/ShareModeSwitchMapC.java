package app.feed;

public final class ShareModeSwitchMapC {
    public static final int[] $SwitchMap$app$feed$ShareMode = new int[ShareMode.values().length];

    static {
        $SwitchMap$app$feed$ShareMode[ShareMode.Shared.ordinal()] = 1;
        $SwitchMap$app$feed$ShareMode[ShareMode.Privacy.ordinal()] = 2;
        $SwitchMap$app$feed$ShareMode[ShareMode.Page.ordinal()] = 3;
    }
}
