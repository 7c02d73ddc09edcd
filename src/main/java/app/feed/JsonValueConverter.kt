/*
 * Converts a loosely typed value into the type named by a string, and unwraps values parsed from
 * config text. For each type, a Gson primitive is read directly, the string "null" gives that
 * type's empty value, and anything else is converted from its toString(). A null value also gives
 * the empty default.
 */
package app.feed

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import org.json.JSONArray
import org.json.JSONObject

object JsonValueConverter {

    @JvmStatic
    fun convertJsonValue(value: Any?, targetType: String): Any? {
        return when (targetType) {
            "number" -> {
                if (value is JsonPrimitive) {
                    value.asDouble
                } else if (value == "null") {
                    0
                } else {
                    value?.let { value.toString().toDouble() } ?: 0
                }
            }

            "object" -> {
                if (value is JsonPrimitive) {
                    // The primitive's text is parsed as JSON, so text that is not an object makes
                    // the JSONObject constructor throw.
                    JSONObject(value.asString)
                } else if (value == "null") {
                    JSONObject("{}")
                } else {
                    JSONObject(value?.let { value.toString() } ?: "{}")
                }
            }

            "string" -> {
                if (value is JsonPrimitive) {
                    value.asString
                } else if (value == "null") {
                    ""
                } else {
                    value?.let { value.toString() } ?: ""
                }
            }

            "bool" -> {
                if (value is JsonPrimitive) {
                    value.asBoolean
                } else if (value == "null") {
                    false
                } else {
                    // Kotlin's toBoolean is true only for "true", ignoring case. Any other text
                    // gives false.
                    value?.let { value.toString().toBoolean() } ?: false
                }
            }

            "array" -> {
                if (value is JsonPrimitive) {
                    JSONArray(value.asString)
                } else if (value == "null") {
                    JSONArray("[]")
                } else {
                    JSONArray(value?.let { value.toString() } ?: "[]")
                }
            }

            else -> null
        }
    }

    @JvmStatic
    fun parseJsonValue(config: String): Any? {
        // The helper must be loaded before parse is called.
        DataBackupHelper.ensureLoaded()
        val parsedResult = DataBackupHelper.parse(config, true)

        // A wrapped value is unpacked from its "val" member
        if (parsedResult is JsonObject) {
            // An object with a "val" member returns only that element. Objects without one, and
            // results that are not objects, are returned unchanged.
            val valueElement = parsedResult.get("val")
            if (valueElement != null) {
                return valueElement
            }
        }

        return parsedResult
    }
}
