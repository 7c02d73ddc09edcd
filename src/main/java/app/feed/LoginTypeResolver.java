package app.feed;

public final class LoginTypeResolver {

    // Falls back to PHONE_SMS_LOGIN for unknown codes.
    public static AccountFlowPage fromCode(int code) {
        AccountFlowPage pageType = AccountFlowPage.MAP.get(code);
        return pageType == null ? AccountFlowPage.PHONE_SMS_LOGIN : pageType;
    }

    /**
     * The byte argument is never read; only the static lookup is used.
     */
    public LoginTypeResolver(byte b) {
    }
}
