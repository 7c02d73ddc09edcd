/*
 * Applies a config sync. Each group in config is cached as JSON under its group key and may
 * trigger hybrid preloads. Entries of newConfig whose text differs from the groups' values then
 * clear matching cached values and push parsed hybrid configs to the holder.
 */
package app.feed

import com.google.gson.JsonObject

class ConfigCacheSyncer : SyncedConfigListener {
    override fun mergeConfigs(config: Map<String, Map<String, SyncedConfigValue>>?, newConfig: Map<String, SyncedConfigValue>?) {
        // Returns at once only when both maps are null or empty; either map on its own is still
        // processed.
        if (config.isNullOrEmpty() && newConfig.isNullOrEmpty()) return

        val merged = HashMap<String, SyncedConfigValue>()

        newConfig?.let { merged.putAll(it) }

        config?.forEach { (groupKey, group) ->
            // 将分组配置序列化后存入缓存
            JsonParser.getInstance().toJsonTree(group).let { element ->
                ConfigCache.save(element as? JsonObject, groupKey)
            }

            // 移除 merged 中与 config 同 key 且同 text 的项
            for ((key, value) in group) {
                // Example: newConfig {a:"1", b:"2"} with a group {a:"1"} leaves merged as {b:"2"},
                // so only b reaches the final loop.
                val existing = merged[key]
                if (existing != null && existing.text == value.text) {
                    merged.remove(key)
                }
            }

            val aliasItems = DeclaredConfigRegistry.aliasItems
            val configItems = DeclaredConfigRegistry.configItems

            for ((key, value) in group) {
                if (aliasItems.containsKey(key)) continue

                // 检查是否是 hybrid 配置
                val configItem = configItems[key]
                if (configItem != null && configItem.isHybrid) {
                    // 检查是否启用了 hybrid
                    val isEnabled = HybridOverrideRegistry.isHybridEnabled(key)
                    // Hybrid items whose hybrid mode is off are preloaded from the group's text;
                    // alias keys were already skipped above.
                    if (!isEnabled) {
                        // 预加载数据
                        HybridPreloader.preload(value.text)
                    }
                }
            }
        }

        // 缓存中的值与该项 text 相同时删除缓存
        for ((key, value) in merged) {
            val newText = value.text
            if (newText != null && newText == ConfigCache.get(key)) {
                ConfigCache.remove(key)
                // 同时删除备份 key 的缓存
                if (key != null) {
                    ConfigCache.remove(ConfigCache.getBackup(key))
                }
                ABTestApi.get().clear(key)
            }
            // Parsing runs whether or not the cache was cleared. Each entry that parses updates
            // the provider, notifies the listener and triggers a full reload.
            val parsed = HybridConfigHolder.parse(value.text)
            if (parsed != null) {
                HybridPreloader.holder.run {
                    provider.update(parsed)
                    listener?.onConfigChanged(parsed)
                }
                ConfigReloader.reload()
            }
        }
    }
}
