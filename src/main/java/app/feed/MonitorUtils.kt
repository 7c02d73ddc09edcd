/*
 * Stateless helpers for id generation, query-string and regex extraction, typed map reads, and
 * recursive conversion of org.json values into Kotlin lists and maps.
 */
package app.feed

import android.net.Uri
import android.view.View
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID
import java.util.regex.Pattern

object MonitorUtils {
    @JvmStatic
    fun generateId(): String = "${System.currentTimeMillis()}-${UUID.randomUUID()}"

    @JvmStatic
    fun viewId(view: View?): String = view?.hashCode()?.toString() ?: ""

    @JvmStatic
    fun queryParam(url: String?, key: String): String {
        return if (url == null) "" else runCatching {
            // getQueryParameter throws for opaque URIs such as "mailto:x". That failure is
            // reported and, like a missing parameter, yields an empty string.
            Uri.parse(url).getQueryParameter(key)
        }.onFailure {
            ErrorReporter.report(it)
        }.getOrNull() ?: ""
    }

    @JvmStatic
    fun extractByPatterns(inputs: List<String?>, patterns: List<String>) : String {
        var result: String = ""
        // Every pattern is tried on the first input before moving to the next input. Input "id=42"
        // with pattern "id=(\\d+)" gives "42". Each pattern needs a capturing group 1 that takes
        // part in the match, and a blank capture does not end the search.
        for (input in inputs) {
            for (pattern in patterns) {
                if (!input.isNullOrBlank()) {
                    val matcher = Pattern.compile(pattern).matcher(input)
                    if (matcher.find()) {
                        result = matcher.group(1).trim { it <= ' ' }
                    }
                    if (!result.isNullOrBlank()) {
                        return result
                    }
                }
            }
        }
        return result
    }

    @JvmStatic
    fun getString(map: Map<String, Any?>?, key: String) : String {
        if (null == map) {
            return ""
        }

        // Only String values count; a number under the key also yields an empty string.
        if (map.containsKey(key) && map[key] is String) {
            return map[key].toString()
        }

        return ""
    }

    @JvmStatic
    fun toList(array: JSONArray?) : List<Any?> {
        val list = mutableListOf<Any?>()
        if (null == array) {
            return list
        }

        for (i in 0 until array.length()) {
            // JSONObject.NULL entries are kept as that sentinel, not turned into null.
            when (val o = array.get(i)) {
                is JSONObject -> list.add(toMap(o))
                is JSONArray -> list.add(toList(o))
                else -> list.add(o)
            }
        }

        return list
    }

    @JvmStatic
    fun toMap(obj: JSONObject) : Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()

        for (k in obj.keys()) {
            when (val v = obj.get(k)) {
                is JSONObject -> map[k] = toMap(v)
                is JSONArray -> map[k] = toList(v)
                else -> map[k] = v
            }
        }

        return map
    }
}
