package app.feed;

import java.util.List;

/**
 * 推送展示限制工具类
 * 根据配置和列表大小计算最大可展示数量
 */
public final class PushDisplayLimit {

    /**
     * 获取最大展示数量
     * 取配置值和列表实际大小的较小值
     *
     * @param list 推送条目列表
     * @return 最大可展示数量
     */
    public static int getMaxDisplayCount(List<LocalPushEntry> list) {
        // One slot is kept for the push being saved: maxShowCount 3 with 5 entries gives 2, and
        // maxShowCount 0 gives 0.
        int maxAllowed = PushLimits.maxShowCount - 1;
        return Math.max(0, Math.min(maxAllowed, list.size()));
    }
}
