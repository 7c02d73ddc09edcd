/*
 * Keeps the current client and server portrait values and keeps only configs whose client and
 * server requirements both hold for them. update must run before filter. It stores the snapshot
 * and replaces the dynamic portraits. It parses the server portrait JSON into a map once and
 * reuses it. It rebuilds the client map from fixed and dynamic items through ConfigMapPutTask.
 * filter then runs matchesAll on each side of each config; for every required key, matchesAll asks
 * the PortraitMatcher built in the constructor.
 */
package app.feed;

import com.ss.android.ugc.aweme.playerkit.configpickerimpl.portrait.task.ConfigMapPutTask;
import com.ss.android.ugc.aweme.playerkit.configpickerimpl.data.ConditionConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 条件匹配器
 * 过滤出画像数据满足条件的配置
 *
 */
public final class ConditionMatcher {

    /**
     * 条件状态容器
     */
    public final ConditionState state = new ConditionState();

    /**
     * 画像集合管理器
     */
    public final PortraitCollector collector = new PortraitCollector();

    /**
     * 服务端画像数据
     */
    public Map<String, String> serverPortraits;

    /**
     * 客户端画像数据
     */
    public Map<String, String> clientPortraits;

    public final PortraitMatcher matcher;

    public ConditionMatcher() {
        // A RangeMatchRule built around an ExactMatchRule; matchesAll gives it each portrait value
        // with that key's allowed list.
        this.matcher = new RangeMatchRule(new ExactMatchRule((byte) 0));
    }

    /**
     * 抽象的条件匹配方法
     *
     * @param values                 画像数据集
     * @param requirements 配置里的画像数据集
     * @return 是否符合条件
     */
    private boolean matchesAll(Map<String, String> values, Map<String, List<String>> requirements) {
        // 没有配置项的则直接匹配成功
        if (requirements == null || requirements.size() == 0) {
            return true;
        }

        // 有配置,没数据则是不匹配的
        if (values == null || values.size() == 0) {
            return false;
        }

        // 遍历配置值
        Set<Map.Entry<String, List<String>>> requirementsEntrySet = requirements.entrySet();
        // Each required key must be present and accepted by the matcher, and the first failure
        // returns false. For example, requirements {a:[x]} checked against values {b:y} fail at
        // the key test before the matcher is asked.
        for (Map.Entry<String, List<String>> entry : requirementsEntrySet) {
            // 画像键值对
            String key = entry.getKey();

            // 配置值列表
            List<String> requirementValues = entry.getValue();

            // A key that is present but mapped to null passes here, and null goes to the matcher.
            if (!values.containsKey(key)){
                return false;
            }

            // 画像值
            String propsValue = values.get(key);
            boolean matched = this.matcher.matchValue(propsValue, requirementValues);
            if (!matched) {
                return false;
            }
        }
        // 全部满足
        return true;
    }

    /**
     * 条件过滤：返回客户端与服务端画像都满足要求的配置
     *
     */
    public final List<ConditionConfig> filter(List<ConditionConfig> configs) {
        // Input order is kept in the result, and a config that fails the client side never has its
        // server side checked.
        ArrayList<ConditionConfig> matched = new ArrayList<ConditionConfig>();

        // 没有条件的，则直接命中
        for (ConditionConfig config : configs) {
            // 获取客户端和服务端的配置分片
            Map<String, List<String>> clientRequirements = config.clientFilterRequirement;
            Map<String, List<String>> serverRequirements = config.serverFilterRequirement;

            // 先判断客户端的
            if (!matchesAll(clientPortraits, clientRequirements)) {
                continue;
            }

            // 再判断服务端的
            boolean serverMatch = matchesAll(serverPortraits, serverRequirements);
            if (serverMatch) {
                matched.add(config);
            }
        }

        return matched;
    }

    /**
     * 用新的条件快照更新画像数据
     * @param snapshot 条件快照
     */
    public final void update(ConditionSnapshot snapshot) {
        // 1. 保存快照引用到 state
        state.snapshot = snapshot;

        // 2. 更新动态画像数据到 collector
        collector.version = snapshot.version;
        // Dynamic items are replaced, not merged: the list is cleared even when the new snapshot
        // has none.
        collector.dynamicPortraits.clear();
        if (snapshot.portraits != null && snapshot.portraits.size() > 0){
            collector.dynamicPortraits.addAll(snapshot.portraits);
        }

        // 3. 缓存服务端画像数据
        if (state.cachedValues == null
                && state.snapshot != null
                && state.snapshot.jsonObject != null) {
            // Parsed only while cachedValues is null, so later snapshots with other JSON leave
            // serverPortraits unchanged. A null parse result is tried again on the next update.
            state.cachedValues = (Map) SafeJsonUtils.fromJson(state.snapshot.jsonObject, new StringMapTypeToken().getType());
        }
        serverPortraits = state.cachedValues;

        // 4. 合并固定与动态画像，生成客户端画像数据
        PortraitCollector portraitCollector = collector;
        // A new map each time, so no client value from an earlier update survives into this one.
        HashMap<String, String> clientValues = new HashMap<>();
        ArrayList<PortraitItem> allPortraits = new ArrayList<>();
        allPortraits.addAll(portraitCollector.fixedPortraits);
        allPortraits.addAll(portraitCollector.dynamicPortraits);
        // Null items from either list are dropped, so getKey and the put task never see null.
        ArrayList<PortraitItem> nonNullPortraits = new ArrayList<>();
        if (allPortraits.size() != 0) {
            for (PortraitItem item : allPortraits) {
                if (item != null) {
                    nonNullPortraits.add(item);
                }
            }
        }
        HashSet<String> portraitKeys = new HashSet<>();
        for (PortraitItem item : nonNullPortraits) {
            portraitKeys.add(item.getKey());
        }
        for (PortraitItem item : nonNullPortraits) {
            // Fixed items run before dynamic ones, each through ConfigMapPutTask with the
            // collector and the map being built.
            TimedExecutor.runTimed(new ConfigMapPutTask(portraitCollector, clientValues, item));
        }
        // clientPortraits is swapped only after the new map is fully filled.
        clientPortraits = clientValues;

        // 5. 追加日志
        String.format("ConditionMatcher update portraits: server:%s, client:%s", serverPortraits, clientPortraits);
    }

}
