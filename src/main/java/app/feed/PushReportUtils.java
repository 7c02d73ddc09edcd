package app.feed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送上报工具类
 * 提供推送相关埋点数据的构建方法
 */
public final class PushReportUtils {

    /**
     * 构建推送点击上报参数
     *
     * @param ruleId     推送规则 ID
     * @param postBack   服务端回传参数
     * @param ext        扩展参数，可为 null
     * @param fromNotify 是否来自通知栏（否则为应用内弹窗）
     * @return 构建好的参数 JSON
     */
    public static JSONObject buildClickParams(long ruleId, String postBack, JSONObject ext, boolean fromNotify) throws JSONException {
        // A non-null ext is filled in place and returned, so the caller's own object is changed.
        if (ext == null) {
            ext = new JSONObject();
        }
        if (fromNotify) {
            ext.put("click_position", "notify");
        } else {
            ext.put("click_position", "alert");
        }
        // TextUtils.isEmpty also covers null, so an absent or empty postBack adds no key.
        if (!TextUtils.isEmpty(postBack)) {
            ext.put("post_back", postBack);
        }
        // rule_id is sent as a string, e.g. 42 becomes "42".
        ext.put("rule_id", String.valueOf(ruleId));
        return ext;
    }

    /**
     * 上报推送过滤事件
     *
     * @param pushInfo   推送信息
     * @param errorCode  过滤错误码
     * @param reason     过滤原因
     */
    public static void reportFilter(PushInfo pushInfo, int errorCode, String reason) {
        boolean isCold = isNotLoggedIn();
        java.util.Map<String, String> params = PushFilterParams.build(pushInfo, errorCode, isCold);
        JSONObject jsonParams = new JSONObject(params);
        // A failed put is only logged; the event is still sent without the reason field.
        try {
            jsonParams.put("reason", reason);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppLogEventTracker.logEventV3("push_filter", jsonParams);
        // Local pushes also report a send result, and any non-empty reason marks that result
        // failed.
        if (pushInfo.isLocal) {
            LocalPushSendReporter.reportSend(reason);
        }
    }

    /**
     * 判断当前是否没有前台 Activity
     *
     * @return 当前 Activity 为空时返回 true
     */
    public static boolean isNotLoggedIn() {
        // True whenever no Activity is current; reportFilter passes this as the cold flag.
        return ActivityTracker.instance.getCurrentActivity() == null;
    }
}
