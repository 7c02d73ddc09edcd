/*
 * Holds the parameters of one transfer request; the short constructor fills in SDK version 1 and
 * this device's id, app version code and channel.
 */
package app.feed;

import com.ss.android.common.applog.AppLog;

public final class TransferParams {
    public final int id;
    /**
     * Transmission copies peerName into its local info's uid.
     */
    public final String peerName;
    public final int sdkVersion;
    public final String deviceId;
    public final long appVersion;
    public final String channel;
    public String messageId;

    public TransferParams(int id, String peerName) {
        this(id, peerName, 1, AppLog.getServerDeviceId(),
                AppEnvironmentHolder.versionCode,
                AppContextHolder.channel);
    }

    public TransferParams(
            int id,
            String peerName,
            int sdkVersion,
            String deviceId,
            long appVersion,
            String channel) {
        this.id = id;
        this.peerName = peerName;
        this.sdkVersion = sdkVersion;
        this.deviceId = deviceId;
        this.appVersion = appVersion;
        this.channel = channel;
        // messageId starts empty and is the only mutable field; Transfer overwrites it with its
        // own id.
        this.messageId = "";
    }
}
