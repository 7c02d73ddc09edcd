/*
 * Maps each InAppPushType ordinal to a stable case number for switch statements. The twelve listed
 * types get 1 through 12 in order, and every other constant keeps 0. The array is sized from
 * InAppPushType.values() and filled once when the class loads, so reordering the enum does not
 * change the case numbers.
 */
package app.feed;

public final class PushTypeSwitchMap {
    public static final int[] $SwitchMap$app$feed$InAppPushType = new int[InAppPushType.values().length];

    static {
        $SwitchMap$app$feed$InAppPushType[InAppPushType.LIKE_VIDEO.ordinal()] = 1;
        $SwitchMap$app$feed$InAppPushType[InAppPushType.COMMENT.ordinal()] = 2;
        $SwitchMap$app$feed$InAppPushType[InAppPushType.COMMENT_REPLY.ordinal()] = 3;
        $SwitchMap$app$feed$InAppPushType[InAppPushType.MENTION_IN_COMMENT.ordinal()] = 4;
        $SwitchMap$app$feed$InAppPushType[InAppPushType.MENTION_IN_VIDEO.ordinal()] = 5;
        $SwitchMap$app$feed$InAppPushType[InAppPushType.DUET_WITH_ME.ordinal()] = 6;
        $SwitchMap$app$feed$InAppPushType[InAppPushType.FOLLOW_USER.ordinal()] = 7;
        $SwitchMap$app$feed$InAppPushType[InAppPushType.FOLLOW_REQUEST.ordinal()] = 8;
        $SwitchMap$app$feed$InAppPushType[InAppPushType.FOLLOW_BACK.ordinal()] = 9;
        $SwitchMap$app$feed$InAppPushType[InAppPushType.FOLLOW_ACCEPT_REQUEST.ordinal()] = 10;
        $SwitchMap$app$feed$InAppPushType[InAppPushType.NEARBY_PAIR.ordinal()] = 11;
        $SwitchMap$app$feed$InAppPushType[InAppPushType.NEARBY_FOLLOW.ordinal()] = 12;
    }
}
