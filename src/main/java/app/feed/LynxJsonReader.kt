/*
 * Copies an org.json tree into Lynx JavaOnlyArray and JavaOnlyMap containers. Each nested array or
 * object goes through the matching converter, and other leaves pass through unchanged.
 */
package app.feed

import com.lynx.react.bridge.JavaOnlyArray
import com.lynx.react.bridge.JavaOnlyMap
import com.lynx.react.bridge.WritableArray
import com.lynx.react.bridge.WritableMap

import org.json.JSONArray
import org.json.JSONObject

internal object LynxJsonReader {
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
            // Nested objects and arrays are converted before they are stored, so the result holds
            // no org.json containers at any depth.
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
}
