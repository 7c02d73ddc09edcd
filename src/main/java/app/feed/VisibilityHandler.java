/*
 * Main-thread handler that turns the visibility messages posted by EntranceManager.showOrHide into
 * onShown or onHidden calls on every registered listener.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Iterator;

/**
 * 入口显隐事件的 Handler
 *
 * 在主线程把显隐事件分发给 EntranceVisibilityListener
 */
public final class VisibilityHandler extends Handler {

    public VisibilityHandler(Looper looper) {
        super(looper);
    }

    @Override public final void handleMessage(Message msg) {
        int msgValue = msg.arg1;
        // arg1 must match a source ordinal and what must equal 62130 plus that ordinal, or the
        // message is ignored; for example arg1 1, what 62131 and arg2 0 call
        // onShown(PROFILE_SIGNAL_TOWER).
        for (EntranceSource source : EntranceSource.values()) {
            if (source.ordinal() == msgValue) {
                // what = 62130 + 入口来源序号
                if (msg.what == 62130 + msg.arg1) {
                    // An arg2 that matches neither state ordinal notifies nobody.
                    if (msg.arg2 == EntranceVisibility.HIDE.ordinal()) {
                        Iterator iterator = EntranceManager.getListeners().iterator();

                        while (iterator.hasNext()) {
                            ((EntranceVisibilityListener) iterator.next()).onHidden(source);
                        }
                    } else if (msg.arg2 == EntranceVisibility.SHOW.ordinal()) {
                        Iterator iterator = EntranceManager.getListeners().iterator();

                        while (iterator.hasNext()) {
                            ((EntranceVisibilityListener) iterator.next()).onShown(source);
                        }
                    }
                }
                break;
            }
        }
    }
}
