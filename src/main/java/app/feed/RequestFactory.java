package app.feed;

public final class RequestFactory {
    /** Stage timings of the client's init, as the network init report reads them (InitStatusTask). */
    public final StageStats startStats = new StageStats();
    public final StageStats endStats = new StageStats();

    public static final JsHeaderProvider createRequestFactory() {
        return new RequestFactoryImpl();
    }
}
