/*
 * Contract for a host that can report, show and dismiss its visibility.
 */
package app.feed;

public interface HostVisibilityListener {
    boolean isVisible();

    void show();

    void dismiss();
}
