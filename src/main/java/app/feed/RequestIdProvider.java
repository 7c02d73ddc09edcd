package app.feed;

/** A service that knows the request id a feed item came with, while it is enabled. */
public interface RequestIdProvider extends BaseApi {
    boolean isEnabled();

    String getRequestId(String aid);
}
