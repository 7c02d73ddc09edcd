package app.feed;

/**
 * Delivers a single boolean result.
 */
public interface BooleanCallback2 extends BaseApi {
    void onResult(boolean value);
}
