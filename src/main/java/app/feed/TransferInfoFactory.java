/*
 * Builds the local TransferInfo for a uid, with this app's device id, channel and version code and
 * SDK version 1; the address and socket keep their defaults.
 */
package app.feed;

import com.ss.android.common.applog.AppLog;

public final class TransferInfoFactory {
    public static TransferInfo create(String uid) {
        TransferInfo info = new TransferInfo();
        info.uid = uid;
        info.deviceId = AppLog.getServerDeviceId();
        info.channel = AppContextHolder.channel;
        info.appVersion = AppEnvironmentHolder.versionInfo.versionCode;
        info.sdkVersion = 1;
        return info;
    }
}
