/*
 * Turns org.json trees into plain Kotlin maps and lists, and reads single values without throwing.
 * toMap and toList call each other for every nested object or array, so the result holds no
 * JSONObject or JSONArray at any depth. Each opt helper wraps one getter in try/catch and returns
 * null for a missing key, a bad index or a value the getter rejects.
 */
package app.feed

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonToMapUtils {
    fun toMap(jsonObject: JSONObject): Map<String, Any> {
        val map = LinkedHashMap<String, Any>()
        val keys: MutableIterator<String> = jsonObject.keys()
        while (keys.hasNext()) {
            val jsonKey = keys.next() as String
            // Null JSON values are skipped here, so a key holding null is absent from the map;
            // toList, by contrast, keeps JSONObject.NULL elements as they are.
            var value = jsonObject.get(jsonKey)
            if (value is JSONArray) {
                value = toList(jsonArray = value)
            } else if (value is JSONObject) {
                value = toMap(jsonObject = value)
            } else if (value == JSONObject.NULL) {
                continue
            }
            map[jsonKey] = value
        }
        return map
    }

    fun optJsonObject(jsonArray: JSONArray, index: Int): JSONObject? {
        return try {
            // get throws for an index outside 0 until length, and the catch turns that into null,
            // the same result as for an element that is not an object.
            val obj = jsonArray.get(index);
            if (obj is JSONObject) obj else null;
        } catch (e: Exception) {
            null
        }
    }

    @Throws(JSONException::class)
    fun toList(jsonArray: JSONArray): List<Any> {
        val list = ArrayList<Any>()
        val length = jsonArray.length()
        var i = 0
        while (i < length) {
            var value = jsonArray.get(i)
            if (value is JSONArray) {
                value = toList(jsonArray = value)
            } else if (value is JSONObject) {
                value = toMap(jsonObject = value)
            }
            list.add(value)
            i = i + 1
        }
        return list
    }

    fun optBoolean(jsonObject: JSONObject, key: String): Boolean? {
        return try {
            jsonObject.getBoolean(key)
        } catch (e: Exception) {
            null
        }
    }

    fun optInt(jsonObject: JSONObject, key: String): Int? {
        return try {
            jsonObject.getInt(key)
        } catch (e: Exception) {
            null
        }
    }

    fun optLong(jsonObject: JSONObject, key: String): Long? {
        return try {
            jsonObject.getLong(key)
        } catch (e: Exception) {
            null
        }
    }
}
