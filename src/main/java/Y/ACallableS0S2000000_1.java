/*
 * Carries two strings and a kind code as a Callable whose call() runs one of twenty static bodies,
 * each reading first and second from the instance. Most bodies put the two strings into a
 * parameter map or JSON object and hand it to an event logger or the event bus, then return
 * Unit.INSTANCE. The others download a language pack, build a URL and return it, delete a file and
 * return null, or query a feed item and post the outcome to the main-thread handler. Values such
 * as login state, home tab state and timestamps are read when call() runs, not when the instance
 * is built.
 */
package Y;

import app.feed.CurrentAccountHelper;
import app.feed.AdEvent;
import app.feed.MapReader;
import app.feed.WebBridgeContext;
import app.feed.DeeplinkFlushTask;
import app.feed.DeeplinkTracker;
import app.feed.EventBus;
import app.feed.EventFactory;
import app.feed.AppEventLogger;
import app.feed.EventParams;
import app.feed.FeedApiProvider;
import app.feed.FeedPendingCallbackManager;
import app.feed.FileDeleter;
import app.feed.HomeTabStateUtils;
import app.feed.LanguageStorage;
import app.feed.MapUtils;
import app.feed.ProfileKeyMapper;
import app.feed.CharSequenceSearchUtilsAlias;
import app.feed.TaskExecutor;

import android.net.Uri;

import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedDetail;
import com.ss.android.ugc.aweme.specact.TouchPointsManager;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * kind is final and picks the body in call(), while first and second are public and mutable, so a
 * holder can still reassign them before call() runs.
 */
public class ACallableS0S2000000_1 implements Callable {

    public final int kind;
    public String first;
    public String second;

