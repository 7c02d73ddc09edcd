package app.feed;

/* Switch table that maps AccountFlowPage ordinals to case labels for the e-mail login flows. */
public final class LoginModeSwitchMap {
    /**
     * Indexed by AccountFlowPage ordinal. Page types not set below keep 0, which matches no case label
     * and falls to the default branch.
     */
    public static final int[] $SwitchMap$app$feed$PageType = new int[AccountFlowPage.values().length];

    static {
        $SwitchMap$app$feed$PageType[AccountFlowPage.PHONE_SMS_SIGN_UP.ordinal()] = 1;
        $SwitchMap$app$feed$PageType[AccountFlowPage.PHONE_SMS_LOGIN.ordinal()] = 2;
        $SwitchMap$app$feed$PageType[AccountFlowPage.PHONE_EMAIL_SIGN_UP.ordinal()] = 3;
        $SwitchMap$app$feed$PageType[AccountFlowPage.INPUT_EMAIL_LOGIN.ordinal()] = 4;
        $SwitchMap$app$feed$PageType[AccountFlowPage.EMAIL_PASSWORD_LOGIN.ordinal()] = 5;
        $SwitchMap$app$feed$PageType[AccountFlowPage.INPUT_EMAIL_FIND_PASSWORD.ordinal()] = 6;
    }
}
