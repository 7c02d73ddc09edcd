/*
 * Turns a roma schema, whose query names a page and optionally a page group, into the concrete
 * schema to open. The input query is split into routing keys and pass-through parameters. The page
 * key is looked up either in merged lite-group schema maps or in a group map from config, with a
 * default schema as fallback. The chosen schema's own query is then rebuilt with the pass-through
 * parameters merged in, and every exit logs one roma_sdk_get_schema_result event with its duration
 * and success.
 */
package app.feed

import android.net.Uri
import com.bytedance.ies.abmock.SettingsManager
import java.util.HashMap

object RomaSchemaResolver {
    @JvmStatic
    fun resolveSchema(schema: String): String? {
        val startTime = System.currentTimeMillis()
        val eventParams = EventParams()
        eventParams.put("schema", schema)
        var defaultSchema: String? = null
        val specialParams = HashMap<String, String?>()
        val otherParams = HashMap<String, String?>()
        val query = Uri.parse(schema).query
        if (query != null) {
            val sections = CharSequenceSearchUtils.split(query, arrayOf("&"))
            for (section in sections) {
                // Splitting stops at the first "=": "a=b=c" gives key a with value "b=c", and a
                // section with no "=" gets an empty value.
                val kv = section.split("=", limit = 2)
                val key = kv[0]
                val value = if (kv.size > 1) kv[1] else ""
                when (key) {
                    "roma_page_key", "roma_group_key" -> {
                        specialParams[key] = value
                        otherParams[key] = value
                    }
                    "roma_url_query" -> specialParams[key] = value
                    "roma_default_schema" -> defaultSchema = value
                    else -> otherParams[key] = value
                }
            }
        }
        val groupKey = specialParams["roma_group_key"] ?: "roma_schema_group_lite"
        eventParams.put("pageGroupKey", groupKey)
        val pageKey = specialParams["roma_page_key"]
        // With no page key nothing can be looked up, so a failure event is logged and null is
        // returned.
        if (pageKey == null) {
            eventParams.put("isSuccess", 0)
            eventParams.put("duration", System.currentTimeMillis() - startTime)
            EventLoggerKt.logEventParams("roma_sdk_get_schema_result", eventParams.params)
            return null
        }
        eventParams.put("pageNameKey", pageKey)
        var targetSchema: String?
        var isFallback = false
        when (groupKey) {
            "roma_schema_group_lite" -> {
                // Each settings read falls back to the bundled schemas when the setting is missing
                // or the read throws, so lookup still works without remote config.
                val pageSchemaMap =
                    MapUtils.mergeMaps(MapUtils.mergeMaps(LynxSchemaView.schemas, try {
                        SettingsManager.getInstance().getSettingOrDefault(
                            "roma_schema_group_lite",
                            MutableMap::class.java,
                            RomaSchemaGroupLiteSettings.schemas
                        ) ?: RomaSchemaGroupLiteSettings.schemas
                    } catch (t: Exception) {
                        RomaSchemaGroupLiteSettings.schemas
                    }), try {
                        SettingsManager.getInstance().getSettingOrDefault(
                            "roma_schema_group_lite_exp",
                            MutableMap::class.java,
                            RomaSchemaGroupLiteExpSettings.schemas
                        ) ?: RomaSchemaGroupLiteExpSettings.schemas
                    } catch (t: Exception) {
                        RomaSchemaGroupLiteExpSettings.schemas
                    })
                targetSchema = pageSchemaMap[pageKey] as String?
                if (targetSchema == null) {
                    // A missing entry counts as a fallback: the caller's default schema if one was
                    // given, otherwise a lynxview schema whose surl is built from the page key.
                    isFallback = true
                    targetSchema = defaultSchema ?: Uri.parse("aweme://lynxview").buildUpon()
                        .appendQueryParameter("surl", LynxSchemaCdn.buildPageUrl(pageKey))
                        .build().toString()
                }
            }
            else -> {
                targetSchema = ConfigValueReader.init().let {
                    // The group must be a map in config; any other shape, or a non-string entry,
                    // leaves targetSchema null.
                    val schemaGroup =
                        (ConfigValueReader.readValue<Any?>(groupKey, false) as? com.google.gson.internal.LinkedTreeMap<*, *>)?.get(
                            pageKey
                        ) as? String
                    schemaGroup
                }
                if (targetSchema == null) {
                    isFallback = true
                    targetSchema = defaultSchema
                }
            }
        }
        if (targetSchema != null) {
            val targetUri = Uri.parse(targetSchema)
            val targetParams = HashMap<String, String?>()
            val targetQuery = targetUri.query
            if (targetQuery != null) {
                val sections = CharSequenceSearchUtils.split(targetQuery, arrayOf("&"))
                for (section in sections) {
                    val kv = section.split("=", limit = 2)
                    val key = kv[0]
                    val value = if (kv.size > 1) kv[1] else ""
                    // A _lite_page_ parameter is replaced by an surl built from its value rather
                    // than copied as it is.
                    if (key == "_lite_page_") {
                        targetParams["surl"] = LynxSchemaCdn.buildPageUrl(value)
                        continue
                    }
                    targetParams[key] = value
                }
            }
            // The target's query is cleared and re-appended from the merged map, so Uri.Builder
            // encodes every parameter again.
            val builder = targetUri.buildUpon().clearQuery()
            val mergeMaps = MapUtils.mergeMaps(targetParams, otherParams)
            for (entry in mergeMaps.entries) {
                builder.appendQueryParameter(entry.key, entry.value)
            }
            val result = builder.build().toString()
            eventParams.put("result", result)
            // A fallback result is still returned but is reported as unsuccessful.
            eventParams.put("isSuccess", if (isFallback) 0 else 1)
            eventParams.put("duration", System.currentTimeMillis() - startTime)
            EventLoggerKt.logEventParams("roma_sdk_get_schema_result", eventParams.params)
            return result
        }
        eventParams.put("isSuccess", 0)
        eventParams.put("duration", System.currentTimeMillis() - startTime)
        EventLoggerKt.logEventParams("roma_sdk_get_schema_result", eventParams.params)
        return null
    }
}
