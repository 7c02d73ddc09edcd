/*
 * Answers typed config reads for declared keys. A key with hybrid enabled is marked overridden
 * and, when defValue is true, gets its declared default. A key that fails HybridChecker also gets
 * the declared default. Any other key is marked not overridden, has its cached JSON preloaded if
 * it is hybrid, and yields null.
 */
package app.feed

object ConfigGetterImpl : ConfigReader {
    /**
     * Example: with hybrid enabled and defValue false, the call falls through to the validity
     * check, so a valid key returns null after the prefetch.
     */
    fun <T> getValue(key: String, defValue: Boolean): T? {
        val hybridEnabled = HybridOverrideRegistry.isHybridEnabled(key)

        if (hybridEnabled) {
            HybridOverrideRegistry.setOverride(key, true)
        }

        // 如果是 hybrid 配置且启用了 hybrid，且 defValue 为 true，返回默认值
        if (hybridEnabled && defValue) {
            return DeclaredConfigRegistry.configItems?.get(key)?.defaultValue as? T
        }

        // 判断是否使用本地配置
        val useLocalConfig = !isValidKey(key)

        if (useLocalConfig) {
            return DeclaredConfigRegistry.configItems?.get(key)?.defaultValue as? T
        }

        // 如果未启用 hybrid，设置为 false
        if (!hybridEnabled) {
            HybridOverrideRegistry.setOverride(key, false)
        }

        // 预拉取 hybrid 数据
        prefetchHybrid(key)

        return null
    }

    fun isValidKey(key: String?): Boolean {
        return key != null && HybridChecker.instance.check(key)
    }

    fun prefetchHybrid(key: String?) {
        if (key == null) return
        // Returns without doing anything for a null key, an undeclared or non-hybrid item, or a
        // key with no cached JSON.
        val item = DeclaredConfigRegistry.configItems[key] ?: return
        if (!item.isHybrid) return
        val json = ConfigCache.get(key) ?: return
        DeclaredConfigRegistry.aliasItems.containsKey(key)
        HybridPreloader.preload(json)
    }

    /**
     * Every getter except getInt and getBoolean passes defValue true, so hybrid-enabled keys
     * always take the declared default.
     */
    override fun getString(key: String): String? {
        return getValue<String>(key, true)
    }

    override fun getInt(key: String, defValue: Boolean): Int? {
        return getValue<Int>(key, defValue)
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean? {
        return getValue<Boolean>(key, defValue)
    }

    override fun getDouble(key: String): Double? {
        return getValue<Double>(key, true)
    }

    override fun getFloat(key: String): Float? {
        return getValue<Float>(key, true)
    }

    override fun getLong(key: String): Long? {
        return getValue<Long>(key, true)
    }

    /**
     * Follows the same decision order as getValue, except that the passed type object is returned
     * where getValue returns the declared default.
     */
    override fun <T> getObject(key: String, type: Any?, defValue: Boolean): T? {
        val hybridEnabled = HybridOverrideRegistry.isHybridEnabled(key)

        if (hybridEnabled) {
            HybridOverrideRegistry.setOverride(key, true)
        }

        // 如果是 hybrid 配置且启用了 hybrid，且 defValue 为 true，返回传入的 type
        if (hybridEnabled && defValue) {
            return type as? T
        }

        // 判断是否使用本地配置
        val useLocalConfig = !isValidKey(key)

        if (useLocalConfig) {
            return type as? T
        }

        // 如果未启用 hybrid，设置为 false
        if (!hybridEnabled) {
            HybridOverrideRegistry.setOverride(key, false)
        }

        // 预拉取 hybrid 数据
        prefetchHybrid(key)

        return null
    }
}
