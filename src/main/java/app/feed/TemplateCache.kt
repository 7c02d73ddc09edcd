/*
 * Shares one o per schema under a reference count. acquireView caches and counts only when
 * serviceExtension is true, and releaseView decrements the count and drops the cache entry when it
 * reaches zero.
 */
package app.feed

import com.lynx.tasm.o
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

object TemplateCache {
    val cache: MutableMap<String, o> = ConcurrentHashMap(3)
    val refCounts: MutableMap<String, Int> = LinkedHashMap()

    fun acquireView(
        serviceExtension: Boolean,
        schema: String,
        useAlog: Boolean,
        lazy: Boolean,
        forceStandalone: Boolean?,
    ): o {
        if (serviceExtension == false) {
            return createView(schema, useAlog, lazy, forceStandalone)
        }
        val existing = cache[schema]
        // The count rises even when a fresh view is returned below because the flags differ, so
        // each counted acquire needs one matching release.
        refCounts[schema] = (refCounts[schema] ?: 0) + 1
        if (existing != null) {
            // flag约束必须一致
            return if (existing.LC != (useAlog || forceStandalone == true)) {
                createView(schema, useAlog, lazy, forceStandalone)
            } else {
                existing
            }
        }
        val created = createView(schema, useAlog, lazy, forceStandalone)
        cache[schema] = created
        return created
    }

    fun releaseView(
        templateUrl: String?,
    ) {
        if (templateUrl.isNullOrEmpty()) {
            return
        }
        if (refCounts[templateUrl] != null) {
            val decrease = refCounts[templateUrl]!! - 1
            // A count of 1 becomes 0 and both maps drop the schema; a url with no count is
            // ignored.
            if (decrease <= 0) {
                cache.remove(templateUrl)
                refCounts.remove(templateUrl)
            } else {
                refCounts[templateUrl] = decrease
            }
        }
    }

    fun createView(
        schema: String,
        useAlog: Boolean,
        lazy: Boolean,
        forceStandalone: Boolean?,
    ): o {
        // A null forceStandalone uses the three-argument overload. Otherwise the five-argument one
        // is used, where useAlog true forces that argument to true, and useAlog false passes
        // forceStandalone through.
        return if (forceStandalone == null) {
            o.L(schema, useAlog, lazy)
        } else {
            o.L(
                schema,
                o.L(),
                null,
                if (useAlog) true else forceStandalone,
                lazy
            )
        }
    }
}
