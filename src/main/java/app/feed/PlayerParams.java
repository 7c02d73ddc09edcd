package app.feed;

import android.view.Surface;

import com.ss.android.ugc.aweme.player.sdk.api.OnPreRenderListener;

import java.util.HashMap;
import java.util.List;

/**
 * What one play of the player kit is prepared with: the video info and its main url model, the
 * target surface, and the playback, preload and buffer options taken from the item's PlayOptions
 * (PlayerModelFactory.buildPlayerParams).
 */
public class PlayerParams {
    public DecodedPlayItemVideoInfo videoInfo;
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
    public boolean forceSoftDecode;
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

    // What SimPlayerBase carries from the request onto the play model it hands the engine.
    /** Written into the url model's sessionKey. */
    public String sessionRef;
    public String sessionKey;
    /** Without a surface the play model gets scene code 300019. */
    public boolean requireSurface;
    public boolean audioOnly;
    /** Whether a multi-source video info is played as such. */
    public boolean useMultiSource;
    public int bizStatus;
    /** Extra values handed to the play listener dispatcher. */
    public HashMap<String, Object> listenerArg;
    public Object renderArg;
    public Object playerContextObj;
    public Object configObj;
    public Object sourceArg;

    /** The request's source: its sourceArg. */
    public Object getSource() {
        return sourceArg;
    }

    public boolean preferHardware;
    public boolean preferCache;
    public boolean allowReuse;
    public boolean reuseSurface;
    public boolean enhanceEnabled;
    public boolean loop;
    public int preloadPriority;
    public int extraFlag;
    public String requestTag;
    public Object nextExtra;
    public String tag;
    public String category;
    public Object extraConfig;
    public String bizId;
    public int scenario;
    public String enterFrom;
    public String pageKey;
}
