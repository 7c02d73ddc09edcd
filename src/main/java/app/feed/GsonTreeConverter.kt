/*
 * Turns a Gson tree into plain Kotlin maps, lists and values, and turns any object into such a map
 * by serializing it with the app's Gson and parsing the result. Objects become insertion-ordered
 * LinkedHashMaps and arrays become LinkedLists. Primitives become String, Boolean or the narrowest
 * number type whose text matches. parseObject and parseArray call each other for nested values.
 */
package app.feed

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.util.LinkedList

object GsonTreeConverter {

    @JvmStatic
    fun parsePrimitive(primitive: JsonPrimitive): Any? {
        if (primitive.isString) return primitive.asString
        if (primitive.isBoolean) return primitive.asBoolean
        // Numbers are narrowed by comparing text. 42 stays Int, and 3000000000 fails the Int match
        // and becomes Long. 1.5 becomes Float because 1.5f prints as 1.5, while 1.23456789 becomes
        // Double because the Float prints 1.2345679.
        if (primitive.isNumber) {
            val number = primitive.asNumber
            try {
                val intValue = primitive.asInt
                if (intValue.toString() == number.toString()) return intValue
            } catch (_: Exception) {}
            try {
                val longValue = primitive.asLong
                if (longValue.toString() == number.toString()) return longValue
            } catch (_: Exception) {}
            try {
                val floatValue = primitive.asFloat
                if (floatValue.toString() == number.toString()) return floatValue
                return primitive.asDouble
            } catch (_: Exception) {
                try {
                    return primitive.asDouble
                } catch (_: Exception) {
                    return number
                }
            }
        }
        // Reached only by a primitive that is neither a string, a boolean nor a number.
        return null
    }

    @JvmStatic
    fun parseObject(jsonObject: JsonObject): Map<String, Any> {
        val map = LinkedHashMap<String, Any>()

        for (key in jsonObject.keySet()) {
            val element = jsonObject.get(key)
            // Values that are JSON null match no branch, so their keys are left out of the map, as
            // are primitives parsed to null.
            when (element) {
                is JsonObject -> {
                    map[key] = parseObject(element)
                }
                is JsonArray -> {
                    map[key] = parseArray(element)
                }
                is JsonPrimitive -> {
                    val prim = parsePrimitive(element)
                    if (prim != null) {
                        map[key] = prim
                    }
                }
            }
        }
        return map
    }

    @JvmStatic
    fun parseArray(array: JsonArray): List<Any?> {
        val list = LinkedList<Any?>()

        for (element in array) {
            // Null elements match no branch and are skipped, so the list can be shorter than the
            // array.
            when (element) {
                is JsonObject -> {
                    list.add(parseObject(element))
                }
                is JsonArray -> {
                    list.add(parseArray(element))
                }
                is JsonPrimitive -> {
                    // Unlike in parseObject, a null from parsePrimitive is kept here as a null
                    // element.
                    list.add(parsePrimitive(element))
                }
            }
        }
        return list
    }

    @JvmStatic
    fun <T> toMap(item: T): Map<String, Any?> {
        // Any failure in serializing or parsing, or a null parsed object, yields an empty map
        // instead of an exception.
        try {
            val jsonObject = AppGsonConverter.parseObject(AppGsonConverter.getSerializer().toJson(item))
            return if (jsonObject == null) {
                LinkedHashMap()
            } else {
                parseObject(jsonObject)
            }
        } catch (e: Exception) {
            return LinkedHashMap<String, Any?>()
        }
    }
}
