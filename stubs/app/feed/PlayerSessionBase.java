package app.feed;

import java.util.Map;

/**
 * Plain stand-in for the player kit's session base: what a player controller knows about the item
 * its engine plays. The url, play state, duration, position and width come from the engine player;
 * the kit's statistics side (timing, bitrate, decoder, network, extra engine values) is not part
 * of this build, so those answer zero or absent.
 */
public class PlayerSessionBase implements PlayerItemContext {
    public final Player player;

    public PlayerSessionBase(Player player, SimPlayerBase playerController) {
        this.player = player;
    }

    @Override
    public String getPlayUrl() {
        return player != null ? player.getPlayUrl() : null;
    }

    @Override
    public VideoModel getUrlModel() {
        return null;
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public long getDuration() {
        return player != null ? player.getDuration() : 0L;
    }

    @Override
    public long getPosition() {
        return player != null ? player.getCurrentPosition() : 0L;
    }

    @Override
    public long getPlayTime() {
        return 0L;
    }

    @Override
    public long getStartTime() {
        return 0L;
    }

    @Override
    public long getLoadTime() {
        return 0L;
    }

    @Override
    public long getCurrentBitrate() {
        return 0L;
    }

    @Override
    public int getWidth() {
        return player != null ? player.getVideoWidth() : 0;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public int getFps() {
        return 0;
    }

    @Override
    public float getVolume() {
        return 0f;
    }

    @Override
    public int getNetworkType() {
        return 0;
    }

    @Override
    public int getBufferSize() {
        return 0;
    }

    @Override
    public int getDecodeType() {
        return 0;
    }

    @Override
    public String getDecoderName() {
        return null;
    }

    @Override
    public String getPlayerVersion() {
        return null;
    }

    @Override
    public VideoModel getDecodeResult(String videoId) {
        return null;
    }

    @Override
    public PlayerStats getPlayerStats(String playKey) {
        return null;
    }

    @Override
    public PlayerNetworkTimingStats getTimingStats(String playKey) {
        return null;
    }

    @Override
    public long getInteractionBuffer(VideoModel model, boolean preload, boolean playing, boolean afterFirstFrame) {
        return 0L;
    }

    @Override
    public <T> T getExtra(Object key) {
        return null;
    }

    @Override
    public Float getFloat(Object key) {
        return null;
    }

    @Override
    public Map<String, Object> getExtraMap(Object key) {
        return null;
    }
}
