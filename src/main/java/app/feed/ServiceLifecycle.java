package app.feed;

public interface ServiceLifecycle {

    void onInit(ServiceConfig3 config);

    /**
     * Unlike onInit and onStop, onStart may block and be interrupted.
     */
    void onStart(ServiceConfig3 config) throws InterruptedException;

    void onStop(ServiceConfig3 config);
}
