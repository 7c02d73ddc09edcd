/*
 * Wraps an HttpURLConnection connect call with a pre-invoke and a post-invoke on the shared
 * network invoker, both tagged with id 400001 and the "onConnect" name. beforeConnect stores the
 * RequestInfo returned by the pre-invoke on an instrumented connection. afterConnect reports the
 * bytes and a RequestInfo back to the invoker. Time spent inside both hooks adds up in the
 * connection's costNanos, and afterConnect hands the total to an asynchronous log message.
 * beforeConnect must run first so that its share of the time is already counted when afterConnect
 * reads costNanos.
 */
package app.feed;

import android.os.SystemClock;

import com.bytedance.helios.network.NetworkInvoker;
import com.bytedance.helios.statichook.api.ExtraInfo;

import java.net.HttpURLConnection;
import kotlin.jvm.internal.Ref.LongRef;

public final class ConnectHook {
    public static void beforeConnect(HttpURLConnection connection) {
        long start = SystemClock.elapsedRealtimeNanos();
        // The pre-invoke's returnValue is used only when it is a RequestInfo; any other value,
        // including null, leaves the connection untouched.
        Object result = NetworkInvoker.networkInvoker.preInvoke(400001, "java.net.HttpURLConnection", "onConnect", connection, null, "void", new ExtraInfo(false)).returnValue;
        if (result instanceof RequestInfo) {
            // Only the two instrumented connection classes carry requestInfo and costNanos, so a
            // plain HttpURLConnection gets neither the info nor the timing.
            if (connection instanceof InstrumentedHttpConnection) {
                ((InstrumentedHttpConnection) connection).requestInfo = (RequestInfo) result;
                ((InstrumentedHttpConnection) connection).costNanos += SystemClock.elapsedRealtimeNanos() - start;
            } else if (connection instanceof InstrumentedHttpsConnection) {
                ((InstrumentedHttpsConnection) connection).requestInfo = (RequestInfo) result;
                ((InstrumentedHttpsConnection) connection).costNanos += SystemClock.elapsedRealtimeNanos() - start;
            }
        }
    }

    public static void afterConnect(HttpURLConnection connection, byte[] bytes, RequestInfo requestInfo) {
        long start = SystemClock.elapsedRealtimeNanos();
        NetworkInvoker.networkInvoker.postInvoke(400001, "java.net.HttpURLConnection", "onConnect", connection, new Object[]{bytes, requestInfo}, null, new ExtraInfo(false), true);

        // The total goes into a holder that the log message reads later, on another thread. It
        // stays 0 for a connection that is not instrumented.
        LongRef costTime = new LongRef();
        costTime.element = 0;

        if (connection instanceof InstrumentedHttpConnection) {
            ((InstrumentedHttpConnection) connection).costNanos += SystemClock.elapsedRealtimeNanos() - start;
            costTime.element = ((InstrumentedHttpConnection) connection).costNanos;
        } else if (connection instanceof InstrumentedHttpsConnection) {
            ((InstrumentedHttpsConnection) connection).costNanos += SystemClock.elapsedRealtimeNanos() - start;
            costTime.element = ((InstrumentedHttpsConnection) connection).costNanos;
        }
        // The log text is built off the calling thread, so the connect path does not pay for
        // formatting.
        AsyncExecutor.execute(new OnConnectLogMessage(costTime, requestInfo), 2);
    }
}
