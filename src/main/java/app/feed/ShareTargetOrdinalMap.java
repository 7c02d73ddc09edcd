/*
 * Filled at class load, so each array matches the enum's current size and ordinals; adding or
 * reordering constants needs no change here.
 */
package app.feed;

/**
 * Ordinal-to-case tables for switching on SharePlatform. Unlisted keys stay 0 and fall to the
 * default branch. WhatsApp appears in both tables, as case 3 and case 10.
 */
public final class ShareTargetOrdinalMap {
    /**
     * Sized from values(), so e.g. Email looked up here yields 0 while the second table yields 2.
     */
    public static final int[] $SwitchMap$app$feed$PlatformKey = new int[SharePlatform.values().length];
    public static final int[] $SwitchMap$app$feed$PlatformKey$;

    static {
        $SwitchMap$app$feed$PlatformKey[SharePlatform.Copy.ordinal()] = 1;
        $SwitchMap$app$feed$PlatformKey[SharePlatform.Message.ordinal()] = 2;
        $SwitchMap$app$feed$PlatformKey[SharePlatform.WhatsApp.ordinal()] = 3;
        $SwitchMap$app$feed$PlatformKey$ = new int[SharePlatform.values().length];
        // E.g. a switch on SharePlatform.Instagram through this table reaches case 3.
        $SwitchMap$app$feed$PlatformKey$[SharePlatform.Facebook.ordinal()] = 1;
        $SwitchMap$app$feed$PlatformKey$[SharePlatform.Email.ordinal()] = 2;
        $SwitchMap$app$feed$PlatformKey$[SharePlatform.Instagram.ordinal()] = 3;
        $SwitchMap$app$feed$PlatformKey$[SharePlatform.InstagramStory.ordinal()] = 4;
        $SwitchMap$app$feed$PlatformKey$[SharePlatform.KakaoTalk.ordinal()] = 5;
        $SwitchMap$app$feed$PlatformKey$[SharePlatform.Snapchat.ordinal()] = 6;
        $SwitchMap$app$feed$PlatformKey$[SharePlatform.WhatsappStatus.ordinal()] = 7;
        $SwitchMap$app$feed$PlatformKey$[SharePlatform.Zalo.ordinal()] = 8;
        $SwitchMap$app$feed$PlatformKey$[SharePlatform.More.ordinal()] = 9;
        $SwitchMap$app$feed$PlatformKey$[SharePlatform.WhatsApp.ordinal()] = 10;
    }
}
