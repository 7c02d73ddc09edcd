package app.feed;

/* Switch tables that map AccountFlowPage and CacheKey ordinals to case labels for the phone flows. */
public final class VerifyModeSwitchMap {
    /**
     * There are three separate tables, each indexed by ordinal. Any constant left unset maps to 0
     * and reaches the default branch.
     */
    public static final int[] $SwitchMap$app$feed$PageType = new int[AccountFlowPage.values().length];
    public static final int[] $SwitchMap$app$feed$CacheKey;
    public static final int[] $SwitchMap$app$feed$PageType$;

    static {
        $SwitchMap$app$feed$PageType[AccountFlowPage.INPUT_PHONE_BIND.ordinal()] = 1;
        $SwitchMap$app$feed$PageType[AccountFlowPage.PHONE_SMS_VERIFY.ordinal()] = 2;
        $SwitchMap$app$feed$PageType[AccountFlowPage.INPUT_PHONE_MODIFY.ordinal()] = 3;
        // This table is sized from CacheKey.values() rather than AccountFlowPage, since it is indexed by
        // CacheKey ordinals.
        $SwitchMap$app$feed$CacheKey = new int[CacheKey.values().length];
        $SwitchMap$app$feed$CacheKey[CacheKey.SIGN_UP.ordinal()] = 1;
        $SwitchMap$app$feed$CacheKey[CacheKey.LOGIN.ordinal()] = 2;
        $SwitchMap$app$feed$CacheKey[CacheKey.BIND_PHONE.ordinal()] = 3;
        $SwitchMap$app$feed$CacheKey[CacheKey.MODIFY_PHONE.ordinal()] = 4;
        // AccountFlowPage gets a second table with its own numbering: INPUT_PHONE_BIND is 1 in the first
        // table but 6 here, so labels must not be mixed between them.
        $SwitchMap$app$feed$PageType$ = new int[AccountFlowPage.values().length];
        $SwitchMap$app$feed$PageType$[AccountFlowPage.PHONE_SMS_SIGN_UP.ordinal()] = 1;
        $SwitchMap$app$feed$PageType$[AccountFlowPage.PHONE_SMS_LOGIN.ordinal()] = 2;
        $SwitchMap$app$feed$PageType$[AccountFlowPage.PHONE_PASSWORD_LOGIN.ordinal()] = 3;
        $SwitchMap$app$feed$PageType$[AccountFlowPage.PHONE_SMS_FIND_PASSWORD.ordinal()] = 4;
        $SwitchMap$app$feed$PageType$[AccountFlowPage.INPUT_PHONE_FIND_PASSWORD.ordinal()] = 5;
        $SwitchMap$app$feed$PageType$[AccountFlowPage.INPUT_PHONE_BIND.ordinal()] = 6;
        $SwitchMap$app$feed$PageType$[AccountFlowPage.PHONE_SMS_VERIFY.ordinal()] = 7;
        $SwitchMap$app$feed$PageType$[AccountFlowPage.INPUT_PHONE_MODIFY.ordinal()] = 8;
        $SwitchMap$app$feed$PageType$[AccountFlowPage.PHONE_SMS_CHANGE_PASSWORD.ordinal()] = 9;
        $SwitchMap$app$feed$PageType$[AccountFlowPage.VERIFY_PHONE.ordinal()] = 10;
        $SwitchMap$app$feed$PageType$[AccountFlowPage.VERIFY_EMAIL_BEFORE_CHANGE.ordinal()] = 11;
        $SwitchMap$app$feed$PageType$[AccountFlowPage.VERIFY_PHONE_FOR_TICKET.ordinal()] = 12;
        $SwitchMap$app$feed$PageType$[AccountFlowPage.TWO_STEP_SMS.ordinal()] = 13;
    }
}
