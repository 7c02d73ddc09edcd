package app.feed;

import android.view.Surface;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

/**
 * What a play session is asked to play: the source key, its codec type and size, and the
 * pre-render state carried from the session that prepared it.
 */
public class EventPayload {
    public String key;
    public int type;
    public int width;
    public int height;
    public int codecType;
    public boolean preRender;
    public boolean usePrePreparePriority;
    public boolean notifyUiOnPrepare;
    public boolean isReused;
    public boolean deferRelease;
    public int preRenderResult;
    /** Copied over from the pre-rendered source with the same key. */
    public Object preparedState;
    public DataLoader dataLoader;
    public Surface surface;
    public PlayInfo source;
    public PlayInfo statusListener;
    public OnUIPlayListener uiPlayListener;

    // The play model SimPlayerBase builds from a request and hands the engine.
    /** The source id of the video; a session adopted for this model carries it as its sourceId. */
    public String requestId;
    /** The uri a session for this model is made under. */
    public String sessionUri;
    /** 1 when the model plays the bytevc1 codec, else 0. */
    public int isBytevc1;
    public VideoModel videoModel;
    public VideoModel urlModel;
    public SourceInfo sourceInfo;
    public boolean isPrepareNext;
    /** Started as soon as it is ready when true, otherwise only prepared (PlaySessionPlayerDelegate.playPreload). */
    public boolean autoPlay;
    public boolean audioOnly;
    public boolean requireSurface;
    /** 300019 when prepared without a surface, else 0. */
    public int sceneCode;
    public boolean loop;
    public boolean enhanceEnabled;
    public int extraFlag;
    public int preloadPriority;
    public long startTime;
    public long startPos;
    /** Last play position, -1 when none. */
    public long lastPosition = -1L;
    public int retryCount;
    public String errorMessage = "";
    public boolean hasStarted;
    public boolean hasRendered;
    public boolean hasCompleted;
    public boolean isPreloaded;
    public boolean preferCache;
    public boolean allowReuse;
    public boolean reuseSurface;
    /** "nor" on the first model converted from a plain video info. */
    public String convertTag;
    public String requestTag;
    public Object playbackExtra;
    public Object nextExtra;
    public String overrideUrl;
    public int quality;
    public boolean lowQuality;
    public String tag;
    public String category;
    public Object extraConfig;
    public String bizId;
    public int scenario;
    public String enterFrom;
    public String pageKey;
    /** The source's flags and type, passed on to the play listener when the session prepares it. */
    public int sourceFlags;
    public int sourceType;
    /** Set for a local source; a play records its start time against playUrl only when it is not. */
    public boolean isLocal;
    /** The url the play is recorded under (PlaySessionPlayerDelegate.play). */
    public String playUrl;
    /** The calling stack of the play, one frame per line, attached at trace level 2. */
    public String stackTrace;

    /** The loader feeding the player; only its name is reported. */
    public interface DataLoader {
        String getName();
    }
}
