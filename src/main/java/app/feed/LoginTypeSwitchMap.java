/*
 * Holds four lookup tables, each indexed by an AccountFlowPage ordinal, that turn one of six pages
 * into a case number from 1 to 6 for switch statements. Each table numbers the same six pages
 * differently, so a switch must read the table built for it. The static block fills all four once,
 * at class load. The first table is sized in its declaration, and the other three are allocated in
 * the block just before they are filled.
 */
package app.feed;

// Ordinal lookup tables for switches over AccountFlowPage.
public final class LoginTypeSwitchMap {
    /**
     * Sized by AccountFlowPage.values().length, so every constant has a slot; constants not assigned
     * below keep 0, which matches no case.
     */
    public static final int[] $SwitchMap$app$feed$PageType = new int[AccountFlowPage.values().length];
    /**
     * Left blank here and assigned exactly once in the static block, as final fields require.
     */
    public static final int[] $SwitchMap$app$feed$PageType$;
    public static final int[] $SwitchMap$app$feed$PageType$$;
    public static final int[] $SwitchMap$app$feed$PageType$$$;

    static {
        // First table order: phone sign-up 1, email sign-up 2, phone find-password 3, email
        // find-password 4, phone login 5, phone verify 6.
        $SwitchMap$app$feed$PageType[AccountFlowPage.PHONE_SMS_SIGN_UP.ordinal()] = 1;
        $SwitchMap$app$feed$PageType[AccountFlowPage.EMAIL_SMS_SIGN_UP.ordinal()] = 2;
        $SwitchMap$app$feed$PageType[AccountFlowPage.PHONE_SMS_FIND_PASSWORD.ordinal()] = 3;
        $SwitchMap$app$feed$PageType[AccountFlowPage.EMAIL_SMS_FIND_PASSWORD.ordinal()] = 4;
        $SwitchMap$app$feed$PageType[AccountFlowPage.PHONE_SMS_LOGIN.ordinal()] = 5;
        $SwitchMap$app$feed$PageType[AccountFlowPage.PHONE_SMS_VERIFY.ordinal()] = 6;
        // The second table puts phone login first; for example, PHONE_SMS_LOGIN maps to 1 here but
        // to 5 in the first table.
        $SwitchMap$app$feed$PageType$ = new int[AccountFlowPage.values().length];
        $SwitchMap$app$feed$PageType$[AccountFlowPage.PHONE_SMS_LOGIN.ordinal()] = 1;
        $SwitchMap$app$feed$PageType$[AccountFlowPage.PHONE_SMS_SIGN_UP.ordinal()] = 2;
        $SwitchMap$app$feed$PageType$[AccountFlowPage.PHONE_SMS_FIND_PASSWORD.ordinal()] = 3;
        $SwitchMap$app$feed$PageType$[AccountFlowPage.EMAIL_SMS_SIGN_UP.ordinal()] = 4;
        $SwitchMap$app$feed$PageType$[AccountFlowPage.EMAIL_SMS_FIND_PASSWORD.ordinal()] = 5;
        $SwitchMap$app$feed$PageType$[AccountFlowPage.PHONE_SMS_VERIFY.ordinal()] = 6;
        // The third table starts with phone sign-up, then phone login at 2, then email sign-up at
        // 3.
        $SwitchMap$app$feed$PageType$$ = new int[AccountFlowPage.values().length];
        $SwitchMap$app$feed$PageType$$[AccountFlowPage.PHONE_SMS_SIGN_UP.ordinal()] = 1;
        $SwitchMap$app$feed$PageType$$[AccountFlowPage.PHONE_SMS_LOGIN.ordinal()] = 2;
        $SwitchMap$app$feed$PageType$$[AccountFlowPage.EMAIL_SMS_SIGN_UP.ordinal()] = 3;
        $SwitchMap$app$feed$PageType$$[AccountFlowPage.PHONE_SMS_FIND_PASSWORD.ordinal()] = 4;
        $SwitchMap$app$feed$PageType$$[AccountFlowPage.EMAIL_SMS_FIND_PASSWORD.ordinal()] = 5;
        $SwitchMap$app$feed$PageType$$[AccountFlowPage.PHONE_SMS_VERIFY.ordinal()] = 6;
        // The fourth table repeats the third table's numbering exactly; PHONE_SMS_VERIFY is 6 in
        // all four tables.
        $SwitchMap$app$feed$PageType$$$ = new int[AccountFlowPage.values().length];
        $SwitchMap$app$feed$PageType$$$[AccountFlowPage.PHONE_SMS_SIGN_UP.ordinal()] = 1;
        $SwitchMap$app$feed$PageType$$$[AccountFlowPage.PHONE_SMS_LOGIN.ordinal()] = 2;
        $SwitchMap$app$feed$PageType$$$[AccountFlowPage.EMAIL_SMS_SIGN_UP.ordinal()] = 3;
        $SwitchMap$app$feed$PageType$$$[AccountFlowPage.PHONE_SMS_FIND_PASSWORD.ordinal()] = 4;
        $SwitchMap$app$feed$PageType$$$[AccountFlowPage.EMAIL_SMS_FIND_PASSWORD.ordinal()] = 5;
        $SwitchMap$app$feed$PageType$$$[AccountFlowPage.PHONE_SMS_VERIFY.ordinal()] = 6;
    }
}
