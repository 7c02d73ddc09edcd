/*
 * Runs one of 34 small jobs, chosen by type in call(), on a single string. Most jobs log an event
 * in which the string is a parameter or the event name. Others change persistent state keyed by
 * the string: a Keva string set, the id list in UnloginDiggLocalStore, draft directories on disk,
 * a page cache entry and a stored chat flag. Each job method reads only value, and the jobs return
 * Unit, null, a check result, an encoded string, 0 or a task, depending on the job.
 */
package Y;

import app.feed.ActionResult;
import app.feed.PlayerKitAppContext;
import app.feed.CollectionEditUtils;
import app.feed.ConfigUtils;
import app.feed.DmType;
import app.feed.EmptyChecker;
import app.feed.EmptyList;
import app.feed.ErrorResult;
import app.feed.AppEventLogger;
import app.feed.EventParams;
import app.feed.FileDeleter;
import app.feed.CreativeToolFileUtils;
import app.feed.ImApiHolder;
import app.feed.JsonParser;
import app.feed.KevaKeys;
import app.feed.LevelFilteredLogger;
import app.feed.LoginStateManager;
import app.feed.MapUtils;
import app.feed.PageCache;
import app.feed.PassthroughContinuation;
import app.feed.LoaderFactory;
import app.feed.TaskExecutor;
import app.feed.ToastBuilderAlias;
import app.feed.UnloginDiggLocalStore;
import app.feed.ConfigBucketUserCache;

import android.content.ContextWrapper;
import android.os.SystemClock;

