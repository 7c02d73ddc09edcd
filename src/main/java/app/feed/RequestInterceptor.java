package app.feed;

public interface RequestInterceptor {
    boolean shouldHandle(HttpRequest request);

    void onResult(HttpRequest request);
}
