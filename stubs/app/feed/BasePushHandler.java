package app.feed;

import android.content.Context;

/**
 * Plain stand-in for the push library's base message handler: the library creates its handler and
 * hands it each push message it receives (PushMessageService here); onCreate has nothing of the
 * library's to set up.
 */
public abstract class BasePushHandler {
    public abstract void handleMessage(Context context, String message, int batchId);

    public void onCreate() {
    }
}
