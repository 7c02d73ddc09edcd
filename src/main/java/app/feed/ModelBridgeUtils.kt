/*
 * Creates proxy-backed model instances, and validates and normalizes raw bridge parameter maps
 * against the BridgeField annotations of a model type. For each named field, validateParams picks
 * the enum annotation that applies from the return type and element type. It then checks presence,
 * type and constraint, and writes the value back through convertValue. checkConstraint and
 * violatesConstraint apply the IntEnum or StringEnum allow-list to a single value or to each
 * element of a collection.
 */
package app.feed

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel
import com.lynx.react.bridge.PiperData
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.LinkedHashMap
import org.json.JSONArray
import org.json.JSONObject

object ModelBridgeUtils {
    @JvmStatic
    fun <T : XBaseModel> createModel(modelClass: Class<T>, source: String?): T {
        // Proxy.newProxyInstance only accepts interfaces, so modelClass must be an interface.
        // Every call on the result goes to a ModelProxyHandler that holds the source string and
        // the class.
        return Proxy.newProxyInstance(
            modelClass.classLoader,
            arrayOf(modelClass),
            ModelProxyHandler(source, modelClass)
        ) as T
    }

    /**
     * The order of checks matters. A ValueSupplier is unwrapped only when the target is Any, and
     * scalars and null pass unchanged. Lists and maps are rebuilt with each element converted
     * recursively, and JSON and PiperData values are kept as they are. Anything else is cast to
     * modelClass and converted, falling back to its string form when the cast or the conversion
     * throws. For example, [1, {a: 2}] becomes a new ArrayList holding 1 and a LinkedHashMap
     * {a=2}.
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
            // LinkedHashMap keeps the source map's key order in the result.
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

    @Throws(BridgeParamException::class, ParamValidationException::class)
    fun <T : XBaseModel> validateParams(modelClass: Class<T>, map: MutableMap<String, Any?>) {
        val declaredMethods = modelClass.declaredMethods
        // Only methods marked as named fields are validated
        val mutableList = mutableListOf<Method>()

        for (method in declaredMethods) {
            val item = method
            val bridgeField = item.getAnnotation(BridgeField::class.java)
            if (bridgeField != null && bridgeField.named) {
                mutableList.add(item)
            }
        }

        for (method in mutableList) {
            val bridgeField = method.getAnnotation(BridgeField::class.java)
            val fieldName = bridgeField.fieldName
            val required = bridgeField.required
            var enumAnnotation: Annotation? = null
            val returnType = method.getReturnType()
            val constrained = bridgeField.constrained
            // The enum annotation is chosen by type: Number uses IntEnum, String uses StringEnum,
            // and List or Map use whichever one matches elementType. Any other combination leaves
            // it null.
            if (constrained) {
                if (returnType == Number::class.java) {
                    enumAnnotation = method.getAnnotation(IntEnum::class.java)
                } else if (returnType == String::class.java) {
                    enumAnnotation = method.getAnnotation(StringEnum::class.java)
                } else if (returnType == List::class.java) {
                    val key = TypeUtils.toKey(bridgeField.elementType)
                    if (key == TypeUtils.toKey(Number::class.java)) {
                        enumAnnotation = method.getAnnotation(IntEnum::class.java)
                    } else if (key == TypeUtils.toKey(String::class.java)) {
                        enumAnnotation = method.getAnnotation(StringEnum::class.java)
                    }
                } else if (returnType == Map::class.java) {
                    val key = TypeUtils.toKey(bridgeField.elementType)
                    if (key == TypeUtils.toKey(Number::class.java)) {
                        enumAnnotation =
                            method.getAnnotation(IntEnum::class.java)
                    } else if (key == TypeUtils.toKey(String::class.java)) {
                        enumAnnotation =
                            method.getAnnotation(StringEnum::class.java)
                    }
                }
            }
            val valueOrNull = map[fieldName]
            // A required field that is absent or null is rejected here, before any type check.
            if (valueOrNull == null && required) {
                throw ParamValidationException()
            }
            if (returnType == Number::class.java) {
                if (valueOrNull != null) {
                    // For numbers, the constraint check runs before the type check. Under IntEnum
                    // only Int values pass, so 2 with [1, 2] passes, while 2L or 2.0 fails as a
                    // constraint violation.
                    checkConstraint(constrained, enumAnnotation, valueOrNull)
                    if (valueOrNull !is Int && valueOrNull !is Double && valueOrNull !is Long && valueOrNull !is Float) {
                        throw ParamValidationException()
                    }
                }
            } else if (returnType == String::class.java) {
                if (valueOrNull == null) {
                    if (required) {
                        throw ParamValidationException()
                    }
                } else {
                    checkConstraint(constrained, enumAnnotation, valueOrNull)
                    if (valueOrNull !is String) {
                        throw ParamValidationException()
                    }
                }
            } else if (returnType != Boolean::class.javaObjectType && returnType != Boolean::class.java) {
                if (returnType == List::class.java) {
                    if (valueOrNull == null) {
                        if (required) {
                            throw ParamValidationException()
                        }
                    } else if (valueOrNull !is List<*>) {
                        throw ParamValidationException()
                    } else {
                        checkConstraint(constrained, enumAnnotation, valueOrNull)
                    }
                } else if (returnType == Map::class.java) {
                    if (valueOrNull == null) {
                        if (required) {
                            throw ParamValidationException()
                        }
                    } else if (valueOrNull !is Map<*, *>) {
                        throw ParamValidationException()
                    } else {
                        // For maps, only the values are checked against the enum, not the keys.
                        checkConstraint(constrained, enumAnnotation, valueOrNull.values)
                    }
                } else if (returnType == Any::class.java) {
                    if (valueOrNull == null && required) {
                        throw ParamValidationException()
                    }
                } else if (valueOrNull != null && valueOrNull !is XBaseModel) {
                    StringBuilder("Failed to parse type ").append(returnType.name).append(',').append(
                        valueOrNull
                    ).append(" must be sub class of XBaseModel")
                    throw BridgeParamException()
                }
            } else if (valueOrNull == null) {
                if (required) {
                    throw ParamValidationException()
                }
            } else if (valueOrNull !is Boolean) {
                throw ParamValidationException()
            }
            // Conversion uses XBaseModel as the model class, so a nested model value is replaced
            // by its convert() result.
            val param = convertValue(valueOrNull, XBaseModel::class.java, returnType)
            // The map is changed in place. An optional field that is missing ends up as a key
            // mapped to null.
            map[bridgeField.fieldName] = param
        }
    }

    @Throws(ParamValidationException::class)
    fun checkConstraint(constrained: Boolean, annotation: Annotation?, value: Any?) {
        // Nothing is checked when constrained is false. An empty collection passes, and a
        // non-empty one passes only if every element passes; any other value is checked on its
        // own.
        if (constrained) {
            if (value is Collection<*>) {
                if (value.isEmpty()) {
                    return
                }
               for (item in value) {
                    if (violatesConstraint(annotation, item)) {
                        throw ParamValidationException()
                    }
                }
                return
            }
            if (!violatesConstraint(annotation, value)) {
                return
            }
            throw ParamValidationException()
        }
    }

    /**
     * Returns true for a violation. A StringEnum rejects values outside its list. Otherwise the
     * value must be an Int inside an IntEnum list, so a null annotation or a non-Int value always
     * counts as a violation, as with any element of a constrained List of Boolean.
     */
    fun violatesConstraint(annotation: Annotation?, value: Any?): Boolean {
        return if (annotation is StringEnum) {
            !annotation.value.contains(value)
        } else if (annotation !is IntEnum || value !is Int || !annotation.value.contains(value)) {
            true
        } else {
            false
        }
    }
}
