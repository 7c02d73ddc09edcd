/*
 * Callback interface that receives an int mode through onModeChanged.
 */
package app.feed;

public interface ModeListener {
    void onModeChanged(int mode);
}
