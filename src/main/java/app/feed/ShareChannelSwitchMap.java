/*
 * Maps SharePlatform ordinals to case numbers 1 to 5 for More, Copy, Email, SMS and Message; every
 * other platform reads 0.
 */
package app.feed;

public final class ShareChannelSwitchMap {
    public static final int[] $SwitchMap$app$feed$SharePlatform = new int[SharePlatform.values().length];

    static {
        $SwitchMap$app$feed$SharePlatform[SharePlatform.More.ordinal()] = 1;
        $SwitchMap$app$feed$SharePlatform[SharePlatform.Copy.ordinal()] = 2;
        $SwitchMap$app$feed$SharePlatform[SharePlatform.Email.ordinal()] = 3;
        $SwitchMap$app$feed$SharePlatform[SharePlatform.SMS.ordinal()] = 4;
        $SwitchMap$app$feed$SharePlatform[SharePlatform.Message.ordinal()] = 5;
    }
}