    public ACallableS0S2000000_1(String first, String second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * first and second go to the storage call in that order, with the constant arguments 1, true,
     * null and null after them.
     */
    public static final Object downloadLanguage(ACallableS0S2000000_1 callable) {
        LanguageStorage.downloadLanguage(callable.first, callable.second, 1, true, null, null);
        return Unit.INSTANCE;
    }

    public static final Object logOnlineDebug(ACallableS0S2000000_1 callable) {
        HashMap<String, String> map = new HashMap<>();
        map.put("scene", callable.first);
        map.put("extra", callable.second);
        AppEventLogger.logMap("online_debug", map);
        return Unit.INSTANCE;
    }

    /**
     * Here first is the event name rather than a parameter; second is passed through
     * ProfileKeyMapper.mapKey before it becomes edit_type, and enter_from is always
     * personal_homepage.
     */
    public static final Object logProfileEdit(ACallableS0S2000000_1 callable) {
        String eventName = callable.first;
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair<>("enter_from", "personal_homepage");
        String editType = ProfileKeyMapper.mapKey(callable.second);
        pairs[1] = new Pair<>("edit_type", editType);
        AppEventLogger.logMap(eventName, MapUtils.toMap(pairs));
        return Unit.INSTANCE;
    }

    public static final Object logSecLinkFirstJump(ACallableS0S2000000_1 callable) {
        JSONObject object = new JSONObject();
        String url = callable.first;
        // The event is sent only when url is null or begins with "http"; any other value, such as
        // a bare path, skips logging entirely.
        if (url == null || CharSequenceSearchUtilsAlias.startsWith(url, "http")) {
            // Any exception while filling the object is swallowed, so the event is still sent with
            // whatever keys were added before the failure.
            try {
                object.put("host", Uri.parse(callable.first).getHost());
                object.put("url", callable.first);
                String originUrl = callable.second;
                // The origin keys are added only when second is non-null; a null second yields an
                // event with just host and url.
                if (originUrl != null) {
                    object.put("origin_hos", Uri.parse(originUrl).getHost());
                    object.put("origin_url", callable.second);
                }
            } catch (Exception e) {
            }
            AppEventLogger.logEventV3("monitor_seclink_first_jump", object);
        }
        return Unit.INSTANCE;
    }

    public static final Object logDataSavingIconClick(ACallableS0S2000000_1 callable) {
        EventParams params = new EventParams();
        params.put("activity_name", callable.first);
        params.put("activity_id", callable.second);
        // is_login is 1 or 0 from the login state at the moment call() runs.
        params.put("is_login", CurrentAccountHelper.isLoggedIn() ? 1 : 0);
        AppEventLogger.logEventV3("data_saving_icon_click", params.map);
        return Unit.INSTANCE;
    }

    public static final Object logDataSavingIconShow(ACallableS0S2000000_1 callable) {
        EventParams params = new EventParams();
        params.put("activity_name", callable.first);
        params.put("activity_id", callable.second);
        // Same fields as the click body; only the event name differs.
        params.put("is_login", CurrentAccountHelper.isLoggedIn() ? 1 : 0);
        AppEventLogger.logEventV3("data_saving_icon_show", params.map);
        return Unit.INSTANCE;
    }

    public static final Object logBannerPreloadAweme(ACallableS0S2000000_1 callable) {
        EventParams params = new EventParams();
        // result and error_msg are copied from first and second as given, including null.
        params.put("result", callable.first);
        params.put("error_msg", callable.second);
        AppEventLogger.logEventV3("touch_point_banner_preload_aweme", params.map);
        return Unit.INSTANCE;
    }

    public static final Object logBannerPreloadView(ACallableS0S2000000_1 callable) {
        EventParams params = new EventParams();
        params.put("result", callable.first);
        params.put("error_msg", callable.second);
        AppEventLogger.logEventV3("touch_point_banner_preload_view", params.map);
        return Unit.INSTANCE;
    }

    public static final Object logReceivePopRequest(ACallableS0S2000000_1 callable) {
        EventParams params = new EventParams();
        params.put("pop_name", callable.first);
        params.put("round", callable.second);
        // position is worked out when call() runs: "feed" if the home tab is in feed state,
        // otherwise "others".
        params.put("position", HomeTabStateUtils.isFeedState() ? "feed" : "others");
        AppEventLogger.logEventV3("receive_pop_request", params.map);
        return Unit.INSTANCE;
    }

    /**
     * Returns the built URL String instead of Unit. first is encoded with the one-argument
     * URLEncoder.encode, which uses the platform default charset. Because data is joined with "&",
     * second should already hold a query string: first "a b" with second "base?y=1" gives
     * "base?y=1&data=a+b". AF parameters are appended next, and login parameters last.
     */
    public static final Object buildTouchPointUrl(ACallableS0S2000000_1 callable) {
        String encoded = URLEncoder.encode(callable.first);
        String url = callable.second + "&data=" + encoded;
        return TouchPointsManager.appendLoginParams(TouchPointsManager.instance.appendAfParams(url));
    }

    public static final Object postSchemaEventWithTime(ACallableS0S2000000_1 callable) {
        String eventName = callable.first;
        // The event is stamped with the wall-clock time read inside call(), not the time the
        // callable was created.
        long currentTimeMillis = System.currentTimeMillis();
        Map map = new LinkedHashMap<>();
        map.put("schema", callable.second);
        // The one-entry schema map is converted through a new WebBridgeContext before it goes into
        // the AdEvent.
        MapReader bridgeParams = new WebBridgeContext().toParams(map);
        EventBus.post(new AdEvent(eventName, currentTimeMillis, bridgeParams));
        return Unit.INSTANCE;
    }

    /**
     * Returns null rather than Unit. Any failure, including the NullPointerException that new File
     * throws for a null path, is printed and passed to TaskExecutor.handleException instead of
     * escaping call().
     */
    public static final Object deleteFiles(ACallableS0S2000000_1 callable) {
        try {
            String sourcePath = callable.first;
            File file = new File(sourcePath);
            String targetPath = callable.second;
            FileDeleter.delete(file, new File(targetPath));
        } catch (Exception e) {
            e.printStackTrace();
            TaskExecutor.handleException(e);
        }
        return null;
    }

    /**
     * Takes the same steps as postSchemaEventWithTime: a time taken at call time, a schema entry
     * from second, and WebBridgeContext parameters.
     */
    public static final Object postTimedSchemaEvent(ACallableS0S2000000_1 callable) {
        String eventName = callable.first;
        long currentTimeMillis = System.currentTimeMillis();
        Map map = new LinkedHashMap<>();
        map.put("schema", callable.second);
        MapReader bridgeParams = new WebBridgeContext().toParams(map);
        EventBus.post(new AdEvent(eventName, currentTimeMillis, bridgeParams));
        return Unit.INSTANCE;
    }

    public static final Object postSchemaEvent(ACallableS0S2000000_1 callable) {
        String eventName = callable.first;
        Map map = new LinkedHashMap<>();
        map.put("schema", callable.second);
        // Unlike the timed variants, no timestamp or bridge conversion is added;
        // EventFactory.newEvent builds the event from the name and raw map.
        EventBus.post(EventFactory.newEvent(eventName, map));
        return Unit.INSTANCE;
    }

    public static final Object logMafDmEntrance(ACallableS0S2000000_1 callable) {
        Pair[] pairs = new Pair[2];
        String actionType = callable.first;
        pairs[0] = new Pair<>("action_type", actionType);
        String entranceType = callable.second;
        pairs[1] = new Pair<>("entrance_type", entranceType);
        AppEventLogger.logMap("maf_dm_entrance", MapUtils.mapOf(pairs));
        return Unit.INSTANCE;
    }

    /**
     * Blocks the thread running call() until the query task finishes, then hands follow-up work to
     * the main-thread handler. If queryAweme returns null, nothing is posted and no duration is
     * recorded.
     */
    public static final Object queryDeeplinkAweme(ACallableS0S2000000_1 callable) throws JSONException, InterruptedException {
        TaskExecutor<FeedDetail> task = FeedApiProvider.getFeedApi().queryAweme(callable.first, callable.second, 0);
        if (task != null) {
            task.waitForCompletion();
            // The duration is measured from the static DeeplinkTracker.startTimeMs. It is written
            // into the shared trackingJson only when that object exists, so a null trackingJson
            // simply drops the measurement.
            long duration = System.currentTimeMillis() - DeeplinkTracker.startTimeMs;
            JSONObject object = DeeplinkTracker.trackingJson;
            if (object != null) {
                object.put("deeplink_api_duration", duration);
            }
            FeedDetail detail = task.getResult();
            // A null detail and a detail without an aweme both post DeeplinkFlushTask. Only a
            // present aweme is wrapped in a runnable with kind 209.
            if (detail != null) {
                Aweme aweme = detail.aweme;
                if (aweme != null) {
                    FeedPendingCallbackManager.mainHandler.post(new ARunnableS2S0100000_1(aweme, 209));
                } else {
                    FeedPendingCallbackManager.mainHandler.post(DeeplinkFlushTask.INSTANCE);
                }
            } else {
                FeedPendingCallbackManager.mainHandler.post(DeeplinkFlushTask.INSTANCE);
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object logNearbyQrCodeIcon(ACallableS0S2000000_1 callable) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("enter_from", callable.first);
        object.put("action_type", callable.second);
        // JSONException from put is declared and propagates out of call().
        AppLogNewUtils.onEventV3("nearby_qr_code_icon", object);
        return Unit.INSTANCE;
    }

    public static final Object logNearbyScanIcon(ACallableS0S2000000_1 callable) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("enter_from", callable.first);
        object.put("action_type", callable.second);
        // Same shape as the QR code icon body; only the event name differs.
        AppLogNewUtils.onEventV3("nearby_scan_icon", object);
        return Unit.INSTANCE;
    }

    public static final Object logMessageNoticeShow(ACallableS0S2000000_1 callable) {
        Map<String, String> map = new HashMap<>();
        // notice_type and is_live are fixed; the two counts arrive already formatted as strings in
        // first and second.
        map.put("notice_type", "number_dot");
        map.put("previous_show_cnt", callable.first);
        map.put("show_cnt", callable.second);
        map.put("is_live", "0");
        AppEventLogger.logMap("message_notice_show", map);
        return Unit.INSTANCE;
    }

    public static final Object logLiteProfileAwemeRefresh(ACallableS0S2000000_1 callable) {
        Pair[] pairs = new Pair[2];
        String loadType = callable.first;
        pairs[0] = new Pair<>("load_type", loadType);
        String tabType = callable.second;
        pairs[1] = new Pair<>("tab_type", tabType);
        // The map is built with MapUtils.mapOf from load_type and tab_type, taken from first and
        // second.
        AppEventLogger.logMap("lite_profile_aweme_refresh_fetch", MapUtils.mapOf(pairs));
        return Unit.INSTANCE;
    }

    // Runs the body selected by kind.
    @Override
    public final Object call() throws JSONException, InterruptedException {
        switch (kind) {
            case 0:
                return downloadLanguage(this);
            case 1:
                return logOnlineDebug(this);
            case 2:
                return postTimedSchemaEvent(this);
            case 3:
                return postSchemaEvent(this);
            case 4:
                return logMafDmEntrance(this);
            case 5:
                return queryDeeplinkAweme(this);
            case 6:
                return logNearbyQrCodeIcon(this);
            case 7:
                return logNearbyScanIcon(this);
            case 8:
                return logMessageNoticeShow(this);
            case 9:
                return logLiteProfileAwemeRefresh(this);
            case 10:
                return logProfileEdit(this);
            case 11:
                return logSecLinkFirstJump(this);
            case 12:
                return logDataSavingIconClick(this);
            case 13:
                return logDataSavingIconShow(this);
            case 14:
                return logBannerPreloadAweme(this);
            case 15:
                return logBannerPreloadView(this);
            case 16:
                return logReceivePopRequest(this);
            case 17:
                return buildTouchPointUrl(this);
            case 18:
                return postSchemaEventWithTime(this);
            case 19:
                return deleteFiles(this);
            // Any kind outside 0 to 19 runs nothing and yields null.
            default:
                return null;
        }
    }
}
