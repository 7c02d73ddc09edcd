/*
 * Reacts to the app's boot type and refreshes in-app push entrances. onLaunchType records the type
 * and then goes through BootTypeSwitchMap. A cold boot stamps the launch time, a warm boot resets
 * the loaded flags, and a hot boot posts an event and saves the refresh state. Warm and hot boots
 * both refresh entrances and call setCarrierStore(true).
 */
package app.feed;

import java.util.List;

public final class LaunchStateManager {

  public static volatile boolean initialized = false;

  public static volatile boolean coldLaunchPending = false;

  public static volatile boolean zeroRatingEnabled = true;

  public static void refreshEntrances() {
    // Skipped entirely while ZeroRatingEntrance.dialogShowing is set. A null entrance list leaves
    // the activities as they were.
    if (!ZeroRatingEntrance.dialogShowing) {
      final List<EntranceInfo> list =
          ManagerProxy.INSTANCE.getEntrancesByType(
              EntranceType.ENTRANCE_TYPE_IN_APP_PUSH
          );
      if (list != null) {
        ManagerProxy.INSTANCE.setActivities(list);
      }
    }
  }

  public static void onLaunchType(final int launchType) {
    ZeroRatingAutoRefresh.launchType = launchType;
    // launchType must lie between 1 and the map length, or the array lookup throws. Example: a
    // warm boot reads map[WARM_BOOT - 1] = 2 and takes case 2. An unmapped slot holds 0 and falls
    // through to default.
    switch (BootTypeSwitchMap.map[launchType - 1]) {
      case 1:
        {
          final Long now = System.currentTimeMillis() + StartTime.timestamp;
          final EntranceStore entranceManager = EntranceStore.INSTANCE;
          entranceManager.lastCheckTime = now;
          entranceManager.getKevaStore().storeLong(
              "last_launch_time", now != null ? now.longValue() : 0L);
          return;
        }
      case 2:
        EntranceStore.INSTANCE.clientActivitiesLoaded = false;
        EntranceStore.INSTANCE.freeModeFlagLoaded = false;
        // Cleared before refreshEntrances so the refresh is not skipped. On a hot boot the flag is
        // left as it is.
        ZeroRatingEntrance.dialogShowing = false;
        refreshEntrances();
        ManagerProxy.INSTANCE.setCarrierStore(true);
        return;
      case 3:
        EventBus.post(EventFactory.newEvent("zero_rating_hot_boot", null));
        ZeroRatingAutoRefresh.savedState = ZeroRatingAutoRefresh.state;
        refreshEntrances();
        ManagerProxy.INSTANCE.setCarrierStore(true);
        break;
      default:
        break;
    }
  }
}
