/*
 * Holds three identical lookup arrays indexed by SourceType.ordinal(), which map CONTACT to 1,
 * FACEBOOK to 2 and every other constant to 0. The indices are computed when the class loads, so
 * they follow the enum's current constant order.
 */
package app.feed;

public final class FriendSourceSwitchMap {

    public static final int[] $SwitchMap$app$feed$SourceType = new int[SourceType.values().length];
    public static final int[] $SwitchMap$app$feed$SourceType$;
    public static final int[] $SwitchMap$app$feed$SourceType$$;

    static {
        $SwitchMap$app$feed$SourceType[SourceType.CONTACT.ordinal()] = 1;
        $SwitchMap$app$feed$SourceType[SourceType.FACEBOOK.ordinal()] = 2;
        $SwitchMap$app$feed$SourceType$ = new int[SourceType.values().length];
        $SwitchMap$app$feed$SourceType$[SourceType.CONTACT.ordinal()] = 1;
        $SwitchMap$app$feed$SourceType$[SourceType.FACEBOOK.ordinal()] = 2;
        $SwitchMap$app$feed$SourceType$$ = new int[SourceType.values().length];
        $SwitchMap$app$feed$SourceType$$[SourceType.CONTACT.ordinal()] = 1;
        $SwitchMap$app$feed$SourceType$$[SourceType.FACEBOOK.ordinal()] = 2;
    }

}
