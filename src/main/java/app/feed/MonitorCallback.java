/*
 * Callback with one no-argument notification; SmoothConfigParser keeps a list of these.
 */
package app.feed;

public interface MonitorCallback {
    void onUpdate();
}
