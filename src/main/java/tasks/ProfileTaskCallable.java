/*
 * Runs one of eleven profile and notice jobs chosen by kind, each driven by a single int. The jobs
 * report first-launch login, show a toast, query the notice API, log tab or follower events,
 * persist the profile view mode, update touch points or notify network observers. The int is a
 * count, a string resource, a tab or mode code, or a success flag, depending on kind. call()
 * dispatches on kind and returns null for an unknown kind. The toast handlers return null,
 * queryNotices returns the response body or null, and the rest return Unit.
 */
package tasks;

import app.feed.ApiCall;
import app.feed.ApiConfig;
import app.feed.AppEnvironmentHolder;
import app.feed.AsyncMonitor;
import app.feed.EventParams;
import app.feed.AppLogEventTracker;
import app.feed.LiteNoticeGate;
import app.feed.NetworkChangeNotifier;
import app.feed.NewUserDetector;
import app.feed.OneTapFlag;
import app.feed.ApiCallResponse;
import app.feed.StringReplaceKt;
import app.feed.TabNameResolver;
import app.feed.ToastBuilder;
import app.feed.TouchPointUpdater;
import app.feed.UnloginDiggServiceProxy;

import android.content.ContextWrapper;

import com.bytedance.ies.ugc.appcontext.ActivityStack;
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.compliance.api.BaseBridgeMethod2;
import com.ss.android.ugc.aweme.message.INoticeApi;
import com.ss.android.ugc.aweme.notice.api.NoticeList;
import com.zhiliaoapp.musically.tg.R;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileTaskCallable implements Callable {
  public final int kind;
  public int value;

  public ProfileTaskCallable(int value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  /**
   * switch (1 - kind) hits case 0 only when kind is 1. So kind 1 (showToastFirst) gets
   * R.string.dph, and every other kind, such as 2 (showToastSecond), gets R.string.e9i.
   */
  public ProfileTaskCallable(int kind) {
    this.kind = kind;
    // The message resource depends on the kind.
    switch (1 - this.kind) {
      case 0:
        this.value = R.string.dph;
        break;
      default:
        this.value = R.string.e9i;
        break;
    }
  }

  public static final Object reportFirstLaunchLogin(ProfileTaskCallable task) throws JSONException {
    int noticeCount = task.value;
    JSONObject jSONObject = new JSONObject();
    // The group is "2" for a new user with one-tap enabled, "0" for a new user without it, and
    // "-1" for anyone else.
    jSONObject.put("group", NewUserDetector.isNewUser().booleanValue() ? (OneTapFlag.isEnabled() ? "2" : "0") : "-1");
    AsyncMonitor.reportStatus("first_launch_login_notify", noticeCount, jSONObject);
    return Unit.INSTANCE;
  }

  public static final Object showToastFirst(ProfileTaskCallable task) {
    // Without a valid top activity, the toast falls back to the application context so it still
    // shows.
    ContextWrapper contextWrapper = ActivityStack.getValidTopActivity();
    if (contextWrapper == null) {
      contextWrapper = AppEnvironmentHolder.application;
    }
    ToastBuilder.makeText(contextWrapper, task.value).show();
    return null;
  }

  public static final Object notifyNetworkObservers(ProfileTaskCallable task) {
    NetworkChangeNotifier.notifyObservers(task.value);
    return Unit.INSTANCE;
  }

  public static final Object showToastSecond(ProfileTaskCallable task) {
    ContextWrapper contextWrapper = ActivityStack.getValidTopActivity();
    if (contextWrapper == null) {
      contextWrapper = AppEnvironmentHolder.application;
    }
    ToastBuilder.makeText(contextWrapper, task.value).show();
    return null;
  }

  public static final Object queryNotices(ProfileTaskCallable task) throws IOException, InterruptedException {
    int i = task.value;
    // A new API service is built on every call.
    INoticeApi iNoticeApi = RetrofitFactory.getInstance().createBuilder(ApiConfig.apiHost).build().create(INoticeApi.class);
    // The gate picks the endpoint: queryV2 with the "new" argument when enabled, otherwise query.
    // Each returns the response body, or null when the call or its response is null.
    if (LiteNoticeGate.isLiteNoticeEnabled()) {
      ApiCall<NoticeList> apiCall = iNoticeApi.queryV2(i, "new");
      if (apiCall != null) {
        ApiCallResponse response2 = apiCall.execute();
        if (response2 != null) {
          return response2.body;
        }
        return null;
      }
      return null;
    }

    ApiCall<NoticeList> apiCall = iNoticeApi.query(i);
    if (apiCall != null) {
      ApiCallResponse response2 = apiCall.execute();
      if (response2 != null) {
        return response2.body;
      }
      return null;
    }
    return null;
  }

  public static final Object logTabShow(ProfileTaskCallable task) throws JSONException {
    // Only tab code 102 counts the items in the unlogged-in digg list; any other code reports 0
    // videos.
    int videoHistoryCount = task.value == 102 ? UnloginDiggServiceProxy.INSTANCE.getDiggList().size() : 0;
    int profileViewHistory = task.value;
    JSONObject jSONObject = new JSONObject();

    // The "unlogin_" part is removed from the tab name, so for example "unlogin_x" is reported as
    // "x".
    jSONObject.put("tab_type", StringReplaceKt.replace(TabNameResolver.getTabName(profileViewHistory), "unlogin_", "", false));
    jSONObject.put("video_num", videoHistoryCount);

    AppLogEventTracker.logEventV3("enter_mepage_tab_show", jSONObject);
    return Unit.INSTANCE;
  }

  public static final Object saveProfileViewHistory(ProfileTaskCallable task) {
    // Writes the value unconditionally under the same key that saveProfileViewMode normalizes.
    BaseBridgeMethod2.getInstance().putInt("profile_view_history", Integer.valueOf(task.value));
    return Unit.INSTANCE;
  }

  public static final Object logNewFollowerNotice(ProfileTaskCallable task) {
    Map<String, String> as = new LinkedHashMap<String, String>();
    as.put("enter_from", "personal_homepage");
    as.put("notice_type", "number_dot");
    as.put("show_cnt", String.valueOf(task.value));
    AppLogEventTracker.logMap("show_new_follower_notice", as);
    return Unit.INSTANCE;
  }

  public static final Object saveProfileViewMode(ProfileTaskCallable task) {
    Integer integer = BaseBridgeMethod2.getInstance().getInt("profile_view_history");
    // Only 1 is kept as is; any other value is stored as 2.
    int i = 2;
    if (task.value == 1) {
      i = 1;
    }

    // The write happens only when the stored value is missing or different. For example, value 5
    // with 2 already stored writes nothing.
    if (integer == null || integer != i) {
      BaseBridgeMethod2.getInstance().putInt("profile_view_history", i);
    }
    return Unit.INSTANCE;
  }

  public static final Object updateTouchPoint(ProfileTaskCallable task) {
    TouchPointUpdater.update(task.value);
    return Unit.INSTANCE;
  }

  public static final Object logTouchPointsRequest(ProfileTaskCallable task) {
    EventParams eventParams = new EventParams();
    // The int is logged unchanged as the success field.
    eventParams.put("request_success", task.value);
    AppLogEventTracker.logMap("touch_points_request", eventParams.params);
    return Unit.INSTANCE;
  }

  @Override
  public final Object call() throws IOException, InterruptedException, JSONException
  {
    // Kind 10 is routed to notifyNetworkObservers even though that handler is defined earlier, so
    // the kind numbers follow this switch, not the order of the methods.
    switch (kind) {
      case 0:
        return reportFirstLaunchLogin(this);
      case 1:
        return showToastFirst(this);
      case 2:
        return showToastSecond(this);
      case 3:
        return queryNotices(this);
      case 4:
        return logTabShow(this);
      case 5:
        return saveProfileViewHistory(this);
      case 6:
        return logNewFollowerNotice(this);
      case 7:
        return saveProfileViewMode(this);
      case 8:
        return updateTouchPoint(this);
      case 9:
        return logTouchPointsRequest(this);
      case 10:
        return notifyNetworkObservers(this);
    }
    return null;
  }
}
