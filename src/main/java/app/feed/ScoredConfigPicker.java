/*
 * Picks one configuration for a condition snapshot and deserializes it to the requested type.
 * Under a lock on the picker, it hands the snapshot to the matcher and both builders, lazily loads
 * a key order list from the snapshot's extra data and builds the config groups, then scans the
 * groups in order and returns from the first one that yields a config. When a group has several
 * matches, each candidate is ranked by a string made from the positions of its condition keys in
 * the key order list.
 */
package app.feed;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.ss.android.ugc.aweme.playerkit.configpickerimpl.data.ConditionConfig;
import com.ss.android.ugc.aweme.playerkit.configpickerimpl.sort.ConfigItemComparator;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 带打分的配置选择器，从配置分组中根据过滤条件选取一条最优配置。
 *
 * <p>当同一分组内有多条配置满足条件时，按各配置条件键在键顺序表中的位置生成得分串，
 * 用 {@link ConditionHit} 和 {@link ConfigItemComparator} 排序后取第一条。
 */
public final class ScoredConfigPicker implements ObjectDeserializer {

    /**
     * Receives each snapshot before filtering, so filter results follow the latest call.
     */
    public final ConditionMatcher configCache = new ConditionMatcher();
    public final ConditionGroupsBuilder listCache = new ConditionGroupsBuilder();
    public final ConfigSelection keywordIndex = new ConfigSelection();

    /**
     * 从配置分组中经过过滤和打分后选取最优配置。
     *
     * @param matchingInfo 条件配置参数（过滤条件）
     * @param type         配置的类型
     * @param <T>          配置类型
     * @return 最优配置，无匹配时返回 null
     */
    @Override
    public final <T> T deserialize(ConditionSnapshot matchingInfo, Type type) {
        return (T) TimedExecutor.runTimed(() -> ScoredConfigPicker.pickBestConfig(this, matchingInfo, type));
    }

    /**
     * 从配置分组中选取最优配置的实际实现。
     *
     * @param picker       调用方
     * @param matchingInfo 条件配置参数
     * @param type         配置类型
     * @return 最优配置，无匹配时返回 null
     */
    public static Object pickBestConfig(
            ScoredConfigPicker picker,
            ConditionSnapshot matchingInfo,
            Type type
    ) {
        // 对当前选择器加锁，防止并发读写条件缓存
        synchronized (picker) {
            // 缓存条件配置参数
            picker.configCache.update(matchingInfo);

            // 重置条件配置筛选器
            picker.keywordIndex.snapshot = matchingInfo;
            // Loaded only while keys is null; once set, later snapshots do not reload it.
            if (picker.keywordIndex.keys == null) {
                picker.keywordIndex.keys = (List) SafeJsonUtils.fromJson(
                        picker.keywordIndex.snapshot.extraData, new StringListTypeToken().getType());
            }

            // 重置条件配置分组构造器
            picker.listCache.snapshot = matchingInfo;

            // 首次使用时构建配置分组
            if (picker.listCache.groups == null) {
                // Groups are built on the first call and reused afterwards; later calls only
                // refresh the snapshot reference.
                picker.listCache.groups = picker.listCache.buildGroups();
            }
            List<List<ConditionConfig>> groups = picker.listCache.groups;

            if (groups != null) {
                // 按顺序遍历配置分组
                for (List<ConditionConfig> group : groups) {
                    // 使用缓存的参数过滤筛选出满足条件的配置列表
                    List<ConditionConfig> filtered = picker.configCache.filter(group);
                    // A single match is used directly; no match leaves json null and moves on to
                    // the next group.
                    int count = filtered.size();
                    JsonElement json = null;
                    if (count == 1) {
                        json = filtered.get(0).config;
                    }
                    if (count > 1) {
                        ConditionConfig selected;
                        // 多条配置满足条件时，按条件键在键顺序表中的位置打分选出一条
                        if (picker.keywordIndex.keys == null || picker.keywordIndex.keys.size() == 0) {
                            // Without a key order list the first filtered match wins.
                            selected = filtered.get(0);
                        } else {
                            // 候选列表
                            List<ConditionHit> sortedConfigs = new ArrayList<>();

                            // 为所有候选配置构建得分串
                            for (ConditionConfig conditionConfig : filtered) {
                                // Client keys come before server keys, but the order does not
                                // matter because the score characters are sorted below.
                                List<String> keys = new ArrayList<>();
                                Map<String, List<String>> clientFilterRequirement = conditionConfig.clientFilterRequirement;
                                Map<String, List<String>> serverFilterRequirement = conditionConfig.serverFilterRequirement;
                                if (clientFilterRequirement != null) {
                                    keys.addAll(clientFilterRequirement.keySet());
                                }
                                if (serverFilterRequirement != null) {
                                    keys.addAll(serverFilterRequirement.keySet());
                                }
                                if (keys.size() != 0) {
                                    char[] scoreArray = new char[keys.size()];
                                    String scoreKey = null;
                                    for (int j = 0; j < scoreArray.length; j++) {
                                        int index = picker.keywordIndex.keys.indexOf(keys.get(j));
                                        if (index >= 0) {
                                            // Each key becomes one character, its list index plus
                                            // 48, so index 0 gives '0' and index 3 gives '3'; keys
                                            // at indexes 3 and 1 produce the sorted score string
                                            // "13".
                                            scoreArray[j] = (char) (index + 48);
                                        } else {
                                            // 有未知的条件键时不参与打分
                                            scoreArray = null;
                                            break;
                                        }
                                    }
                                    if (scoreArray != null) {
                                        Arrays.sort(scoreArray);
                                        scoreKey = new String(scoreArray);
                                    }
                                    if (!TextUtils.isEmpty(scoreKey)) {
                                        sortedConfigs.add(new ConditionHit(conditionConfig, scoreKey));
                                    }
                                }
                            }

                            // 按得分排序
                            Collections.sort(sortedConfigs, ConfigItemComparator.INSTANCE);

                            // 无可打分的候选时取第一条，确保有配置被返回
                            if (sortedConfigs.size() == 0) {
                                // When no candidate could be scored, the first filtered match is
                                // used so the group still yields a config.
                                selected = filtered.get(0);
                            } else {
                                selected = sortedConfigs.get(0).config;
                            }
                        }
                        json = selected.config;
                    }
                    // A group whose chosen entry has null JSON is skipped and the search continues
                    // with the next group.
                    if (json != null)
                        return SafeJsonUtils.fromJson(json, type);
                }
            }
        }
        // Null when no group yields a config, including when the groups could not be built.
        return null;
    }
}
