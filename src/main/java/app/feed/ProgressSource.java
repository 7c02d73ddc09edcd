/*
 * Declares an integer progress reading and a readiness check.
 */
package app.feed;

public interface ProgressSource extends BaseApi {
    int getProgress();

    boolean isReady();
}
