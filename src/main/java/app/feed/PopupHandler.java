/*
 * Handles popup timing messages on its looper. Message 2 clears chain state for the type
 * PopupTimer currently tracks, and message 1 ends a PopupItem with TIMEOUT. Any other message, and
 * any failure in those calls, leaves handleMessage as an unchecked throw.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Objects;

/**
 * Runs on the looper it is given; PopupTimeoutHandlerHolder builds it on the main looper.
 */
public final class PopupHandler extends Handler
{
    public PopupHandler(final Looper looper) {
        super(looper);
    }
    
    @Override
    public final void handleMessage(final Message message) {
        try {
            switch (message.what) {
                // PopupTimer.startTimer posts this message at its computed deadline.
                case 2: {
                    PopupManager.clearChainState(PopupTimer.currentType);
                    return;
                }
                // obj must be a non-null PopupItem: null throws NullPointerException, and any
                // other type fails the cast.
                case 1: {
                    final Object obj = message.obj;
                    Objects.requireNonNull(obj, "");
                    PopupManager.enqueueResult((PopupItem)obj, PopupDismissReason.TIMEOUT);
                    return;
                }
                default: {
                    throw new Exception("");
                }
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
