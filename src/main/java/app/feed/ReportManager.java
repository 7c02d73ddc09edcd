package app.feed;

/**
 * Hands the scheduler's boost requests to the controller of their business request: a valid
 * request is executed, an expired one has its boost released.
 */
public final class ReportManager {
    public static final ReportManager INSTANCE = new ReportManager();

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    /** Valid when it carries a controller that supports its capability. */
    public boolean isValid(Request2 request) {
        return request != null && request.extra != null && request.extra.controller != null
                && request.extra.controller.isSupported(request.type);
    }

    public Object run(Request2 request) {
        return request.extra.controller.execute(request.extra);
    }

    public Object runExpired(Request2 request) {
        return request.extra.controller.release(request.extra);
    }

    /** A timed-out request gives its boost back, when it holds one. */
    public void onRequestExpired(Request2 request) {
        if (isValid(request)) {
            request.extra.controller.release(request.extra);
        }
    }
}
