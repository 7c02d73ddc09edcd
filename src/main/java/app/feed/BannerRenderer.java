package app.feed;

/**
 * Watches a player surface (TextureView or SurfaceView holder) for the frame-timing checks made
 * around it.
 */
public interface BannerRenderer {
    void onResumeCheck();

    void hookSurfaceTexture();

    void updateFrameTiming();
}
