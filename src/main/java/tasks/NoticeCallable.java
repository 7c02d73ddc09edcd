/*
 * Runs one of five jobs chosen by a kind and a single boolean. The jobs refresh the IM database,
 * log notice counts, report a referral banner selection, log whether a deep link URL was saved, or
 * log a setting sync. The boolean means something different for each kind. call() dispatches on
 * kind; logNoticeCounts and an unknown kind return null, and the others return Unit.
 */
package tasks;

import app.feed.EventParams;
import app.feed.AppLogEventTracker;
import app.feed.ImDatabase;
import app.feed.DbStatsProvider;
import app.feed.IMServiceFacade;
import app.feed.LogcatLogger;
import app.feed.LoginStateManager;
import app.feed.NetworkStateHolder;
import app.feed.NoticeManager;
import app.feed.InfoCardPicture;
import app.feed.PendantEventReporter;
import app.feed.ConfigAccessor;
import app.feed.ReferralFeedBanner;
import app.feed.TaskExecutor;
import app.feed.PopupMaterialVideoInfo;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class NoticeCallable implements Callable {
  public final int kind;
  public boolean enabled;

  public NoticeCallable(boolean enabled, int kind) {
    this.kind = kind;
    this.enabled = enabled;
  }

  public static final Object refreshImDatabase(NoticeCallable task) {
    // Network observation is started only when the flag is false.
    if (!task.enabled) {
      NetworkStateHolder.startObserving();
    }
    ImDatabase database = DbStatsProvider.getDbStats(LoginStateManager.getCurrentUid());
    // Passing null to removeCallbacksAndMessages clears every pending callback and message on the
    // database handler before the new task is queued.
    database.getHandler().removeCallbacksAndMessages(null);

    // DatabaseTaskCallable kind 109 runs the database work on the IM service executor.
    TaskExecutor.call(new DatabaseTaskCallable(database, 109), IMServiceFacade.executor, null);
    return Unit.INSTANCE;
  }

  public static final Object logNoticeCounts(NoticeCallable task) {
    // This logs locally only, with the flag and the sizes of the group attribute map and filter
    // list; it sends no analytics event.
    LogcatLogger.logInfo(new StringBuilder().append("NoticeCountHelper ").append(task.enabled).append(" log").append(", noticeGroupAttrsHashMap: ").append(NoticeManager.groupAttrs.size()).append(", noticeFilterGroups: ").append(NoticeManager.filters.size()).toString());
    return null;
  }

  public static final Object reportBannerSelection(NoticeCallable task) {
    ReferralFeedBanner referralFeedBanner = ConfigAccessor.getConfig().referralBanner;
    // Without a configured referral banner nothing is reported.
    if (referralFeedBanner != null) {
      String notificationId = referralFeedBanner.notificationId;
      notificationId = notificationId == null ? "unknown" : notificationId;
      String materialId = "unknown";

      // The material id comes from the first picture for banner type 1 and from the first video
      // for type 2. It stays "unknown" for any other type, an empty or null list, a null first
      // entry, or a null id.
      if (referralFeedBanner.bannerType == 1) {
        List<InfoCardPicture> picturesList = referralFeedBanner.pictures;
        if (picturesList != null && !picturesList.isEmpty()) {
          InfoCardPicture file = picturesList.get(0);
          if (file != null) {
            String pictureMaterialId = file.materialId;
            if (pictureMaterialId != null) {
              materialId = pictureMaterialId;
            }
          }
        }
      } else if (referralFeedBanner.bannerType == 2) {
        List<PopupMaterialVideoInfo> videosList = referralFeedBanner.videos;
        if (videosList != null && !videosList.isEmpty()) {
          PopupMaterialVideoInfo info = videosList.get(0);
          if (info != null) {
            String videoMaterialId = info.materialId;
            if (videoMaterialId != null) {
              materialId = videoMaterialId;
            }
          }
        }
      }

      // The flag picks the event: true logs the banner as selected, false as unselected, with the
      // same two fields.
      if (task.enabled) {
        EventParams eventParams = new EventParams();
        eventParams.put("notification_id", notificationId);
        eventParams.put("material_id", materialId);
        AppLogEventTracker.logMap("touch_point_banner_selected", eventParams.params);
      } else {
        EventParams eventParams = new EventParams();
        eventParams.put("notification_id", notificationId);
        eventParams.put("material_id", materialId);
        AppLogEventTracker.logMap("touch_point_banner_unselected", eventParams.params);
      }

      // The pendant touch point is reported only on selection. A null position becomes -1, and a
      // null name or extra becomes "".
      if (task.enabled) {
        int pendantType = Integer.valueOf(referralFeedBanner.pendantType);
        String pendantName = referralFeedBanner.pendantName;
        if (pendantName == null) {
          pendantName = "";
        }

        int pendantPosition = referralFeedBanner.pendantPosition != null ? referralFeedBanner.pendantPosition.intValue() : -1;
        String pendantExtra = referralFeedBanner.pendantExtra;
        PendantEventReporter.reportTouchPointShow(pendantType, pendantName, pendantPosition, pendantExtra != null ? pendantExtra : "", -1);
      }
    }
    return Unit.INSTANCE;
  }

  public static final Object logAfUrlSaved(NoticeCallable task) {
    EventParams eventParams = new EventParams();
    eventParams.put("has_af_url", Boolean.valueOf(task.enabled));
    AppLogEventTracker.logMap("af_dp_onelink_save", eventParams.params);
    return Unit.INSTANCE;
  }

  public static final Object logSettingSync(NoticeCallable task) {
    // The flag is reported in reverse: true sends "0" and false sends "1".
    String enableValue = task.enabled ? "0" : "1";
    EventParams eventParams = new EventParams();
    eventParams.put("setting_is_enable", enableValue);
    AppLogEventTracker.logMap("touch_point_setting_sync_real_call", eventParams.params);
    return Unit.INSTANCE;
  }

  @Override
  public final Object call()
  {
    switch (kind) {
      case 0:
        return refreshImDatabase(this);
      case 1:
        return logNoticeCounts(this);
      case 2:
        return reportBannerSelection(this);
      case 3:
        return logAfUrlSaved(this);
      case 4:
        return logSettingSync(this);
    }
    return null;
  }
}
