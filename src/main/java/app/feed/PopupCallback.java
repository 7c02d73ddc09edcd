/*
 * Receives a popup's boolean result and exposes a mutable enabled flag.
 */
package app.feed;

public interface PopupCallback {
    void onResult(boolean success);

    boolean isEnabled();

    void setEnabled(boolean enabled);
}
