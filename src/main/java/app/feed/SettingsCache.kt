/*
 * Resolves a setting key to a value through several layers. When PlayerStartupSettings is on,
 * getSetting serves PlayerConfigStore's stored strings if that store is enabled, or else memoizes
 * loadSetting results in PlayerConfigStore.valueCache; otherwise it calls loadSetting directly.
 * loadSetting reads from a JSON object or LeftoverSettingsStore when the source feature flag is
 * on, and from ConfigValueReader otherwise. It then falls back to an active preload listener and
 * to PlayerConfig.defaults. Debug flags add a second memory cache in front of all that.
 */
package app.feed

import android.text.TextUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.util.concurrent.ConcurrentHashMap

object SettingsCache {
    val configLazy = LazyFactory.create<DynamicOptionConfig?>(IndexedLazyValueTable.getString(181))
    val defaultConfig: DynamicOptionConfig? = null
    val settingsLazy = LazyFactory.create<ValueHolder?>(IndexedLazyValueTable.getString(180))
    val configListLazy =
        LazyFactory.create<MutableList<PreloadOption>?>(IndexedLazyValueTable.getString(182))
    val gsonLazy = LazyFactory.create<JsonObject?>(IndexedLazyValueTable.getString(183))
    val memoryCache = ConcurrentHashMap<String?, Any?>()
    /**
     * Stands for a cached null in memoryCache, since ConcurrentHashMap cannot hold null values.
     */
    val NULL_MARKER = Any()

    fun getGson(): JsonObject? {
        return gsonLazy.value
    }

    fun getConfig(): DynamicOptionConfig? {
        return configLazy.value
    }

    fun getSetting(settingKey: String?, keyOnly: Boolean): Any? {
        if (TextUtils.isEmpty(settingKey)) {
            return null
        }

        // With the Player store enabled the result is a String or null and keyOnly is ignored;
        // otherwise the result has whatever type loadSetting produced.
        return if (PlayerStartupSettings.isEnabled()) {
            if (PlayerConfigStore.isEnabled()) {
                PlayerConfigStore.getCachedString(settingKey)
            } else {
                if (settingKey!!.isEmpty()) {
                    return null
                }

                val cachedValue = PlayerConfigStore.valueCache.get(settingKey)
                if (cachedValue == null) {
                    val loadedValue = loadSetting(settingKey, keyOnly)
                    // A null result is cached as the marker, so the next call for this key returns
                    // null from the cache instead of loading again.
                    val storedValue: Any? = if (loadedValue != null) loadedValue else "__object_is_null"
                    PlayerConfigStore.valueCache[settingKey] = storedValue
                    loadedValue
                } else if (cachedValue.toString().length == 0 || cachedValue.toString() == "__object_is_null" ||
                    cachedValue.toString() == "__object_is_not_exist") {
                    null
                } else {
                    cachedValue
                }
            }
        } else {
            loadSetting(settingKey, keyOnly)
        }
    }

    fun loadSetting(settingKey: String?, keyOnly: Boolean): Any? {
        if (TextUtils.isEmpty(settingKey)) {
            return null
        }

        var loadedValue: Any? = null
        // The memory cache is read only under SettingsCacheDebugFlags.isEnabled, but it is filled when either
        // debug flag is on.
        if (SettingsCacheDebugFlags.isEnabled() && memoryCache.get(settingKey) != null) {
            val cached = memoryCache.get(settingKey)
            if (cached == NULL_MARKER) {
                return null
            } else {
                return cached!!
            }
        } else {
            if (SettingsCacheSourceFeatureFlags.isEnabled()) {
                // Mode 1 reads the key from the JSON object; when that object is null the value
                // stays null and the fallbacks below apply.
                if (SettingsSourceMode.lazyValue.value == 1) {
                    if (getGson() != null) {
                        loadedValue = getGson()!!.get(settingKey)
                    }
                } else {
                    loadedValue = LeftoverSettingsStore.read(LeftoverSettingsStore.store, settingKey)
                }

                // With keyOnly set, a found value must be a JsonElement. It is normalized to its
                // string form when the LazyFlagHolder flag is true and it is a primitive, and goes
                // through AppGsonConverter otherwise. Without keyOnly the raw element is returned.
                if (keyOnly) {
                    if (loadedValue == null) {
                        // nothing to normalize
                    } else if (LazyFlagHolder.lazyValue.value as Boolean && loadedValue is JsonPrimitive) {
                        loadedValue = (loadedValue as JsonElement).asString
                    } else {
                        loadedValue = AppGsonConverter.get().toValue(loadedValue as JsonElement)
                    }
                }
            } else {
                ConfigValueReader.init()
                loadedValue = ConfigValueReader.readValue<Any?>(settingKey, keyOnly)
            }

            if (loadedValue == null) {
                // Fallback order: first an active preload listener for the key, then
                // PlayerConfig.defaults.
                val usePreload: Boolean = PlayerConfig.isPreloadEnabled() &&
                    PlayerConfig.getListenerMap().containsKey(settingKey)
                if (usePreload) {
                    loadedValue = ActiveListenerFinder.findActive(
                        PlayerConfig.getListenerMap(),
                        settingKey
                    )
                }
                if (loadedValue == null && PlayerConfig.defaults.containsKey(settingKey)) {
                    loadedValue = PlayerConfig.defaults[settingKey]
                }
            }

            if (SettingsCacheDebugFlags.isEnabled() || SettingsCacheDebugFlags.isLogEnabled()) {
                if (loadedValue == null) {
                    memoryCache.put(settingKey, NULL_MARKER)
                } else {
                    memoryCache.put(settingKey, loadedValue)
                }
            }

            return loadedValue
        }
    }

    fun getConfigList(): MutableList<PreloadOption>? {
        return configListLazy.value
    }

    /**
     * True means mode-1 lookups find nothing from the JSON source and rely on the fallbacks.
     */
    fun isGsonMissing(): Boolean {
        return getGson() == null
    }
}
