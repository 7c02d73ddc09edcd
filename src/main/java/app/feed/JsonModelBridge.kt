/*
 * Converts between JSONObject payloads and bridge model interfaces whose getters carry
 * BridgeField. toModel turns a JSON object into a key-to-value map. It uses the registry's type
 * cache when the host's registry has an entry for the class, and otherwise uses buildFieldMap on
 * the param model. createProxy wraps a JSONObject in a dynamic proxy whose getters read the JSON
 * on each call through convertValue, and toJsonObject writes output fields back to JSON.
 * buildFieldMap inserts defaults into the caller's JSONObject and then validateFields checks types
 * and enum annotations, throwing BridgeParamException on any mismatch.
 */
package app.feed

import com.bytedance.sdk.xbridge.registry.core.annotation.DefaultType
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import org.json.JSONArray
import org.json.JSONObject

class JsonModelBridge : IdlConverter<Any> {

    /**
     * Its registryName selects the registry in toModel. With no host, null is passed to
     * getRegistry.
     */
    @JvmField var host: BridgeModelRegistryContext? = null

    override fun fromMap(map: Map<String, *>): Any {
        return BridgeJsonUtils.mapToJsonObject(map)
    }

    override fun toModel(modelObj: Any, modelClass: Class<*>): Map<String, Any?>? {
        // modelObj must be a JSONObject, or the cast throws ClassCastException.
        val jsonObj = modelObj as JSONObject
        val xbridgeEngine = RegistryLookup.getRegistry(this.host?.registryName)
        if (xbridgeEngine != null) {
            // The registry path applies only when a registry is found and its typeCache has an
            // entry for modelClass. Otherwise control falls to the ParamModel path below.
            val modelFieldTable = xbridgeEngine.typeCache[modelClass]
            if (modelFieldTable != null) {
                val resolvedClass = ModelBinder.bind(modelFieldTable.modelTable, jsonObj)
                // A failed bind yields null rather than a partial map.
                if (resolvedClass == null) {
                    return null
                }
                return mapValues(jsonObj, RegistryLookupLambda(resolvedClass, modelFieldTable))
            }
        }

        // Fallback path: modelClass is cast unchecked to a ParamModel class before the lookup.
        val findParamModel = ParamModelFinder.findParamModel(modelClass as Class<out ParamModel>)
        if (findParamModel == null) {
            return null
        }

        // This call may add defaults to jsonObj and may throw BridgeParamException. It yields null
        // only when the class is null.
        val fieldMap = buildFieldMap(findParamModel, jsonObj)
                ?: return null

        return mapValues(jsonObj, FieldValueConverter(fieldMap, this))
    }

    fun createProxy(modelClass: Class<out XBaseModel>?, rawObj: JSONObject): Any? {
        if (modelClass == null) {
            return null
        }
        // Building the map fills defaults into rawObj and validates it before the proxy exists, so
        // later getters read values that already carry their defaults.
        val fieldMap: HashMap<String, Pair<Method, BridgeField>>? = buildFieldMap(modelClass, rawObj)
        if (fieldMap == null) {
            return null
        }
        // The proxy implements only modelClass and keeps rawObj live, so changes to rawObj show up
        // in later getter calls.
        return Proxy.newProxyInstance(modelClass.classLoader, arrayOf(modelClass)) { proxy, method, args ->
            invokeProxy(this, modelClass, rawObj, proxy, method, args)
        }
    }

    /**
     * Decision order: a JSONObject with a model class becomes a proxy, and a JSONArray with a
     * model class is mapped element-wise. With EmptyBaseModel, a JSONArray becomes a List and a
     * JSONObject becomes a Map. JSONObject.NULL becomes null, and anything else is returned as-is.
     */
    fun convertValue(value: Any?, annotation: BridgeField?): Any? {
        val isJsonObject = value is JSONObject
        var fieldClass: Class<*>? = null
        val fieldClassKey = if (annotation != null) annotation.fieldClass else null
        // EmptyBaseModel is the marker meaning "no nested model class".
        val emptyKey = EmptyBaseModel::class
        // With no annotation, fieldClassKey is null, which differs from EmptyBaseModel, so a
        // JSONObject goes to createProxy with a null class and yields null.
        if (isJsonObject && fieldClassKey != emptyKey) {
            if (annotation != null) {
                fieldClass = annotation.fieldClass.java
            }
            return createProxy(fieldClass as? Class<out XBaseModel>, value as JSONObject)
        }
        if (value is JSONArray) {
            val arrayClassKey = if (annotation != null) annotation.fieldClass else null
            return if (arrayClassKey != emptyKey) {
                JsonArrayMapper.map(value, BridgeInvokeLambda(this, annotation))
            } else {
                BridgeJsonUtils.jsonArrayToList(value)
            }
        }
        if (isJsonObject) {
            return BridgeJsonUtils.jsonObjectToMap(value as JSONObject)
        }
        if (value == JSONObject.NULL) {
            return null
        }
        return value
    }

