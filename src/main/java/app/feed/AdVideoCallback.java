package app.feed;

/**
 * The comment section's presenter provides this. AdActionViewHolder drives it from control clicks.
 */
public interface AdVideoCallback {
    void setControls(boolean visible, boolean isPlaying);
    void setFullScreen(boolean fullScreen);
    void setProgress(int progress);

    /** A control of the card was clicked; action names which (e.g. 11, 12, 14 on the author card). */
    void onAction(int action);
}