import com.bytedance.ies.ugc.appcontext.ActivityStack;
import com.bytedance.keva.KevaImpl;
import com.google.gson.JsonElement;
import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.ugc.aweme.account_api.ProfileResponse;
import com.ss.android.ugc.aweme.im.service.model.DisableChatResp;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.specact.TouchPointsManager;
import com.ss.android.ugc.aweme.specact.task.bean.ActivityTaskForInAppPushReporter;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class ACallableS0S1000000_1 implements Callable {
    /**
     * Chooses the job in call(). It is final while value is not, so changing value between runs
     * changes what the same job acts on.
     */
    public final int type;
    public String value;

    public ACallableS0S1000000_1(String str, int i) {
        this.type = i;
        this.value = str;
    }

    /**
     * Adds value to the string set stored under KevaKeys.stringSetKey and writes back only when it
     * was absent, so a duplicate causes no store. Both paths return null.
     */
    public static final Object saveStringSetEntry(ACallableS0S1000000_1 callable) {
        Set<String> stringSet = KevaImpl.getRepo(KevaKeys.repoName, 0).getStringSet(KevaKeys.stringSetKey, new HashSet());
        if (!stringSet.contains(callable.value)) {
            stringSet.add(callable.value);
            KevaImpl.getRepo(KevaKeys.repoName, 0).storeStringSet(KevaKeys.stringSetKey, stringSet);
            return null;
        }
        return null;
    }

    public static final Object showToast(ACallableS0S1000000_1 callable) {
        // When there is no valid top activity, the application context is used instead, so
        // makeText always gets a context.
        ContextWrapper validTopActivity = ActivityStack.getValidTopActivity();
        ToastBuilderAlias.makeText(validTopActivity == null ? PlayerKitAppContext.application : validTopActivity, callable.value, 1).show();
        return null;
    }

    public static final Object checkEmpty(ACallableS0S1000000_1 callable) {
        return EmptyChecker.isEmpty(callable.value);
    }

    /**
     * Removes two locations derived from the creation id in value: the draft directory and the
     * hashed draft path. The first is logged before deletion.
     */
    public static final Object deleteDraftFiles(ACallableS0S1000000_1 callable) {
        String str = callable.value;
        String draftDir = CreativeToolFileUtils.getDraftDir(str);
        LevelFilteredLogger.i("CreativeFileProvider", "deleteDraftWhenDiscard, creationId: " + str + ", draftDir: " + draftDir);
        FileDeleter.delete(new File(draftDir));
        String draftTempDir = CreativeToolFileUtils.getHashedDraftPath(str);
        FileDeleter.delete(new File(draftTempDir));
        return Unit.INSTANCE;
    }

    public static final Object deleteDraft(ACallableS0S1000000_1 callable) {
        String str = callable.value;
        // Calls the shared draft delete with an empty list as its second argument.
        CreativeToolFileUtils.deleteDraft(str, EmptyList.INSTANCE);
        return Unit.INSTANCE;
    }

    public static final Object reportContactError(ACallableS0S1000000_1 callable) {
        EventParams eventParams = new EventParams();
        String str = callable.value;
        // A null message is logged as a fixed placeholder text rather than as a null parameter.
        eventParams.put("error_message", str == null ? "error message is null" : str);
        AppEventLogger.logMap("get_contact_data", eventParams.map);
        return Unit.INSTANCE;
    }

    public static final Object reportHomepageGuide(ACallableS0S1000000_1 callable) {
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair("enter_from", "homepage_friends");
        // value becomes action_type, while enter_from is fixed for this event.
        pairs[1] = new Pair("action_type", callable.value);
        AppEventLogger.logMap("homepage_return_guide", MapUtils.mapOf(pairs));
        return Unit.INSTANCE;
    }

    public static final Object removeAwemeId(ACallableS0S1000000_1 callable) {
        // The store is loaded before the lock is taken. The lock guards both the change to
        // awemeIds and the save, so add and remove jobs on other threads cannot interleave their
        // edits.
        UnloginDiggLocalStore.ensureLoaded();
        String str = callable.value;
        Object lock = UnloginDiggLocalStore.lock;
        synchronized (lock) {
            // Saves only when the id was actually present, so removing an unknown id writes
            // nothing.
            if (UnloginDiggLocalStore.awemeIds.remove(str)) {
                UnloginDiggLocalStore.saveAwemeIds();
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object addAwemeId(ACallableS0S1000000_1 callable) {
        UnloginDiggLocalStore.ensureLoaded();
        String str = callable.value;
        Object lock = UnloginDiggLocalStore.lock;
        synchronized (lock) {
            // An existing copy is removed first so the id appears once. For example, with ten ids
            // that include value, it moves to the front and the size stays ten; a new id makes
            // eleven, and the loop drops the last one.
            if (UnloginDiggLocalStore.awemeIds.contains(str)) {
                UnloginDiggLocalStore.awemeIds.remove(str);
            }
            // newest id goes first, at most 10 are kept
            UnloginDiggLocalStore.awemeIds.add(0, str);
            while (UnloginDiggLocalStore.awemeIds.size() > 10) {
                CollectionEditUtils.removeLastItem(UnloginDiggLocalStore.awemeIds);
            }
            // The list is saved on every call, even when it ends unchanged.
            UnloginDiggLocalStore.saveAwemeIds();
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs the page cache read for value through trackRead and returns its 0.
     */
    public static final Object trackReadAsync(ACallableS0S1000000_1 callable) {
        return callable.trackRead();
    }

    /**
     * Asks the IM API for the disable-chat notice and blocks until it completes. For the id in
     * value, it then stores and broadcasts the flag or schedules another attempt.
     */
    public static final Object handleDisableChat(ACallableS0S1000000_1 callable) {
        Object result;
        try {
            TaskExecutor<DisableChatResp> disableChatNotice = ImApiHolder.getImApi().getDisableChatNotice();
            if (disableChatNotice != null) {
                disableChatNotice.await();
                result = disableChatNotice.getResult();
            } else {
                result = null;
            }
        } catch (Throwable throwable) {
            // A failure is turned into an ErrorResult, which is then treated as no answer, so
            // errors go to the retry branch instead of escaping.
            result = new ErrorResult(throwable);
        }
        DisableChatResp disableChatResp = (DisableChatResp) (result instanceof ErrorResult ? null : result);
        Boolean chatFuncOff;
        // A response is used only when it is not an error and carries a non-null isChatFuncOff. A
        // null task, a failure and a missing flag all take the retry branch.
        if (disableChatResp != null && (chatFuncOff = disableChatResp.isChatFuncOff) != null) {
            String key = "is_chat_function_off_" + callable.value;
            // For value "42", the flag is written as the text "true" or "false" under
            // is_chat_function_off_42 in the loader named dm_setting_42. It is then cached in
            // pendingKeys and passed to the listeners.
            LoaderFactory.createLoader(PlayerKitAppContext.application, "dm_setting_" + callable.value).setParam(key, (Object) (chatFuncOff.booleanValue() ? "true" : "false"));
            LoginStateManager.pendingKeys.put(callable.value, chatFuncOff);
            LoginStateManager.dispatchListeners(callable.value, chatFuncOff);
        } else {
            // no usable answer: schedule another attempt
            LoginStateManager.retryCount++;
            LoginStateManager.handler.sendEmptyMessageDelayed(1, 5000L);
        }
        return Unit.INSTANCE;
    }

    /**
     * value is reported as the new status, while enter_from and account_type are fixed.
     */
    public static final Object reportAuthSwitch(ACallableS0S1000000_1 callable) {
        Map m = new HashMap();
        m.put("enter_from", "link_pop_up");
        m.put("account_type", "link");
        m.put("to_status", callable.value);
        AppEventLogger.logMap("account_auth_switch", m);
        return Unit.INSTANCE;
    }

    /**
     * value is sent as enter_from for this page-entry event.
     */
    public static final Object reportFollowPageIn(ACallableS0S1000000_1 callable) {
        EventParams m = new EventParams();
        m.put("enter_from", callable.value);
        AppEventLogger.logMap("follow_page_in", m.map);
        return Unit.INSTANCE;
    }

    /**
     * value is used as the event name here, with a fixed type of load_more.
     */
    public static final Object reportLoadMore(ACallableS0S1000000_1 callable) {
        String str = callable.value;
        EventParams m = new EventParams();
        m.put("type", "load_more");
        AppEventLogger.logMap(str, m.map);
        return Unit.INSTANCE;
    }

    public static final Object reportFirstLaunchLogin(ACallableS0S1000000_1 callable) {
        EventParams m = new EventParams();
        // success is always 0 here, so this job reports a failure whose message is value.
        m.put("success", 0);
        m.put("err_msg", callable.value);
        AppEventLogger.logMap("first_launch_login_notify", m.map);
        return Unit.INSTANCE;
    }

    /**
     * Builds a JSONObject and logs through AppLogNewUtils rather than AppEventLogger.
     * JSONObject.put declares JSONException, which call() passes on.
     */
    public static final Object reportNearbyTransfer(ACallableS0S1000000_1 callable) throws JSONException {
        JSONObject m = new JSONObject();
        m.put("enter_from", callable.value);
        m.put("panel_source", "long_press");
        AppLogNewUtils.onEventV3("click_nearby_transfer", m);
        return Unit.INSTANCE;
    }

    public static final Object reportNearbyConnectPopup(ACallableS0S1000000_1 callable) throws JSONException {
        JSONObject m = new JSONObject();
        m.put("action_type", callable.value);
        // failure_code is always 0 for this event.
        m.put("failure_code", 0);
        AppLogNewUtils.onEventV3("nearby_transfer_connect_pop_up", m);
        return Unit.INSTANCE;
    }

    /**
     * The three no-internet jobs differ only in event name. Each records airplane mode as 1 when
     * on and 0 when off, and they return null rather than Unit.
     */
    public static final Object reportNoInternetShow(ACallableS0S1000000_1 callable) {
        String str = callable.value;
        EventParams eventParams = new EventParams();
        eventParams.put("enter_from", str);
        eventParams.put("airplane_mode_is_on", ConfigUtils.isAirplaneModeOn(PlayerKitAppContext.application) ? 1 : 0);
        AppEventLogger.logMap("no_internet_connection_page_show", eventParams.map);
        return null;
    }

    public static final Object reportNoInternetRetry(ACallableS0S1000000_1 callable) {
        String str = callable.value;
        EventParams eventParams = new EventParams();
        eventParams.put("enter_from", str);
        eventParams.put("airplane_mode_is_on", ConfigUtils.isAirplaneModeOn(PlayerKitAppContext.application) ? 1 : 0);
        AppEventLogger.logMap("no_internet_connection_retry", eventParams.map);
        return null;
    }

    public static final Object reportNoInternetToast(ACallableS0S1000000_1 callable) {
        String str = callable.value;
        EventParams eventParams = new EventParams();
        eventParams.put("enter_from", str);
        eventParams.put("airplane_mode_is_on", ConfigUtils.isAirplaneModeOn(PlayerKitAppContext.application) ? 1 : 0);
        AppEventLogger.logMap("no_internet_connection_toast_show", eventParams.map);
        return null;
    }

    public static final Object parseProfileUser(ACallableS0S1000000_1 callable) {
        // Parses value as a ProfileResponse and caches the user only when status_code is 0 and a
        // user element is present. The element is serialized back to text and parsed again as a
        // User.
        ProfileResponse profileResponse = (ProfileResponse) JsonParser.fromJson(callable.value, ProfileResponse.class);
        if (profileResponse.status_code == 0) {
            JsonElement user_info = profileResponse.user;
            if (user_info != null) {
                ConfigBucketUserCache.putUser(DmType.INSTANCE, (User) JsonParser.fromJson(user_info.toString(), User.class));
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object reportEditProfile(ACallableS0S1000000_1 callable) {
        // value is the event name, and both parameters are fixed.
        AppEventLogger.logMap(callable.value, MapUtils.mapOf(new Pair("enter_from", "personal_homepage"), new Pair("enter_method", "edit_profile_button")));
        return Unit.INSTANCE;
    }

    public static final Object reportBindPhone(ACallableS0S1000000_1 callable) {
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair("enter_from", "personal_homepage");
        pairs[1] = new Pair("action_type", callable.value);
        AppEventLogger.logMap("bind_phone_num_bar", MapUtils.mapOf(pairs));
        return Unit.INSTANCE;
    }

    public static final Object reportLoginStatus(ACallableS0S1000000_1 callable) {
        String str = callable.value;
        Pair[] pairs = new Pair[1];
        // value is the event name, and is_login is "1" when the account manager has a user,
        // otherwise "0".
        pairs[0] = new Pair("is_login", AccountManager.getInstance().hasUser() ? "1" : "0");
        AppEventLogger.logMap(str, MapUtils.mapOf(pairs));
        return Unit.INSTANCE;
    }

    public static final Object reportTouchPointValue(ACallableS0S1000000_1 callable) {
        // The shared manager is marked page-ready before the touch point in value is reported.
        TouchPointsManager.instance.pageReady = true;
        TouchPointsManager.instance.reportTouchPoint(callable.value);
        return Unit.INSTANCE;
    }

    /**
     * Uses the one-argument URLEncoder.encode, which encodes with the platform default charset,
     * turns spaces into "+" and escapes reserved characters. For example, "a b&c" gives "a+b%26c".
     */
    public static final Object encodeUrl(ACallableS0S1000000_1 callable) {
        return URLEncoder.encode(callable.value);
    }

    public static final Object reportLynxDialogShow(ACallableS0S1000000_1 callable) {
        String str = callable.value;
        EventParams eventParams = new EventParams();
        // value is sent as dialog_type.
        eventParams.put("dialog_type", str);
        AppEventLogger.logMap("touch_point_lynx_dialog_show", eventParams.map);
        return Unit.INSTANCE;
    }

    public static final Object reportWaitParse(ACallableS0S1000000_1 callable) {
        EventParams m = new EventParams();
        m.put("call_method_name", callable.value);
        AppEventLogger.logMap("wait_parse_enter_from", m.map);
        return Unit.INSTANCE;
    }

    public static final Object reportBannerReceived(ACallableS0S1000000_1 callable) {
        EventParams m = new EventParams();
        // value is sent as notification_id.
        m.put("notification_id", callable.value);
        AppEventLogger.logMap("touch_point_banner_received", m.map);
        return Unit.INSTANCE;
    }

    /**
     * The close and show jobs both send value as type, under two different event names.
     */
    public static final Object reportBubbleClose(ACallableS0S1000000_1 callable) {
        EventParams m = new EventParams();
        m.put("type", callable.value);
        AppEventLogger.logMap("widget_bubble2_close_click", m.map);
        return Unit.INSTANCE;
    }

    public static final Object reportBubbleShow(ACallableS0S1000000_1 callable) {
        EventParams m = new EventParams();
        m.put("type", callable.value);
        AppEventLogger.logMap("widget_bubble2_show", m.map);
        return Unit.INSTANCE;
    }

    /**
     * Same encoding as encodeUrl, so the two types give identical results for the same value.
     */
    public static final Object encodeUrlText(ACallableS0S1000000_1 callable) {
        return URLEncoder.encode(callable.value);
    }

    public static final Object requestTaskFinish(ACallableS0S1000000_1 callable) {
        // Returns the task produced by chaining PassthroughContinuation on TaskExecutor.executor,
        // not its result, so the caller decides whether to wait.
        return ActivityTaskForInAppPushReporter.reporter.requestOnTaskFinish(callable.value).then(PassthroughContinuation.INSTANCE, TaskExecutor.executor, null);
    }

    /**
     * Same check as checkEmpty, reached under a different type.
     */
    public static final Object checkEmptyText(ACallableS0S1000000_1 callable) {
        return EmptyChecker.isEmpty(callable.value);
    }

    /**
     * Runs the "read" cache action for value. On success, its data is stored in the memory cache
     * under cacheKey(value), with the map locked during the put. The result is 0 whether or not
     * the read succeeded.
     */
    public Integer trackRead() {
        ActionResult runCacheAction = PageCache.runCacheAction("read", this.value, "");
        if (runCacheAction.getResult()) {
            synchronized (PageCache.memoryCache) {
                PageCache.memoryCache.put(PageCache.cacheKey(this.value), runCacheAction.getData());
            }
        }
        SystemClock.elapsedRealtime();
        return 0;
    }

    @Override
    public final Object call() throws JSONException {
        switch (this.type) {
            case 0:
                return saveStringSetEntry(this);
            case 1:
                return showToast(this);
            case 2:
                return checkEmpty(this);
            case 3:
                return deleteDraftFiles(this);
            case 4:
                return deleteDraft(this);
            case 5:
                return reportContactError(this);
            case 6:
                return reportHomepageGuide(this);
            case 7:
                return removeAwemeId(this);
            case 8:
                return addAwemeId(this);
            case 9:
                return trackReadAsync(this);
            case 10:
                return handleDisableChat(this);
            case 11:
                return reportAuthSwitch(this);
            case 12:
                return reportFollowPageIn(this);
            case 13:
                return reportLoadMore(this);
            case 14:
                return reportFirstLaunchLogin(this);
            case 15:
                return reportNearbyTransfer(this);
            case 16:
                return reportNearbyConnectPopup(this);
            case 17:
                return reportNoInternetShow(this);
            case 18:
                return reportNoInternetRetry(this);
            case 19:
                return reportNoInternetToast(this);
            case 20:
                return parseProfileUser(this);
            case 21:
                return reportEditProfile(this);
            case 22:
                return reportBindPhone(this);
            case 23:
                return reportLoginStatus(this);
            case 24:
                return reportTouchPointValue(this);
            case 25:
                return encodeUrl(this);
            case 26:
                return reportLynxDialogShow(this);
            case 27:
                return reportWaitParse(this);
            case 28:
                return reportBannerReceived(this);
            case 29:
                return reportBubbleClose(this);
            case 30:
                return reportBubbleShow(this);
            case 31:
                return encodeUrlText(this);
            case 32:
                return requestTaskFinish(this);
            case 33:
                return checkEmptyText(this);
            default:
                return null;
        }
    }
}
