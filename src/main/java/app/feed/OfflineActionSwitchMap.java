/*
 * Builds two lookup tables indexed by enum ordinal. UserActionType constants get case numbers 1 to
 * 7, in order from FAVORITE to PLAY_IN_OFFLINE. TriStateFlag gets 1 for TRUE and 2 for FALSE.
 */
package app.feed;

// Maps enum ordinals to switch case indices.
public final class OfflineActionSwitchMap {
  public static final int[] userActionTypeSwitch = new int[UserActionType.values().length];
  public static final int[] triStateFlagSwitch;

  static {
    userActionTypeSwitch[UserActionType.FAVORITE.ordinal()] = 1;
    userActionTypeSwitch[UserActionType.LIKE.ordinal()] = 2;
    userActionTypeSwitch[UserActionType.SHARE.ordinal()] = 3;
    userActionTypeSwitch[UserActionType.DOWNLOAD.ordinal()] = 4;
    userActionTypeSwitch[UserActionType.PLAY_FINISH.ordinal()] = 5;
    userActionTypeSwitch[UserActionType.PLAY_FINISH_IN_OFFLINE.ordinal()] = 6;
    userActionTypeSwitch[UserActionType.PLAY_IN_OFFLINE.ordinal()] = 7;
    // Constants not assigned here, such as TriStateFlag.DEFAULT, keep the array default of 0.
    triStateFlagSwitch = new int[TriStateFlag.values().length];
    triStateFlagSwitch[TriStateFlag.TRUE.ordinal()] = 1;
    triStateFlagSwitch[TriStateFlag.FALSE.ordinal()] = 2;
  }
}
