/*
 * Holds three lookup tables from SharePlatform ordinal to case number; a platform not set in a
 * table reads 0 there.
 */
package app.feed;

public final class SharePlatformSwitchMap {
    /**
     * First table: More is 1 and Message is 2.
     */
    public static final int[] $SwitchMap$app$feed$SharePlatform = new int[SharePlatform.values().length];
    public static final int[] $SwitchMap$app$feed$SharePlatform$;
    public static final int[] $SwitchMap$app$feed$SharePlatform$$;

    static {
        $SwitchMap$app$feed$SharePlatform[SharePlatform.More.ordinal()] = 1;
        $SwitchMap$app$feed$SharePlatform[SharePlatform.Message.ordinal()] = 2;
        // Second table: six platforms numbered 1 to 6 in the order set below, with Email as 6.
        $SwitchMap$app$feed$SharePlatform$ = new int[SharePlatform.values().length];
        $SwitchMap$app$feed$SharePlatform$[SharePlatform.Snapchat.ordinal()] = 1;
        $SwitchMap$app$feed$SharePlatform$[SharePlatform.Instagram.ordinal()] = 2;
        $SwitchMap$app$feed$SharePlatform$[SharePlatform.InstagramStory.ordinal()] = 3;
        $SwitchMap$app$feed$SharePlatform$[SharePlatform.WhatsappStatus.ordinal()] = 4;
        $SwitchMap$app$feed$SharePlatform$[SharePlatform.Zalo.ordinal()] = 5;
        $SwitchMap$app$feed$SharePlatform$[SharePlatform.Email.ordinal()] = 6;
        // Third table: SMS, Message, Copy, Email and More as 1 to 5, so Email and More have
        // different numbers in different tables.
        $SwitchMap$app$feed$SharePlatform$$ = new int[SharePlatform.values().length];
        $SwitchMap$app$feed$SharePlatform$$[SharePlatform.SMS.ordinal()] = 1;
        $SwitchMap$app$feed$SharePlatform$$[SharePlatform.Message.ordinal()] = 2;
        $SwitchMap$app$feed$SharePlatform$$[SharePlatform.Copy.ordinal()] = 3;
        $SwitchMap$app$feed$SharePlatform$$[SharePlatform.Email.ordinal()] = 4;
        $SwitchMap$app$feed$SharePlatform$$[SharePlatform.More.ordinal()] = 5;
    }
}
