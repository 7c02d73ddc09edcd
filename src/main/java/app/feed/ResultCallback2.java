package app.feed;

/**
 * ResultCallback2 - Receives a result
 */
public interface ResultCallback2 {
    /**
     * Single abstract method, so a lambda can implement it.
     */
    void onResult(ResultData result);
}
