package app.feed;

import com.ss.android.ugc.aweme.player.sdk.impl.observer.PrepareCallbackListener;

/**
 * The video player kit's subtitle stage, registered beside the player's other stages (see
 * LoopHandler). It keeps the prepare callback the player was given and, once an engine exists, the
 * listener made for it (TTVideoPlayer.setPrepareCallback); player is the playback it works on.
 */
public final class SubtitleHandler extends RenderStage {
    public final VideoContext player;
    public PrepareCallback callback;
    public PrepareCallbackListener listener;

    public SubtitleHandler(VideoContext videoContext) {
        super(videoContext);
        this.player = videoContext;
    }
}
