package app.feed;

/**
 * What reading the login status of another installed app gave: the app's package, whether it
 * worked, the error message and the way the status was read, and the logged-in user's id.
 */
public final class ResultEvent {
    public final String packageName;
    public final boolean success;
    public final String errorMsg;
    public final int readType;
    public String userId;

    public ResultEvent(String packageName, boolean success, String errorMsg, int readType) {
        this.packageName = packageName;
        this.success = success;
        this.errorMsg = errorMsg;
        this.readType = readType;
    }
}
