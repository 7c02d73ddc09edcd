/*
 * Logs a local_push_send analytics event that is marked succeeded when the reason is empty and
 * failed otherwise, and always carries the reason text. A JSONException is rethrown unwrapped
 * through the same generic-cast helper used in LocalPushCheckScheduler.
 */
package app.feed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地推送发送结果上报器
 * 记录本地推送的发送状态和失败原因
 */
public final class LocalPushSendReporter {

    /**
     * 上报本地推送发送结果
     *
     * @param failReason 失败原因，为空字符串表示成功
     */
    public static final void reportSend(String failReason) {
        try {
            // failReason must not be null, because its length() is read to choose the status.
            JSONObject params = new JSONObject();

            // 根据结果设置状态
            if (failReason.length() == 0) {
                params.put("status", "succeed");
            } else {
                params.put("status", "failed");
            }
            params.put("reason", failReason);

            // 上报发送结果
            AppLogEventTracker.logEventV3("local_push_send", params);
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    // 不包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
