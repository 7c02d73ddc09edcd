/*
 * Converts between org.json trees and Lynx bridge containers in both directions, recursing into
 * nested objects and arrays. JSON input is copied leaf by leaf into JavaOnlyMap and JavaOnlyArray.
 * JavaOnly input goes back to JSON with numbers narrowed through normalizeNumber, and any entry
 * whose conversion throws is left out.
 */
package app.feed

import com.lynx.react.bridge.JavaOnlyArray
import com.lynx.react.bridge.JavaOnlyMap
import com.lynx.react.bridge.ReadableType
import com.lynx.react.bridge.WritableArray
import com.lynx.react.bridge.WritableMap

import org.json.JSONArray
import org.json.JSONObject

internal object LynxJsonConverter {
    /**
     * Picks the narrowest exact type. 3.0 gives Int 3. 5.0E9 fails the Int check because toInt
     * saturates, but it survives the Long round trip and gives Long 5000000000. 3.5 fails both
     * checks and stays a Double. A conversion that throws counts as 0.
     */
    fun normalizeNumber(number: Number): Number {
        val integer = runCatching { number.toInt() }.getOrNull() ?: 0
        val float = runCatching { number.toDouble() }.getOrNull() ?: 0.0
        return when {
            integer.toDouble() == float -> integer
            float.toLong().toDouble() == float -> float.toLong()
            else -> float
        }
    }

    fun toWritableArray(array: JSONArray): WritableArray {
        val writableArray = JavaOnlyArray()
        for (index in 0 until array.length()) {
            when (val value = array.opt(index)) {
                is JSONArray -> writableArray.add(toWritableArray(value))
                is JSONObject -> writableArray.add(toWritableMap(value))
                else -> writableArray.add(value)
            }
        }
        return writableArray
    }

    fun toWritableMap(jsonObject: JSONObject): WritableMap {
        val keys = jsonObject.keys()
        val writableMap = JavaOnlyMap()
        while (keys.hasNext()) {
            val key = keys.next()
            when (val value = jsonObject.opt(key)) {
                is JSONObject -> writableMap.put(key, toWritableMap(value))
                is JSONArray -> writableMap.put(key, toWritableArray(value))
                // The JSONObject.NULL sentinel is stored as a Kotlin null entry.
                JSONObject.NULL -> writableMap.put(key, null)
                else -> writableMap.put(key, value)
            }
        }
        return writableMap
    }

    fun toJsonObject(map: JavaOnlyMap): JSONObject {
        val jsonObject = JSONObject()
        if (map.isEmpty()) return jsonObject
        val iterator = map.keySetIterator()
        while (iterator.hasNextKey()) {
            val key = iterator.nextKey()
            val value = map[key]
            // The try wraps each key separately, so a value whose cast fails is dropped on its own
            // and the rest of the map still converts.
            try {
                // In the else branch putOpt ignores a null value, so null entries are left out of
                // the result.
                when (map.getType(key)) {
                    ReadableType.Number -> jsonObject.put(key, normalizeNumber(value as Number))
                    ReadableType.Map -> jsonObject.putOpt(key, toJsonObject(value as JavaOnlyMap))
                    ReadableType.Array -> jsonObject.putOpt(key, toJsonArray(value as JavaOnlyArray))
                    else -> jsonObject.putOpt(key, value)
                }
            } catch (e: Throwable) {
                // 无法转换的值直接跳过
            }
        }
        return jsonObject
    }

    private fun toJsonArray(array: JavaOnlyArray): JSONArray {
        val jsonArray = JSONArray()
        for (index in 0 until array.size) {
            val value = array[index]
            try {
                when (array.getType(index)) {
                    ReadableType.Number -> jsonArray.put(normalizeNumber(value as Number))
                    ReadableType.Map -> jsonArray.put(toJsonObject(value as JavaOnlyMap))
                    ReadableType.Array -> jsonArray.put(toJsonArray(value as JavaOnlyArray))
                    else -> jsonArray.put(value)
                }
            } catch (e: Throwable) {
                // 无法转换的值直接跳过
            }
        }
        return jsonArray
    }
}
