/*
 * Publish exception built from a caught exception, passing a zero marker to PublishException.
 */
package app.feed;

import android.util.Log;

public final class ExceptionState extends PublishException {
    public ExceptionState(Exception exception) {
        super((byte) 0);
        Log.getStackTraceString(exception);
    }
}
