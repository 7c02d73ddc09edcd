package app.feed;

public final class ServiceHolder {
    /**
     * A single shared instance, created when this class is first loaded.
     */
    public static final DefaultServiceImpl instance = new DefaultServiceImpl((byte) 0);

    /** The same instance, under the name the startup launcher uses. */
    public static final DefaultServiceImpl INSTANCE = instance;

    /** The same instance, under the name the first-frame launch trace uses. */
    public static final DefaultServiceImpl tracer = instance;
}
