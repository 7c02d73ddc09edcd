/*
 * Handler that keeps an error thrown while handling a message from ending the looper. The failure
 * is logged as a main_associated_thread_error event with its message and stack trace, and that
 * message is dropped.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class SafeMainHandler extends Handler {
    public SafeMainHandler(Looper looper) {
        super(looper);
    }

    @Override // android.os.Handler
    public final void dispatchMessage(Message message) {
        try {
            super.dispatchMessage(message);
        } catch (Throwable error) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("error", error.getMessage());
                jsonObject.put("stacktrace", Log.getStackTraceString(error));
                EventLogger.log("main_associated_thread_error", jsonObject);
            } catch (JSONException e) {
                // A failure while building the JSON escapes as the original JSONException rather
                // than a wrapper.
                throw SafeMainHandler.<RuntimeException>sneakyThrow(e);
            }
        }
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        super.handleMessage(message);
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the exception is thrown unchanged and the caller
        // need not declare it.
        throw (T) thrown;
    }
}
