package app.feed;

/**
 * The outcome of fetching a resource: its data, or an error code with the failure.
 */
public final class FetchResult<T> {
    public final T data;
    public final int code;
    public final Throwable error;

    public FetchResult(T data) {
        this.data = data;
        this.code = 0;
        this.error = null;
    }

    public FetchResult(int code, Throwable error) {
        this.data = null;
        this.code = code;
        this.error = error;
    }

    public static <T> FetchResult<T> success(T data) {
        return new FetchResult<>(data);
    }

    public static <T> FetchResult<T> failure(int code, Throwable error) {
        return new FetchResult<>(code, error);
    }

    public static FetchResult<String> fromString(String text) {
        return new FetchResult<>(text);
    }

    public boolean isSuccess() {
        return this.error == null;
    }
}
