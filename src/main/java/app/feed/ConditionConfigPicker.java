package app.feed;

import com.ss.android.ugc.aweme.playerkit.configpickerimpl.data.ConditionConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 条件配置选择器，根据条件快照筛选出匹配的配置，并转换为指定类型的列表。
 * <p>
 * 内部使用 {@link ConditionMatcher} 过滤 {@link ConditionGroupsBuilder} 提供的配置。
 * </p>
 */
public final class ConditionConfigPicker implements ListDeserializer {

    public final ConditionMatcher configCache = new ConditionMatcher();
    public final ConditionGroupsBuilder configPicker = new ConditionGroupsBuilder();

    /**
     * 从配置列表中选取满足条件的配置。
     *
     * @param matchingInfo 条件配置参数（过滤条件）
     * @param type         配置类型
     * @param <T>          配置类型
     * @return 匹配的配置列表，无匹配时返回 null
     */
    @Override
    public final <T> List<T> deserializeList(ConditionSnapshot matchingInfo, Type type) {
        // The whole pick runs inside TimedExecutor.runTimed. The cast is unchecked, so type must
        // describe T.
        return (List<T>) TimedExecutor.runTimed(() -> ConditionConfigPicker.pickConfigs(this, matchingInfo, type));
    }

    /**
     * 从配置列表中选取满足条件的配置的实际实现。
     *
     * @param picker       调用方
     * @param matchingInfo 条件配置参数
     * @param type         配置类型
     * @return 匹配的配置列表，无匹配时返回 null
     */
    public static List pickConfigs(
            ConditionConfigPicker picker,
            ConditionSnapshot matchingInfo,
            Type type
    ) {
        // 对当前选择器加锁，防止并发读写条件缓存
        synchronized (picker) {
            // 缓存条件配置参数
            picker.configCache.update(matchingInfo);

            // 重置条件配置分组构造器
            picker.configPicker.snapshot = matchingInfo;

            // 首次使用时构建配置列表
            if (picker.configPicker.sortedConfigs == null) {
                // Built once and then reused. Later snapshots replace the builder's snapshot but
                // do not rebuild the list.
                picker.configPicker.buildGroups();
            }
            List<ConditionConfig> sortedConfigs = picker.configPicker.sortedConfigs;

            // 使用缓存的参数过滤筛选出满足条件的配置列表
            List<ConditionConfig> filtered = picker.configCache.filter(sortedConfigs);
            // An empty match returns null rather than an empty list. Every matched config is
            // converted, in list order.
            if (filtered.size() != 0) {
                List<Object> result = new ArrayList<>();
                for (ConditionConfig conditionConfig : filtered) {
                    result.add(SafeJsonUtils.fromJson(conditionConfig.config, type));
                }
                return result;
            }
        }
        return null;
    }
}
