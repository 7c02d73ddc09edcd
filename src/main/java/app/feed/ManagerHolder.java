package app.feed;

public final class ManagerHolder {
    /**
     * Single shared scheduler; TimeoutTask releases requests through this instance.
     */
    public static final RequestScheduler instance = new RequestScheduler((byte) 0);
    /** The same scheduler, under the name other callers use. */
    public static final RequestScheduler INSTANCE = instance;
}
