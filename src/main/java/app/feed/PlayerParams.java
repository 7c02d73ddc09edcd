package app.feed;

import android.view.Surface;

import com.ss.android.ugc.aweme.player.sdk.api.OnPreRenderListener;

import java.util.List;

/**
 * What one play of the player kit is prepared with: the video info and its main url model, the
 * target surface, and the playback, preload and buffer options taken from the item's PlayOptions
 * (PlayerModelFactory.buildPlayerParams).
 */
public class PlayerParams {
    public VideoInfo3 videoInfo;
    /** The url model played first; the video info's primary model unless set otherwise. */
    public VideoModel mainModel;
    /** 2 for sources built from a PlayItem. */
    public int sourceType;
    public List extraParams;
    public Surface surface;
    public String sceneId;

    public OnPreRenderListener preRenderListener;
    public boolean preRenderEnabled;
    public boolean looping;
    public boolean loadCache;
    public int resolution;
    public float speed = 1f;
    public boolean timedPreloadEnabled;
    public boolean enableSurfaceCache;
    public boolean muted;
    /** Audio only: no video track is decoded. */
    public boolean disableVideo;
    public boolean enablePreload;
    public int preloadSize;
    public int preloadThreadNum;
    public int preloadConcurrpriority;
    public int bufferSize;
    public int cacheSize;
    public boolean isLive;
    public boolean usePipeline;
    /** The frame to show before the first decoded one; none unless set. */
    public Object lastFrame;
    public boolean loadRef;
    public boolean isPreloadOnly;
    public RenderConfig renderConfig;
    public String traceId;
    /** When building the params started, in ms. */
    public long startTime;
    public String extraInfo;
}
