/*
 * Contract for components that can be started and stopped.
 */
package app.feed;

public interface Refreshable {
    void start();
    void stop();
}
