/*
 * True only when nearby transfer is enabled and offline mode is off.
 */
package app.feed;

public final class OfflineModeChecker {
  public static boolean isOfflineCheckAllowed() {
    boolean supported = NearbyTransferSetting.isEnabled();
    return !OfflineCacheSwitchGate.isOfflineModeEnabled() && supported;
  }
}
