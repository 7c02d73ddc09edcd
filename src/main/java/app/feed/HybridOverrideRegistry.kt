/*
 * Decides whether a tag counts as hybrid: only tags whose declared config is hybrid qualify, an
 * explicit override then decides, and without one the tag is enabled when HybridChecker rejects
 * it.
 */
package app.feed

import java.util.concurrent.ConcurrentHashMap

object HybridOverrideRegistry {

    @JvmField
    val overrides: ConcurrentHashMap<String, Boolean> = ConcurrentHashMap()

    @JvmStatic
    fun setOverride(h5TagText: String?, enabled: Boolean) {
        // Null keys are skipped because ConcurrentHashMap rejects them.
        if (h5TagText != null) {
            overrides[h5TagText] = enabled
        }
    }

    @JvmStatic
    fun isHybridEnabled(tag: String?): Boolean {
        if (tag == null) return false

        val config = DeclaredConfigRegistry.configs[tag]
        if (config != null && config.isHybrid) {
            val override = overrides
            val explicit = if (override.containsKey(tag)) override[tag] == true else false
            val implicit = if (!override.containsKey(tag)) !HybridChecker.instance.check(tag) else false
            return explicit || implicit
        }
        return false
    }
}
