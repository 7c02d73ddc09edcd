package app.feed;

import com.ss.android.ugc.aweme.player.sdk.api.OnPreRenderListener;

/** The options a play or preload of one item is requested with; the player params copy them. */
public class PlayOptions {
    public OnPreRenderListener preRenderListener;
    public boolean preRenderEnabled;
    public boolean preload;
    public boolean looping;
    public boolean autoPlay;
    public int qualityLevel;
    public float speed = 1f;
    public boolean muted;
    public boolean audioOnly;
    public boolean cacheEnabled;
    public int preloadCount;
    public int threadCount;
    public int bufferLimit;
    public boolean lowLatency;
    public boolean dropFrames;
    public boolean reuseSurface;
    public boolean prefetch;
    public RenderConfig renderConfig;
    public String cacheKey;
    public String sceneId;
    public boolean forceSoftDecode;
    public String cacheTag;
    /** A local file to play; only sources whose url key occurs in it are kept. */
    public String videoPath;
    /** Where the play starts, in ms: the position the item was left at. */
    public int startPosition;
}
