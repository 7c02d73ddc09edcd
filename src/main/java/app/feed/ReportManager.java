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
    public boolean isValid(VboostCapabilityRequest request) {
        return request != null && request.extra != null && request.extra.controller != null
                && request.extra.controller.isSupported(request.type);
    }

    public Object run(VboostCapabilityRequest request) {
        return request.extra.controller.execute(request.extra);
    }

    public Object runExpired(VboostCapabilityRequest request) {
        return request.extra.controller.release(request.extra);
    }

    /** A timed-out request gives its boost back, when it holds one. */
    public void onRequestExpired(VboostCapabilityRequest request) {
        if (isValid(request)) {
            request.extra.controller.release(request.extra);
        }
    }
}
