package app.feed;

import android.util.Log;

import kotlin.jvm.functions.Function0;

/** The debug comparison of a fresh active-network lookup with the cached one. */
public final class NetworkLogger {
    /** Logs both under the tag when they differ. */
    public static void log(String tag, String fresh, String cached) {
        if (!fresh.equals(cached)) {
            Log.d(tag, "fresh=" + fresh + " cached=" + cached);
        }
    }

    /** The network component's own log: the message is built only here, at the given priority. */
    public static void log(Function0<?> message, int priority) {
        Log.println(priority, "NetworkComponent", String.valueOf(message.invoke()));
    }
}
