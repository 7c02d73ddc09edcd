package app.feed;

/**
 * Told about an image fetch as it goes: each new result (intermediate or final), a failure, or a
 * cancellation.
 */
public interface DataSubscriber<T> {
    void onNewResult(ImageDataSource<T> dataSource);

    void onFailure(ImageDataSource<T> dataSource);

    void onCancellation(ImageDataSource<T> dataSource);
}
