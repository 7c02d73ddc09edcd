/*
 * Main-looper handler that resets the shared download state to NONE after the base handling of any
 * message, whatever its code.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class ResetHandler extends Handler {
    public ResetHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.what is never read; every scheduled code ends in the same reset.
        DownloadContext.updateState(ProcessState.NONE, null);
    }
}
