package app.feed;

/**
 * Ordinal-to-case tables for switching on PlatformKey. Unlisted keys stay 0 and fall to the
 * default branch. WhatsApp appears in both tables, as case 3 and case 10.
 */
public final class ShareTargetOrdinalMap {
    public static final int[] $SwitchMap$app$feed$PlatformKey = new int[PlatformKey.values().length];
    public static final int[] $SwitchMap$app$feed$PlatformKey$;

    static {
        $SwitchMap$app$feed$PlatformKey[PlatformKey.Copy.ordinal()] = 1;
        $SwitchMap$app$feed$PlatformKey[PlatformKey.Message.ordinal()] = 2;
        $SwitchMap$app$feed$PlatformKey[PlatformKey.WhatsApp.ordinal()] = 3;
        // The second table is built here rather than at its declaration, so it is filled after the
        // first.
        $SwitchMap$app$feed$PlatformKey$ = new int[PlatformKey.values().length];
        $SwitchMap$app$feed$PlatformKey$[PlatformKey.Facebook.ordinal()] = 1;
        $SwitchMap$app$feed$PlatformKey$[PlatformKey.Email.ordinal()] = 2;
        $SwitchMap$app$feed$PlatformKey$[PlatformKey.Instagram.ordinal()] = 3;
        $SwitchMap$app$feed$PlatformKey$[PlatformKey.InstagramStory.ordinal()] = 4;
        $SwitchMap$app$feed$PlatformKey$[PlatformKey.KakaoTalk.ordinal()] = 5;
        $SwitchMap$app$feed$PlatformKey$[PlatformKey.Snapchat.ordinal()] = 6;
        $SwitchMap$app$feed$PlatformKey$[PlatformKey.WhatsappStatus.ordinal()] = 7;
        $SwitchMap$app$feed$PlatformKey$[PlatformKey.Zalo.ordinal()] = 8;
        $SwitchMap$app$feed$PlatformKey$[PlatformKey.More.ordinal()] = 9;
        $SwitchMap$app$feed$PlatformKey$[PlatformKey.WhatsApp.ordinal()] = 10;
    }
}
