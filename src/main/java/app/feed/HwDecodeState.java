/*
 * Process-wide mutable slots for a network client, a hardware-decode flag and a device list.
 */
package app.feed;

import com.ss.android.ugc.aweme.video.simkit.ttlite.BothHWDecDeviceList;

public final class HwDecodeState {
   public static NetworkClient playerConfig;
   public static Boolean hwDecSupported;
   public static BothHWDecDeviceList hwDecDeviceList;
}
