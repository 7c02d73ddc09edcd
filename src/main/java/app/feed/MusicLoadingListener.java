/*
 * When the toggle turns off, re-enables the countdown view model and positions the prepared item
 * at the fragment's duration minus its path's duration, so 15000 and 10000 give 5000.
 */
package app.feed;

public final class MusicLoadingListener implements ToggleCallback {
    public CountdownFragment music;
    public MusicLoadingListener(CountdownFragment music) {
        this.music = music;
    }

    @Override
    public void onToggled(boolean enabled) {
        if (!enabled) {
            music.getCountdownViewModel().setEnabled(true);
            music.isPrepared().setPosition(music.durationMs - music.isPrepared().path.getDuration());
        }
    }
}
