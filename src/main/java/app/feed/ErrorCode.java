/*
 * Pairs each uid-check outcome with a numeric code and a message string. LoginUtils.logUidIssue
 * logs both values, so the message text is what gets reported, not the constant name.
 */
package app.feed;

public enum ErrorCode {
    NO_ERROR(0, "no_error"),
    ERROR_API_BACK(-1, "error_api_back"),
    ERROR_ACCOUNT_SAVE(-2, "error_account_save"),
    ERROR_ACCOUNT_EMPTY(-3, "error_account_empty"),
    ERROR_XREQUEST_HOOK(-4, "error_xrequest_hook"),
    ERROR_XREQUEST_EMPTY(-5, "error_xrequest_empty"),
    ERROR_ALL_NOT_EQUALS(-6, "error_all_not_equal");

    public int code;
    public String message;

    private ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
