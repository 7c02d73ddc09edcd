/*
 * Gives default CommandExecutor answers: ready is true, speed and volume are -1, there is no
 * surface, and the executor is not muted, prepared or stalled. The event hooks have empty bodies,
 * so a subclass overrides only what it uses and must supply stop.
 */
package app.feed;

import android.view.Surface;

public abstract class BaseCommandExecutor implements CommandExecutor {
    @Override
    public boolean checkReady() {
        return true;
    }

    @Override
    public void clearSurface() {
    }

    @Override
    public float getSpeed() {
        return -1.0f;
    }

    @Override
    public Surface getSurface() {
        return null;
    }

    @Override
    public float getVolume() {
        return -1.0f;
    }

    @Override
    public boolean isMuted() {
        return false;
    }

    @Override
    public boolean isPrepared() {
        return false;
    }

    @Override
    public boolean isStalled() {
        return false;
    }

    @Override
    public void onEvent(ExecEvent execEvent) {
    }

    @Override
    public void onMessage(String str) {
    }

    @Override
    public void onProgress(int i) {
    }

    @Override
    public void onSize(int i, int i2) {
    }

    @Override
    public void onStart() {
    }

    /** Stops the player; finish runs it too. */
    public abstract void stop();

    @Override
    public void finish() {
        // Finishing is routed through stop, so the stopping logic is written once, in each
        // subclass's stop.
        stop();
    }

    @Override
    public Object execCommand(PlayerCommandTask task2) {
        new StringBuilder().append(this).append(" has not override execCommand");
        // A command that the executor does not handle gets the task's own get result, such as
        // false for a FalseResult task.
        return task2.get();
    }
}
