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
    public PlaySource source;
    public PlayInfo statusListener;
    public OnUIPlayListener uiPlayListener;

    /** The loader feeding the player; only its name is reported. */
    public interface DataLoader {
        String getName();
    }
}
