package app.feed;

/**
 * Why a hybrid page failed to load: the container's own code and message, and the code and
 * message the web view or server reported, when there were any.
 */
public final class HybridLoadErrorInfo {
    public int errorCode;
    public String errorMessage;
    public Integer errorCodeOriginal;
    public String errorMessageOriginal;

    /** The reason shown for the failure: the container's message. */
    public String getErrorReason() {
        return errorMessage;
    }
}
