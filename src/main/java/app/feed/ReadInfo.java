package app.feed;

/** A request to read the account another app of the same maker shares: that app's package name. */
public final class ReadInfo {
    public final String packageName;

    public ReadInfo(String packageName) {
        this.packageName = packageName;
    }
}
