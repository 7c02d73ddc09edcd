/*
 * Creates the single PopupHandler on the main looper at class load; PopupTimer shares it.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;

public final class PopupTimeoutHandlerHolder
{
    public static final Handler handler;
    
    static {
        final Looper mainLooper = Looper.getMainLooper();
        handler = new PopupHandler(mainLooper);
    }
}
