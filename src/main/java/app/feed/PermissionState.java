package app.feed;

/**
 * A permission's status as the bridge reports it.
 */
public enum PermissionState {
    Granted("granted"),
    Denied("denied"),
    Unavailable("unavailable");

    public final String value;

    PermissionState(String value) {
        this.value = value;
    }
}
