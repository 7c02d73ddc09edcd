/*
 * Converts raw bridge values into rebuilt lists, maps and model results, and checks values against
 * an optional allow-list.
 */
package app.feed

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel
import com.lynx.react.bridge.PiperData
import java.util.ArrayList
import java.util.LinkedHashMap
import org.json.JSONArray
import org.json.JSONObject

object ValueConverter {
    /**
     * Follows the same steps as ModelBridgeUtils.convertValue: unwrap a supplier for an Any
     * target, pass scalars and null through, and rebuild lists and maps recursively. JSON and
     * PiperData are kept, and other values are cast to modelClass, with toString as the fallback.
     */
    fun convertValue(value: Any?, modelClass: Class<out XBaseModel>, targetType: Class<*>): Any? {
        if (targetType == Any::class.java && value is ValueSupplier<*>) {
            return value.get()
        }
        if (value is Int || value is String || value is Number || value is Boolean || value == null) {
            return value
        }
        if (value is List<*>) {
            val count = CollectionSizeHintUtils.sizeOrDefault(value, 10)
            val arrayList: MutableList<Any?> = ArrayList(count)

            for (obj in  value) {
                val next = convertValue(obj, modelClass, targetType)
                arrayList.add(next)
            }
            return arrayList
        }
        if (value is Map<*, *>) {
            val count = CapacityMath.capacity(value.size)
            val linkedHashMap: MutableMap<Any?, Any?> = LinkedHashMap(count)

            for (entry in value.entries) {
                val next: Map.Entry<Any?, Any?> = entry
                linkedHashMap[next.key] = convertValue(next.value, modelClass, targetType)
            }
            return linkedHashMap
        }
        if (value is JSONObject || value is JSONArray) {
            return value //leave JSON element as itself
        }
        if (value is PiperData) {
            return value
        }
        return try {
            modelClass.cast(value)?.let {
                it.convert()
            }
        } catch (e: Exception) {
            value.toString()
        }
    }

    @Throws(ParamValidationException::class)
    fun checkNotInList(enabled: Boolean, list: List<*>?, obj: Any?) {
        // When enabled, throws if the value, or any element of a non-empty collection, lies
        // outside a non-null list. With the list [a, b], the value c throws and a passes; with a
        // null list nothing is rejected.
        if (enabled) {
            if (obj is Collection<*>) {
                if (obj.isEmpty()) {
                    return
                }
                for (item in obj) {
                    if (isAllowedValue(list, item)) {
                        throw ParamValidationException()
                    }
                }
                return
            }
            if (!isAllowedValue(list, obj)) {
                return
            }
            throw ParamValidationException()
        }
    }

    // True when a list is given and the value is not in it
    fun isAllowedValue(list: List<*>?, obj: Any?): Boolean {
        // A null list means no restriction, so no value is reported as outside it.
        if (list == null) {
            return false
        }
        return if (!list.contains(obj)) {
            true
        } else {
            false
        }
    }
}
