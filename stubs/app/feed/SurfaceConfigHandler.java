package app.feed;

import java.lang.ref.WeakReference;

/**
 * Plain stand-in for the player kit's surface-config stage: TTVideoPlayer.setSurfaceConfig keeps
 * the sink it is given here and publishes it weakly through configRef; the engine-side work that
 * would use it is not part of this build.
 */
public final class SurfaceConfigHandler extends RenderStage {
    /**
     * The sink last given to TTVideoPlayer.setSurfaceConfig, held only weakly; the player hands
     * this same reference on to EventUploader.callback right after setting it.
     */
    public static WeakReference<EventBatchSink> configRef;

    public EventBatchSink config;

    public SurfaceConfigHandler(VideoContext videoContext) {
        super(videoContext);
    }
}
