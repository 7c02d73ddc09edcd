/*
 * Callback pair fired when the music volume crosses into or out of zero.
 */
package app.feed;

public interface VolumeChangeListener {
    void onMuted();

    void onUnmuted();
}
