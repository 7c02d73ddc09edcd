/*
 * Orders configs by filterCount, highest first; compare(5, 2) returns 2 − 5 = −3, so the 5 sorts
 * ahead.
 */
package app.feed;

import com.ss.android.ugc.aweme.playerkit.configpickerimpl.data.ConditionConfig;

import java.util.Comparator;

/**
 * 条件优先级排序器：按 filterCount 降序排列配置。
 */
public final class ConditionPriorityComparator implements Comparator<ConditionConfig> {

    @Override
    public int compare(ConditionConfig o1, ConditionConfig o2) {
        // 按 filterCount 降序
        return o2.filterCount() - o1.filterCount();
    }
}
