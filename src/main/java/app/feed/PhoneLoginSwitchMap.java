package app.feed;

// Ordinal lookup tables for switches over AccountFlowPage.
public final class PhoneLoginSwitchMap {
    /**
     * Unlisted AccountFlowPage ordinals keep 0 and match no case; the first and last tables share the
     * same numbering.
     */
    public static final int[] $SwitchMap$app$feed$PageType = new int[AccountFlowPage.values().length];
    public static final int[] $SwitchMap$app$feed$PageType$;
    public static final int[] $SwitchMap$app$feed$PageType$$;

    static {
        $SwitchMap$app$feed$PageType[AccountFlowPage.INPUT_PHONE_FIND_PASSWORD.ordinal()] = 1;
        $SwitchMap$app$feed$PageType[AccountFlowPage.INPUT_PHONE_BIND.ordinal()] = 2;
        $SwitchMap$app$feed$PageType[AccountFlowPage.INPUT_PHONE_MODIFY.ordinal()] = 3;
        // This table maps only INPUT_PHONE_FIND_PASSWORD; every other type matches no case.
        $SwitchMap$app$feed$PageType$ = new int[AccountFlowPage.values().length];
        $SwitchMap$app$feed$PageType$[AccountFlowPage.INPUT_PHONE_FIND_PASSWORD.ordinal()] = 1;
        $SwitchMap$app$feed$PageType$$ = new int[AccountFlowPage.values().length];
        $SwitchMap$app$feed$PageType$$[AccountFlowPage.INPUT_PHONE_FIND_PASSWORD.ordinal()] = 1;
        $SwitchMap$app$feed$PageType$$[AccountFlowPage.INPUT_PHONE_BIND.ordinal()] = 2;
        $SwitchMap$app$feed$PageType$$[AccountFlowPage.INPUT_PHONE_MODIFY.ordinal()] = 3;
    }
}
