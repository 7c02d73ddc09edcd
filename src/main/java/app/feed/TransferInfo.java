/*
 * Describes one side of a transfer: user, device, SDK and app versions, channel, address and
 * socket. Unset strings are empty and unset numbers are -1, while the address stays null.
 */
package app.feed;

import java.net.InetAddress;

public final class TransferInfo {
    public String uid;
    public String deviceId;
    public int sdkVersion;
    public long appVersion;
    public String channel;
    public InetAddress address;
    public int socket;

    public TransferInfo() {
        this.uid = "";
        this.deviceId = "";
        this.sdkVersion = -1;
        this.appVersion = -1L;
        this.channel = "";
        this.socket = -1;
    }

    @Override
    public final String toString() {
        // A null address prints as "null" through string concatenation.
        return "NearbyP2pTransferInfo(uid='" + uid
                + "', did='" + deviceId
                + "', sdkVersion=" + sdkVersion
                + ", appVersion=" + appVersion
                + ", channel='" + channel
                + "', ip='" + address
                + "', socket=" + socket
                + ")";
    }
}
