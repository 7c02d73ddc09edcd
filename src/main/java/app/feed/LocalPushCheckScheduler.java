/*
 * Lets only one local push check run at a time and records the outcome of each check as an
 * analytics event. startCheck claims the shared checking flag and passes the LocalPushChecker
 * instance to a background executor. The checker calls reportCheckResult exactly once per run,
 * then schedules ResetCheckFlagTask to release the flag. reportCheckResult also stores the
 * CHECK_LOCAL_PUSH time, so the next report's last_check_duration is the gap between two reports.
 */
package app.feed;

import android.app.Application;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地推送检查调度器
 * 负责触发和管理本地推送的检查流程
 */
public final class LocalPushCheckScheduler {

    /**
     * Set by startCheck and cleared only by ResetCheckFlagTask after the checker's retry delay;
     * while it is true, startCheck does nothing.
     */
    public static final AtomicBoolean checking = new AtomicBoolean(false);

    /**
     * 开始本地推送检查
     * 通过原子操作确保同一时间只执行一次检查
     */
    public static void startCheck() {
        // compareAndSet makes the false-to-true switch atomic, so two concurrent callers cannot
        // both submit the checker.
        if (checking.compareAndSet(false, true)) {
            BackgroundExecutor.getInstance().execute(LocalPushChecker.INSTANCE);
        }
    }

    /**
     * 上报本地推送检查结果
     *
     * @param failReason 失败原因，为空字符串表示成功
     */
    public static void reportCheckResult(String failReason) {
        try {
            Application app = AppEnvironmentHolder.application;
            JSONObject params = new JSONObject();

            // 根据结果设置状态
            if (failReason.length() == 0) {
                params.put("status", "succeed");
            } else {
                params.put("status", "failed");
            }

            // 距上次检查的时长
            long checkDuration = PushTimestampStore.getElapsedSince(PushTimestampKey.CHECK_LOCAL_PUSH);
            // This is -1 only when the stored time is later than the adjusted clock; a missing
            // record gives a large positive value, not -1.
            params.put("last_check_duration", checkDuration);
            params.put("fail_reason", failReason);

            // 检查网络连接状态
            boolean isConnected = false;
            try {
                // A failed connectivity lookup is swallowed and reported as false, so the event is
                // still logged.
                isConnected = NetworkTypeResolver.isConnected(app);
            } catch (Exception e) {
            }
            params.put("network_connected", isConnected);

            // 检查网络可用性
            boolean isNetworkAvailable = RequestErrorCodes.isAvailable(app);
            params.put("network_available", isNetworkAvailable);

            // 上报检查结果
            AppLogEventTracker.logEventV3("local_push_check", params);

            // 保存检查时间
            PushTimestampStore.setTimestamp(PushTimestampKey.CHECK_LOCAL_PUSH, System.currentTimeMillis() + StartTime.timestamp);
        } catch (JSONException e) {
            // Rethrows the JSONException as is, without wrapping, even though it is a checked
            // exception.
            throw rethrow(e);
        }
    }

    // 不包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown unchanged; the
        // RuntimeException return type only lets callers write "throw rethrow(e)".
        throw (T) thrown;
    }
}
