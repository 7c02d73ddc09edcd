package app.feed;

import java.util.Map;

/**
 * 计算阶段内部状态容器。
 */
public final class ConditionState {
    /**
     * 从快照解析出的服务端画像键值，首次解析后复用。
     */
    public volatile Map<String, String> cachedValues;

    /**
     * 当前条件快照。
     */
    public ConditionSnapshot snapshot;

}
