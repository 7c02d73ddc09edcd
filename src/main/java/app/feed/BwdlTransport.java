/*
 * Defines a per-device link layer: connect with a listener, disconnect, write bytes, query
 * connection and bond state, register listeners, check support and close.
 */
package app.feed;

import com.sdk.bwdl.BWDLDevice;

public interface BwdlTransport {
    boolean isSupported();
    void connect(BWDLDevice device, BwdlListener callback);
    void disconnect(BWDLDevice device);
    boolean isConnected(BWDLDevice device);
    void write(BWDLDevice device, byte[] data);
    void close();

    void registerListener(BwdlListener listener);
    void unregisterListener(BwdlListener listener);
    boolean isBonded(BWDLDevice device);
}
