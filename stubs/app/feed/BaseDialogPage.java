package app.feed;

import android.view.Surface;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

/**
 * Plain stand-in for the player kit's session core that PlaySession drives (its core field): it
 * keeps the page type it was built for and the listeners and settings handed to it; the playing
 * itself belongs to the missing player kit, so nothing here plays: the core never prepares or
 * runs, reports no position, duration, url or player info, and ignores surfaces, speed and mute.
 */
public class BaseDialogPage {
    public final RepostSourcePageType pageType;
    public LogSource prepareCallback;
    public PlayerRequest renderCallback;
    public PlayInfo statusListener;
    public OnUIPlayListener uiPlayListener;
    public PlayerRenderListener config;
    public int videoWidth;
    /** The engine player of the session; the stand-in never has one, so it stays null. */
    public CorePlayer player;

    /** The engine player a session core drives. */
    public interface CorePlayer {
        void setRenderCallback(PlayerRequest renderCallback);

        boolean isInitialized();
    }

    public BaseDialogPage(RepostSourcePageType pageType) {
        this.pageType = pageType;
    }

    /** Runs the task on the caller's thread and returns its result. */
    public <T> T runTask(PlayerCommandTask<T> task) {
        return task.get();
    }

    public void setConfig(ConfigHolder config) {
    }

    public void setSurfaceConfig(EventBatchSink surfaceConfig) {
    }

    public void setSurface(Surface surface) {
    }

    public void setSurfaceWithDelay(Surface surface) {
    }

    public void setReleasing(boolean releasing) {
    }

    public void setMuted(boolean muted) {
    }

    public void setPlaybackSpeed(float speed) {
    }

    public void refreshSeekable() {
    }

    public void releaseSuperResolution() {
    }

    public float getFloatOption(int option) {
        return 0.0f;
    }

    public long getCurrentPosition() {
        return 0L;
    }

    public long getDuration() {
        return 0L;
    }

    public boolean isPlaying() {
        return false;
    }

    public boolean isPrepared() {
        return false;
    }

    public boolean isRunning() {
        return false;
    }

    public String getPlayUrl() {
        return null;
    }

    public PlayerInfo getPlayerInfo() {
        return null;
    }
}
