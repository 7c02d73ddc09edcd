package app.feed;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/** Callback of the camera thread's handler; work arrives as posted runnables, so
 * messages are not handled. */
public final class CameraHandlerCallback implements Handler.Callback {

    public CameraHandlerCallback(CameraController boundCamera2) {
        new WeakReference<>(boundCamera2);
    }

    /**
     * Returning false lets Handler fall through to its own handleMessage; posted runnables never
     * reach this callback.
     */
    @Override
    public final boolean handleMessage(Message message) {
        return false;
    }
}
