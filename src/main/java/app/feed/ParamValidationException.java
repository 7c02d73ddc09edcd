package app.feed;

/**
 * A bridge call's parameters do not match its declared model.
 */
public class ParamValidationException extends Exception {
    public ParamValidationException() {
    }

    public ParamValidationException(String message) {
        super(message);
    }
}
