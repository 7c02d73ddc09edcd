package app.feed;

/** A page of results loaded from the API, wrapping the loaded value. */
public class ApiResultWrapper<T> extends LoadablePage<T> {
    public final T value;

    public ApiResultWrapper(T value) {
        this.value = value;
    }
}
