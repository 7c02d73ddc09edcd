package app.feed;

/**
 * Configuration to connect to a service
 */
public final class ServiceInfo {

    public final String action;

    public final String packageName;

    public final int flags;

    public final boolean useContentProvider;

    /**
     * Same fields as GmsServiceBindKey, but nulls are not rejected here.
     */
    public ServiceInfo(String action, String packageName, int flags, boolean useContentProvider) {
        this.action = action;
        this.packageName = packageName;
        this.flags = flags;
        this.useContentProvider = useContentProvider;
    }

}
