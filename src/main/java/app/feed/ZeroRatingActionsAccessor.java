package app.feed;

import Y.ACallableS5S0100000_2;

/** Starts the zero-rating requests in the background. */
public final class ZeroRatingActionsAccessor {
    public static final ZeroRatingActionsAccessor instance = new ZeroRatingActionsAccessor();

    public static ZeroRatingActionsAccessor getInstance() {
        return instance;
    }

    /** Asks the server for the msisdn, sending the MD5 of the one held (see ACallableS5S0100000_2). */
    public TaskExecutor<Object> fetchOctopusMsisdn(CancellationToken token, String msisdn) {
        return TaskExecutor.call(new ACallableS5S0100000_2(new ZeroArgTask(null, msisdn, -1), 3),
                TaskExecutor.BACKGROUND_EXECUTOR, token);
    }
}
