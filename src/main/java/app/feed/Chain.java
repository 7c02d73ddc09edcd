package app.feed;

/** The answer channel of a bridge call made from a Lynx page. */
public interface Chain {
    /** The call ended with code and message; event carries the result data, if any. */
    void onResult(int code, String message, JsEvent event);

    void onSuccess(JsEvent event, String message);

    /** A failed call; reported as its result. */
    default void onFailure(int code, String message, JsEvent event) {
        onResult(code, message, event);
    }
}
