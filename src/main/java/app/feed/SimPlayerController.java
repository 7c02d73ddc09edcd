/*
 * Player controller that builds media sources from decoded play items, creates its session and
 * decoder selector, forwards player listeners to the engine and hooks volume changes. Its static
 * initializer turns on DummySurface caching, logging a radar key scan first, when the preload
 * feature flag is set.
 */
package app.feed;

import com.ss.android.ugc.playerkit.radar.SimRadar;
import com.ss.ttm.player.DummySurface;

import org.json.JSONObject;

public class SimPlayerController extends SimPlayerBase {
    static {
        // Runs once when the class is initialised, so changing the flag afterwards has no effect
        // in this process.
        if (((Boolean) PlayerPreloadFeatureFlags.dummySurfaceCacheEnabled.getValue()).booleanValue()) {
            SimRadar.keyScan("SimPlayer", "DummySurface.useCaches");
            DummySurface.useCaches(true);
        }
    }

    public SimPlayerController(Player player, SimPlayerParams playerConfig) {
        super(player, playerConfig);
    }

    @Override
    public final DashInfo createMediaSource(DecodedPlayItemVideoInfo input) {
        // Stays null unless extra infos exist and the first one's text parses as JSON; any
        // Throwable during parsing leaves it null, so a malformed entry never stops source
        // creation.
        MessageInfo messageInfo = null;
        if (input != null && input.extraInfos != null && input.extraInfos.size() > 0) {
            try {
                MessageInfo info = new MessageInfo();
                String json = input.extraInfos.get(0).toString();
                new JSONObject(json);
                messageInfo = info;
            } catch (Throwable th) {
            }
        }
        return new SimMediaSourceInfo(messageInfo);
    }

    @Override
    public final DashInfo createDashInfo(DecodedPlayItemVideoInfo decodeInput) {
        // Dash info is built exactly like a media source.
        return createMediaSource(decodeInput);
    }

    @Override
    public final PlayerSessionBase createPlayerBuilder() {
        // The session gets this controller together with its engine.
        return new SimPlayerSession(this.engine, this);
    }

    @Override
    public void onVolumeChanged(float volume) {
        // Base handling runs first; exceptions in the block below are swallowed, so the callback
        // always returns normally after it.
        super.onVolumeChanged(volume);
        NativePlayer nativePlayer = uiListenerHolder.getNativePlayer();
        Object obj = null;
        if (currentRequest != null && currentRequest.getSource() != null) {
            obj = currentRequest.getSource();
        }
        try {
            if (nativePlayer != null) {
                PlayerState state = nativePlayer.state;
            }
            if (obj != null) {
                String basePath = PlayerConfigHolder.INSTANCE.getProvider().getBasePath(PlayerKitAppContext.context);
                new StringBuilder().append(basePath).append("/");
                throw new NullPointerException("hashCode");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void setPlayerListener(MessageTask onPlayerListener) {
        // Without an engine the listener is dropped rather than kept for later.
        if (this.engine != null) {
            this.engine.setPlayerListener(onPlayerListener);
        }
    }

    @Override
    public final DecoderSelectorBase createPlayerConfig(boolean useHardwareDecoder) {
        // Each call builds a new selector carrying the given hardware flag.
        return new DecoderSelector(useHardwareDecoder);
    }
}
