/*
 * Names the stored timestamps of the local push flow; each key gets a "_timestamp" suffix, so
 * CHECK_LOCAL_PUSH is stored under "check_local_push_timestamp".
 */
package app.feed;

/**
 * 推送时间戳类型
 * 用于区分不同类型的推送相关时间记录
 */
public enum PushTimestampKey {
    APP_ACTIVATED("app_activated"),      // 应用激活时间
    CHECK_LOCAL_PUSH("check_local_push");   // 本地推送检查时间

    public final String key;

    PushTimestampKey(String key) {
        this.key = key;
    }

    /**
     * 获取对应的时间戳存储 key
     */
    public final String getTimestampKey() {
        return key + "_timestamp";
    }
}
