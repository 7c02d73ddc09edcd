package app.feed;

/**
 * A bridge call's parameters do not fit the method: a required one is missing or one has the
 * wrong type.
 */
public class BridgeParamException extends RuntimeException {
    public BridgeParamException() {
    }
}
