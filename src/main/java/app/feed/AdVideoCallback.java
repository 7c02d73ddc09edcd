package app.feed;

/**
 * The comment section's presenter provides this. AdActionViewHolder drives it from control clicks.
 */
public interface AdVideoCallback {
    void setControls(boolean visible, boolean isPlaying);
    void setFullScreen(boolean fullScreen);
    void setProgress(int progress);
}
