/*
 * Receives connection state, bond state, write completion status and incoming data bytes for
 * BWDLDevice links.
 */
package app.feed;

import com.sdk.bwdl.BWDLDevice;

public interface BwdlListener {
    void onConnectionStateChanged(BWDLDevice device, int status);

    void onWriteComplete(int status);
    void onDataReceived(byte[] value);
    void onBondStateChanged(BWDLDevice device, int bondState);
}