    companion object {

        /**
         * Every proxied method other than toJSON and the Object methods must carry BridgeField,
         * because the annotation is read without a null check.
         */
        fun invokeProxy(host: JsonModelBridge, modelClass: Class<out XBaseModel>, rawObj: JSONObject, proxy: Any?, method: Method, args: Array<out Any?>?): Any? {
            // toJSON is checked before the Object methods, so a model's toJSON always serializes
            // through toJsonObject.
            if (method.name == "toJSON") {
                return host.toJsonObject(modelClass, rawObj)
            }
            // Object methods use identity: equals compares references with the first argument,
            // hashCode is the identity hash, and toString gives "className@hex".
            if (method.declaringClass == Any::class.java) {
                return when (method.name) {
                    "equals" -> proxy === args?.getOrNull(0)
                    "hashCode" -> System.identityHashCode(proxy)
                    else -> modelClass.name + "@" + Integer.toHexString(System.identityHashCode(proxy))
                }
            }
            // Each getter call converts again, so a nested JSONObject field returns a new proxy
            // instance every time.
            val annotation = method.getAnnotation(BridgeField::class.java)
            return host.convertValue(rawObj.opt(annotation.name), annotation)
        }

        /**
         * A Number return type picks doubleValue, longValue or intValue by the default's type, and
         * any other type falls back to intValue. A Boolean return type, primitive or boxed, gets
         * booleanValue, and every other return type gets stringValue.
         */
        fun defaultValue(method: Method, annotation: BridgeField): Any? {
            val returnType: Class<*> = method.returnType
            if (returnType == Number::class.java) {
                val type: DefaultType = annotation.defaultValue.type
                if (type == DefaultType.DOUBLE) {
                    return annotation.defaultValue.doubleValue
                }
                if (type == DefaultType.LONG) {
                    return annotation.defaultValue.longValue
                }
                return if (type == DefaultType.INT) {
                    annotation.defaultValue.intValue
                } else {
                    annotation.defaultValue.intValue
                }
            }
            return if (returnType == Boolean::class.java || returnType == Boolean::class.javaObjectType) {
                annotation.defaultValue.booleanValue
            } else {
                annotation.defaultValue.stringValue
            }
        }

        @JvmStatic
        fun toInt(value: Any?): Int {
            if (value is Number) {
                return value.toInt()
            }
            throw BridgeParamException()
        }

        /**
         * The transform runs once per key in the iteration order of keys(). Validators call it
         * only for their checks, and the resulting map is discarded.
         */
        fun <R> mapValues(jsonObject: JSONObject, transform: (Pair<String, Any?>) -> R): Map<String, R> {
            val map: MutableMap<String, R> = HashMap()
            val it = jsonObject.keys()
            while (it.hasNext()) {
                val key = it.next() as String
                val value = jsonObject.opt(key)
                map[key] = transform(Pair(key, value))
            }
            return map
        }

        /**
         * Checks each field in three stages: a required field must be present and non-null, a
         * present value must match the getter's return type, and a validated value must be in its
         * enum.
         */
        fun validateFields(fieldMap: HashMap<String, Pair<Method, BridgeField>>, jsonObj: JSONObject) {
            for (entry in fieldMap.entries) {
                val fieldName = entry.key
                val pair = entry.value
                val annotation = pair.second
                val method = pair.first
                val value = jsonObj.opt(fieldName)
                // The else branch throws when a required field is absent or JSON null.
                if (!annotation.required || value != null && value != JSONObject.NULL) {
                    val returnType: Class<*> = method.returnType
                    if (returnType == String::class.java) {
                        if (value != null && value != JSONObject.NULL && value !is String) {
                            throw BridgeParamException()
                        }
                    } else if (returnType == Number::class.java) {
                        if (value != null && value != JSONObject.NULL && value !is Number) {
                            throw BridgeParamException()
                        }
                    } else if (returnType == Boolean::class.javaObjectType || returnType == Boolean::class.java) {
                        if (value != null && value != JSONObject.NULL && value !is Boolean) {
                            throw BridgeParamException()
                        }
                    } else if (returnType == List::class.java) {
                        if (value != null && value != JSONObject.NULL && value !is JSONArray) {
                            throw BridgeParamException()
                        }
                    } else if (returnType == Map::class.java && value != null && value != JSONObject.NULL && value !is JSONObject) {
                        throw BridgeParamException()
                    }
                    // Enum checks run only for present, non-null values whose annotation has
                    // validate set.
                    if (value == null || value == JSONObject.NULL || !annotation.validate) continue
                    val retType: Class<*> = method.returnType
                    if (retType == String::class.java) {
                        // A validated String field must carry StringEnum, because the annotation
                        // is used without a null check.
                        val stringEnum = method.getAnnotation(StringEnum::class.java)
                        val allowedValues: Array<String> = stringEnum.value
                        if (!ArrayContains.contains(allowedValues, value)) {
                            throw BridgeParamException()
                        }
                        continue
                    }
                    if (retType == Number::class.java) {
                        val intEnum = method.getAnnotation(IntEnum::class.java)
                        val allowedValues = intEnum.value
                        // The value is truncated before the lookup, so 2.5 is checked as 2.
                        val intVal = toInt(value)
                        if (!ArrayContains.contains(allowedValues, intVal)) {
                            ArrayErrorLogger.log(allowedValues)
                            throw BridgeParamException()
                        }
                        continue
                    }
                    // For Map fields, each nested value is checked. StringEnum takes precedence
                    // over IntEnum, and a field with neither is not checked.
                    if (retType == Map::class.java) {
                        val strEnumAnnotation = method.getAnnotation(StringEnum::class.java)
                        if (strEnumAnnotation != null) {
                            val allowedStrValues: Array<String> = strEnumAnnotation.value
                            mapValues(value as JSONObject, StringValueValidator(allowedStrValues, entry, value))
                            continue
                        }
                        val intEnumAnnotation = method.getAnnotation(IntEnum::class.java)
                        if (intEnumAnnotation != null) {
                            val allowedIntValues: IntArray = intEnumAnnotation.value
                            mapValues(value as JSONObject, IntValueValidator(allowedIntValues, entry))
                        }
                    }
                } else {
                    throw BridgeParamException()
                }
            }
        }

        fun buildFieldMap(modelClass: Class<out XBaseModel>?, jsonObj: JSONObject): HashMap<String, Pair<Method, BridgeField>>? {
            // A null class yields null, which callers treat as a failed conversion.
            val methods = modelClass?.declaredMethods ?: return null
            val fieldMap: HashMap<String, Pair<Method, BridgeField>> = HashMap()
            for (method in methods) {
                val annotation = method.getAnnotation(BridgeField::class.java)
                if (annotation != null) {
                    // Keyed by annotation name, so two methods with the same name leave only one
                    // entry, and which one depends on the order of declaredMethods.
                    fieldMap[annotation.name] = Pair(method, annotation)
                }
            }
            val missingFields = LinkedHashMap<String, Pair<Method, BridgeField>>()
            for ((key, value) in fieldMap.entries) {
                // Defaults apply only to keys absent from jsonObj. A key present with JSON null
                // keeps its null, because has() is true for it.
                if (!jsonObj.has(key) && value.second.defaultValue.type != DefaultType.NONE) {
                    missingFields[key] = value
                }
            }
            for ((key, pair) in missingFields.entries) {
                // Writes into the caller's JSONObject, so the defaults stay visible to proxies and
                // to toJsonObject.
                jsonObj.put(key, defaultValue(pair.first, pair.second))
            }
            // Validation runs after the defaults are inserted, so a required field that has a
            // default passes even when the input omitted it.
            validateFields(fieldMap, jsonObj)
            return fieldMap
        }
    }

