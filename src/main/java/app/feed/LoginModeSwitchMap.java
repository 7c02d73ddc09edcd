package app.feed;

/* Switch table that maps PageType ordinals to case labels for the e-mail login flows. */
public final class LoginModeSwitchMap {
    /**
     * Indexed by PageType ordinal. Page types not set below keep 0, which matches no case label
     * and falls to the default branch.
     */
    public static final int[] $SwitchMap$app$feed$PageType = new int[PageType.values().length];

    static {
        $SwitchMap$app$feed$PageType[PageType.PHONE_SMS_SIGN_UP.ordinal()] = 1;
        $SwitchMap$app$feed$PageType[PageType.PHONE_SMS_LOGIN.ordinal()] = 2;
        $SwitchMap$app$feed$PageType[PageType.PHONE_EMAIL_SIGN_UP.ordinal()] = 3;
        $SwitchMap$app$feed$PageType[PageType.INPUT_EMAIL_LOGIN.ordinal()] = 4;
        $SwitchMap$app$feed$PageType[PageType.EMAIL_PASSWORD_LOGIN.ordinal()] = 5;
        $SwitchMap$app$feed$PageType[PageType.INPUT_EMAIL_FIND_PASSWORD.ordinal()] = 6;
    }
}
