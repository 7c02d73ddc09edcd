/*
 * On true, removes every pending main-handler callback and marks itself paused. On a later false,
 * posts the runnable from ConstantArrayLookup.get(740) to the main thread. paused is never reset,
 * so each later false posts again.
 */
package app.feed;

public final class PlaybackResumeListener implements ChangeListener {
    @Override
    public void onChanged(Object value) {
        if (((Boolean) value).booleanValue()) {
            PollingManager.mainHandler.removeCallbacksAndMessages(null);
            this.paused = true;
        } else if (this.paused) {
            MainThreadTaskUtils.INSTANCE.postOnMain(ConstantArrayLookup.get(740));
        }
    }

    public boolean paused = false;
}