    fun toJsonObject(modelClass: Class<out XBaseModel>?, rawObj: JSONObject): JSONObject {
        val methods = modelClass?.declaredMethods ?: return JSONObject()
        // Only fields marked isOutput are serialized. Fields without BridgeField are skipped.
        val outputMethods: List<Method> = methods.filter {
            val annotation = it.getAnnotation(BridgeField::class.java)
            annotation != null && annotation.isOutput
        }

        val result = JSONObject()
        for (method in outputMethods) {
            val annotation = method.getAnnotation(BridgeField::class.java)
            // The default is kept apart from rawObj, so nested branches see the original
            // value. Only the final branch uses the defaulted value.
            val value = rawObj.opt(annotation.name)
            var outputValue: Any? = value
            // The default applies when the value is absent or JSON null and the annotation
            // declares a default type.
            if ((value == null || value == JSONObject.NULL) && annotation.defaultValue.type != DefaultType.NONE) {
                val defaultVal = defaultValue(method, annotation)
                outputValue = defaultVal
            }
            val className = annotation.fieldClass
            val emptyClassKey = EmptyBaseModel::class
            // A nested object recurses with the field's model class, and an array is mapped
            // element by element through ModelInvokeLambda.
            val resultValue: Any? = if (annotation.fieldClass != emptyClassKey && value is JSONObject) {
                toJsonObject(className.java as? Class<out XBaseModel>, value)
            } else if (annotation.fieldClass != emptyClassKey && value is JSONArray) {
                JsonArrayMapper.map(value, ModelInvokeLambda(this, ClassRef<XBaseModel>(className.java)))
            } else {
                outputValue
            }
            // Under org.json, putting a null value removes the key, so a field with no value and
            // no default is left out.
            result.put(annotation.name, resultValue)
        }
        return result
    }
}
