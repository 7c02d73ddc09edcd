/*
 * Decodes server and client condition configs from the snapshot and appends client after server.
 * It sorts them by filterCount, highest first, then cuts the sorted list into consecutive groups
 * of equal filterCount. snapshot must be set before buildGroups runs. The sorted copy is also kept
 * in sortedConfigs.
 */
package app.feed;

import com.ss.android.ugc.aweme.playerkit.configpickerimpl.data.ConditionConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * 条件分组构建器。
 * <p>
 * 1) 合并服务端与客户端配置，按 filterCount 降序排序；
 * 2) 从每组的首个元素开始向后扩展，遇到 filterCount 小于首元素的配置时结束该组；
 * 3) 下一组从上一组结束的位置开始。
 */
public final class ConditionGroupsBuilder {

    public ConditionSnapshot snapshot;
    /** 配置分组 */
    public List<List<ConditionConfig>> groups;
    /** 排序后的配置副本 */
    public List<ConditionConfig> sortedConfigs;

    /**
     * 构建条件分组结果。
     */
    public final List<List<ConditionConfig>> buildGroups() {
        List<List<ConditionConfig>> result = new ArrayList<>();
        Type configListType = new ConditionConfigListTypeToken().getType();
        // 服务端配置的解码
        Collection<ConditionConfig> serverConfigList = SafeJsonUtils.fromJson(snapshot.serverData, configListType);
        // 客户端配置列表
        Collection<ConditionConfig> clientConfigList = SafeJsonUtils.fromJson(snapshot.clientData, configListType);

        // 两端配置整合
        ArrayList<ConditionConfig> sourceConfigs = new ArrayList<>();
        // A side that is absent or fails to decode comes back null from SafeJsonUtils and is
        // skipped, so one bad array doesn't drop the other.
        if (serverConfigList != null) {
            sourceConfigs.addAll(serverConfigList);
        }
        if (clientConfigList != null) {
            sourceConfigs.addAll(clientConfigList);
        }

        // 依据 filterCount 降序整理配置源
        Collections.sort(sourceConfigs, new ConditionPriorityComparator());

        ArrayList<ConditionConfig> pos = new ArrayList<>();
        // sortedConfigs is a separate list from sourceConfigs, so later changes to it don't affect
        // the grouping below.
        this.sortedConfigs = pos;
        pos.addAll(sourceConfigs);

        int iOuter = 0;
        int sizeSource = sourceConfigs.size();
        while (iOuter < sizeSource) {
            ArrayList<ConditionConfig> group = new ArrayList<>();
            int iInner = 0;
            // 逐组分拣
            while (iInner < sizeSource - iOuter) {
                ConditionConfig currentConfig = sourceConfigs.get(iOuter + iInner);
                group.add(currentConfig);

                iInner += 1;
                int nextIndex = iOuter + iInner;

                // 下一个配置的 filterCount 小于本组首个配置时结束本组
                if (nextIndex < sizeSource) {
                    int newFilterCount = sourceConfigs.get(nextIndex).filterCount();
                    ConditionConfig firstConfig = sourceConfigs.get(iOuter);
                    if (newFilterCount < firstConfig.filterCount()) {
                        break;
                    }
                }
            }

            result.add(group);
            // Every group holds at least one item, so iOuter always advances and the loop ends;
            // empty input gives an empty result.
            iOuter += group.size();
        }

        return result;
    }
}
