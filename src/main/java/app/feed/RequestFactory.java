package app.feed;

public final class RequestFactory {
    public static final JsHeaderProvider createRequestFactory() {
        return new RequestFactoryImpl();
    }
}
