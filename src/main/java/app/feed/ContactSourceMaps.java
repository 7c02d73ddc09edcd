/*
 * Two lookup tables that turn a ContactSource constant into a case number by its ordinal: FACEBOOK
 * gives 1, CONTACT gives 2, and any other constant stays 0.
 */
package app.feed;

public final class ContactSourceMaps {
    public static final int[] $SwitchMap$app$feed$ContactSource = new int[ContactSource.values().length];
    public static final int[] $SwitchMap$app$feed$ContactSource$;

    static {
        $SwitchMap$app$feed$ContactSource[ContactSource.FACEBOOK.ordinal()] = 1;
        $SwitchMap$app$feed$ContactSource[ContactSource.CONTACT.ordinal()] = 2;
        // The second table is filled the same way, so both tables give the same number for every
        // constant.
        $SwitchMap$app$feed$ContactSource$ = new int[ContactSource.values().length];
        $SwitchMap$app$feed$ContactSource$[ContactSource.FACEBOOK.ordinal()] = 1;
        $SwitchMap$app$feed$ContactSource$[ContactSource.CONTACT.ordinal()] = 2;
    }
}
