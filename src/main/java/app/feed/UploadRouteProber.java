package app.feed;

/**
 * Probes the upload routes: init, then start with a listener for the probe result. The same type
 * is told the outcome through onSuccess and onFailure.
 */
public interface UploadRouteProber {
    void init();

    void setListener(ProbeListener listener);

    void start();

    void onSuccess();

    void onFailure();
}
