package app.feed;

/**
 * States of the SDK start-up manager: started, then finished once set up.
 */
public final class ZeroRatingSdkState {
    public static final int STARTED = 0;
    public static final int FINISHED = 1;
}
