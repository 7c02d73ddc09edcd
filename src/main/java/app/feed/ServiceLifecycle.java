/*
 * Init, start and stop hooks, each handed the built NetworkServiceConfig; onStart may throw
 * InterruptedException.
 */
package app.feed;

public interface ServiceLifecycle {

    void onInit(NetworkServiceConfig config);

    void onStart(NetworkServiceConfig config) throws InterruptedException;

    void onStop(NetworkServiceConfig config);
}
