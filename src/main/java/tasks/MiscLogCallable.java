/*
 * Runs one of six small jobs chosen by kind, each driven by a single long. These jobs log a
 * low-space report, a leave-no-internet page visit, a data-saver sheet duration and two dialog
 * durations, or store the next-insert timestamp. The long means bytes, a timestamp or a duration
 * depending on the kind. call() dispatches on kind and returns null for an unknown kind.
 */
package tasks;

import app.feed.EventParams;
import app.feed.AppLogEventTracker;
import app.feed.FeedConfigHolder;
import app.feed.ImEventReporter;
import app.feed.DeviceResourceInfo;
import app.feed.PrefStore;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class MiscLogCallable implements Callable {
  public final int kind;
  /**
   * The meaning depends on kind: free bytes for kind 0, an end timestamp for kind 1, the stored
   * value for kind 3, and a duration for the rest.
   */
  public long amount;

  public MiscLogCallable(long amount, int kind) {
    this.kind = kind;
    this.amount = amount;
  }

  public static final Object logLowSpace(MiscLogCallable task) {
    Map<String, String> as = new LinkedHashMap<String, String>();
    // Integer division converts bytes to whole megabytes and drops the remainder. For example,
    // 5,500,000 bytes is reported as "5".
    as.put("total_disk_size", String.valueOf(DeviceResourceInfo.getTotalDiskSize() / 1024 / 1024));
    as.put("available_space", String.valueOf(task.amount / 1024 / 1024));
    ImEventReporter.reportMap("imdb_low_space", as);
    return (Unit.INSTANCE);
  }

  public static final Object logLeaveNoInternet(MiscLogCallable task) {
    EventParams eventParams = new EventParams();
    // All fields except duration come from the shared FeedConfigHolder.config, so they reflect its
    // state when this runs, not when the task was created.
    eventParams.put("enter_from", FeedConfigHolder.config.enterFrom);
    // Duration is amount minus the recorded enter time, so amount must use the same clock and
    // units. For example, 12000 - 9000 gives 3000.
    eventParams.put("duration", task.amount - FeedConfigHolder.config.enterTime);
    eventParams.put("auto_refresh_times", FeedConfigHolder.config.autoRefreshTimes);
    eventParams.put("manual_refresh_times_other", FeedConfigHolder.config.manualRefreshTimesOther);
    eventParams.put("manual_refresh_times_refresh", FeedConfigHolder.config.manualRefreshTimesRefresh);
    eventParams.put("is_content", FeedConfigHolder.config.isContent);
    AppLogEventTracker.logMap("leave_no_internet_connection_page", eventParams.params);
    return (Unit.INSTANCE);
  }

  public static final Object logDataSaverDuration(MiscLogCallable task) {
    Map<String, String> as = new LinkedHashMap<String, String>();
    as.put("duration", String.valueOf(task.amount));
    AppLogEventTracker.logMap("data_saver_sheet_show_duration", as);
    return (Unit.INSTANCE);
  }

  public static final Object storeNextInsertTimestamp(MiscLogCallable task) {
    // The key is fixed, so each call overwrites the previous stored value.
    PrefStore.getRepo().storeLong("timestamp_of_next_insert", task.amount);
    return (Unit.INSTANCE);
  }

  public static final Object logLynxCheckDuration(MiscLogCallable task) {
    EventParams eventParams = new EventParams();
    eventParams.put("duration", task.amount);
    // This and the next handler differ only in event name: the check duration and the show
    // duration.
    AppLogEventTracker.logMap("touch_point_lynx_dialog_check_duration", eventParams.params);
    return (Unit.INSTANCE);
  }

  public static final Object logLynxShowDuration(MiscLogCallable task) {
    EventParams eventParams = new EventParams();
    eventParams.put("duration", task.amount);
    AppLogEventTracker.logMap("touch_point_lynx_dialog_show_duration", eventParams.params);
    return (Unit.INSTANCE);
  }

  @Override
  public final Object call()
  {
    switch (kind) {
      case 0:
        return logLowSpace(this);
      case 1:
        return logLeaveNoInternet(this);
      case 2:
        return logDataSaverDuration(this);
      case 3:
        return storeNextInsertTimestamp(this);
      case 4:
        return logLynxCheckDuration(this);
      case 5:
        return logLynxShowDuration(this);
    }
    return null;
  }
}
