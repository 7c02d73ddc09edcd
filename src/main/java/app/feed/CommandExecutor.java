package app.feed;

import android.view.Surface;

/** A player-side executor of commands, with the state and callbacks the player kit reads. */
public interface CommandExecutor {
    boolean checkReady();

    void clearSurface();

    float getSpeed();

    Surface getSurface();

    float getVolume();

    boolean isMuted();

    boolean isPrepared();

    boolean isStalled();

    void onEvent(ExecEvent execEvent);

    void onMessage(String message);

    void onProgress(int progress);

    void onSize(int width, int height);

    void onStart();

    void finish();

    Object execCommand(PlayerCommandTask task);
}
