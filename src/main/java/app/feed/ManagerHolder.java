package app.feed;

public final class ManagerHolder {
    /**
     * Single shared scheduler; TimeoutTask releases requests through this instance.
     */
    public static final RequestScheduler instance = new RequestScheduler((byte) 0);
}
