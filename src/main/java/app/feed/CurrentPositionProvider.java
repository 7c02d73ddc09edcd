package app.feed;

import com.bytedance.ies.ugc.aweme.rich.open_measurement_api.api.IMeasurementConfiguration;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;

import java.lang.ref.WeakReference;

/**
 * Reads the feed player injected into PlayerHolder: its playback position for ad measurement,
 * and the length an ad's timers and progress reports run against.
 */
public final class CurrentPositionProvider implements IMeasurementConfiguration.CurrentPositionGetter {
    public static final CurrentPositionProvider INSTANCE = new CurrentPositionProvider();

    private CurrentPositionProvider() {
    }

    /** The feed player's position in ms, or 0 when no player is injected. */
    @Override
    public long getCurrentPosition() {
        PlayerHolder.checkPlayerInjected();
        WeakReference<Player> ref = PlayerHolder.playerRef;
        Player player = ref != null ? ref.get() : null;
        return player != null ? player.getCurrentPosition() : 0L;
    }

    /**
     * The length in ms of the given item's video; the declared length wins, and the player's
     * duration stands in when the item is null or declares none.
     */
    public static long getPosition(Aweme aweme) {
        Video video = aweme != null ? aweme.video : null;
        if (video != null && video.videoLength != 0) {
            return video.videoLength;
        }
        return PlayerHolder.getPlayerDuration();
    }
}
