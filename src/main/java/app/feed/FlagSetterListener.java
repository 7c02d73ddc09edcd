/*
 * Panel lifecycle callback that reacts only to onEnd, where it sets the shared BooleanRef to true;
 * start, pause and resume are ignored.
 */
package app.feed;

import kotlin.jvm.internal.Ref.BooleanRef;

public final class FlagSetterListener implements PanelLifecycleCallback {
    public BooleanRef flag;
    
    public FlagSetterListener(BooleanRef booleanRef) {
        this.flag = booleanRef;
    }
    
    @Override
    public final void onStart(MediaPlayerHandle mediaPlayerHandle) {
    }

    @Override
    public final void onEnd(MediaPlayerHandle mediaPlayerHandle) {
        // Nothing here resets the flag, so repeated onEnd calls leave it true.
        if (this.flag.element) {
            return;
        }
        this.flag.element = true;
    }
    
    @Override
    public final void onPause(MediaPlayerHandle mediaPlayerHandle) {
    }
    
    @Override
    public final void onResume(MediaPlayerHandle mediaPlayerHandle) {
    }
}
