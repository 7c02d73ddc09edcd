/*
 * Single-method callback; NetworkChangeMonitor.dispatch calls onComplete between setting paused
 * and setting checking.
 */
package app.feed;

public interface TrafficCallback {
    void onComplete();
}
