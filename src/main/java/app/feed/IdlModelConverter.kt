/*
 * Converts bridge call parameters from a ReadableMap into a plain map of values for IDL models,
 * and converts maps back into a ReadableMap. toModel uses the registry's cached model table when
 * the class is cached; otherwise it finds the param model class, and convertParams validates the
 * input and fills in defaults through collectAnnotated. convertValue then turns nested model maps
 * into reflective proxies, whose getters read from the same backing map. collectAnnotated writes
 * defaults into the map it is given, so it has to run before any value is read from that map.
 */
package app.feed

import com.bytedance.sdk.xbridge.registry.core.annotation.DefaultType
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.lynx.react.bridge.ReadableArray
import com.lynx.react.bridge.ReadableMap
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import org.json.JSONObject

/**
 * Converts between IDL bridge models and raw maps.
 *
 * Incoming ReadableMap parameters are turned into plain maps, using the cached model table of the
 * registry when there is one and the annotated param model class otherwise. Nested models are
 * exposed as reflective proxies over their backing map.
 */
class IdlModelConverter : IdlConverter<Any?> {

    override fun fromMap(map: Map<String, Any?>): Any? =
        BridgeJsonUtils.mapToReadableMap(map)

    companion object {

        // Any Number is truncated through its own toInt, so 2.9 becomes 2; null or any other type
        // throws BridgeParamException. The enum checks rely on this to compare numbers against
        // IntEnum values.
        private fun Any?.toInt(): Int = when (this) {
            is Number -> this.toInt()
            else -> throw BridgeParamException()
        }

        // The getter's return type decides the default. Number getters choose by defaultSpec.type
        // and fall back to intValue for other types, primitive or boxed boolean getters get
        // booleanValue, and every other getter gets objectValue.
        private fun defaultValue(fd: Method, field: BridgeField): Any {
            val clz = fd.returnType;
            when {
                clz == Number::class.java -> {
                    when (field.defaultSpec.type) {
                        DefaultType.INT -> return field.defaultSpec.intValue
                        DefaultType.DOUBLE -> return field.defaultSpec.doubleValue
                        DefaultType.LONG -> return field.defaultSpec.longValue
                        else -> return field.defaultSpec.intValue
                    }
                }

                clz == Boolean::class.java || clz == java.lang.Boolean::class.java -> return field.defaultSpec.booleanValue;
                else -> return field.defaultSpec.objectValue
            }
        }

        private fun collectAnnotated(
            modelClz: Class<out XBaseModel>?,
            inputValue: HashMap<String, Any?>,
        ): HashMap<String, Pair<Method, BridgeField>>? {
            // A null model class yields null, which createProxy and convertParams pass on as their
            // own null result.
            val methods = modelClz?.declaredMethods ?: return null

            val fields = HashMap<String, Pair<Method, BridgeField>>()
            // Fields are keyed by the annotation key, so if two getters share a key, the one
            // visited later in declaredMethods replaces the earlier one.
            methods.forEach {
                val field = it.getAnnotation(BridgeField::class.java)
                if (field != null) {
                    fields[field.key] = Pair(it, field)
                }
            }

            // complete default values
            LinkedHashMap<String, Pair<Method, BridgeField>>().also { fieldsWithDefault ->
                fields.forEach {
                    // Only keys that are absent or null and have a default other than NONE are
                    // collected. They are written into inputValue afterwards, which changes the
                    // caller's map.
                    if (inputValue[it.key] == null) {
                        if (it.value.second.defaultSpec.type != DefaultType.NONE) {
                            fieldsWithDefault[it.key] = it.value
                        }
                    }
                }
                fieldsWithDefault.forEach {
                    val field: BridgeField = it.value.second;
                    val value = defaultValue(it.value.first, field);
                    inputValue[it.key] = value
                }
            }

            // check values
            fields.forEach {
                val field = it.value.second;
                val inputValue2 = inputValue[it.key]
                val missing = inputValue2 == null;
                val typeClz: Class<*> = it.value.first.returnType;

                // A required field that is missing throws before any type check. Type checks apply
                // only to exact String, Number, Boolean, List or Map return types; values of other
                // return types pass unchecked.
                when {
                    (field.required && missing) -> throw BridgeParamException()
                    typeClz == String::class.java -> if (!missing && inputValue2 !is String) throw BridgeParamException()
                    typeClz == Number::class.java -> if (!missing && inputValue2 !is Number) throw BridgeParamException()
                    typeClz == Boolean::class.java || typeClz == java.lang.Boolean::class.java -> if (!missing && inputValue2 !is Boolean) throw BridgeParamException()
                    typeClz == List::class.java -> if (!missing && inputValue2 !is List<*>) throw BridgeParamException()
                    typeClz == Map::class.java -> if (!missing && inputValue2 !is Map<*, *>) throw BridgeParamException()
                    else -> {}
                }
                // absent optional values are not checked any further
                if (missing) return@forEach

                // With checkValues set, a String must appear in the StringEnum list, and a Number
                // is truncated before it is looked up in IntEnum. For example, with IntEnum {1,
                // 2}, an input of 2.9 becomes 2 and passes.
                if (field.checkValues) {
                    when (typeClz) {
                        String::class.java -> {
                            val enumValues = it.value.first.getAnnotation(StringEnum::class.java).value;
                            if (!enumValues.contains(inputValue2)) {
                                throw BridgeParamException()
                            }
                        }

                        Number::class.java -> {
                            val enumValues = it.value.first.getAnnotation(IntEnum::class.java).value;
                            if (!enumValues.contains(inputValue2.toInt())) {
                                throw BridgeParamException()
                            }
                        }

                        // For Map fields, StringEnum is tried first, and IntEnum is used only when
                        // no StringEnum annotation is present. Every value in the map must then be
                        // in the enum.
                        Map::class.java -> {
//                            check map values against the string enum
                            (it.value.first.getAnnotation(StringEnum::class.java))?.also { enumSpec ->
                                val enumValues = enumSpec.value;
                                (inputValue2 as Map<*, *>).forEach { entry: Map.Entry<*, *> ->
                                    if (!enumValues.contains(entry.value)) {
                                        throw BridgeParamException()
                                    }
                                }
                            } ?: (it.value.first.getAnnotation(IntEnum::class.java))?.also { enumSpec ->
//                                check map values against the int enum
                                val enumValues = enumSpec.value;
                                (inputValue2 as Map<*, *>).forEach { entry: Map.Entry<*, *> ->
                                    if (!enumValues.contains(entry.value.toInt())) {
                                        throw BridgeParamException()
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The result holds every annotated field, required or optional, keyed by bridge key,
            // and convertParams uses it to look up each field's annotation.
            return fields;
        }
    }

    /**
     * The registry name in this context selects which registry toModel consults; a null context
     * passes a null name.
     */
    @JvmField var context: BridgeModelRegistryContext? = null

    override fun toModel(readMap: Any?, clz: Class<*>): Map<String, Any?>? {
        val readableMap = readMap as ReadableMap;
        RegistryLookup.getRegistry(context?.registryName)?.also {
            val brokerModel = it.typeCache[clz];
            if (brokerModel != null) {
                val hashMap = readableMap.toHashMap()
                // If parseModel fails, the whole conversion yields null instead of falling back to
                // the uncached path.
                val parsedTable =
                    ModelParser.parseModel(brokerModel.modelTable, hashMap) ?: return null;
                // Each value is parsed with the param info stored under its key in namedParams. A
                // key without an entry gets null param info.
                return hashMap.mapValues { (key, value) ->
                    val paramInfo = parsedTable.namedParams[key]
                    ModelParser.parseField(value, paramInfo, brokerModel)
                };
            }
        }
        println("idl ReadableMap->Map. no cache");
        // This is reached only when there is no registry or no cached model for clz; a missing
        // param model class yields null.
        val paramClz = ParamModelFinder.findParamModel(clz as Class<out ParamModel>) ?: return null;
        return convertParams(readableMap.toHashMap(), paramClz);
    }

    private fun createProxy(clz: Class<out XBaseModel>?, inputValue: HashMap<String, Any?>): Any? {
        if (clz == null) {
            return null
        }
        // Validation and default filling happen once, when the proxy is created. Any failure
        // throws here, and the filled inputValue becomes the backing store for later getter calls.
        collectAnnotated(clz, inputValue) ?: return null
        return Proxy.newProxyInstance(
            clz.classLoader,
            arrayOf<Class<*>>(clz)
        ) { proxy: Any?, method: Method, args: Array<Any?>? ->
            when (method.name) {
                "toJSON" -> {
                    val onlyReadOnly = buildOutputMap(clz, inputValue)
                    return@newProxyInstance JSONObject(onlyReadOnly)
                }
                "toString" -> return@newProxyInstance clz.name + inputValue.toString()
                "equals" -> return@newProxyInstance proxy === args?.getOrNull(0)
                "hashCode" -> return@newProxyInstance System.identityHashCode(proxy)
            }
            // Every other invoked method is treated as an annotated getter. Its value is converted
            // again on each call, so a nested model getter returns a new proxy every time.
            val field = method.getAnnotation(BridgeField::class.java);
            convertValue(inputValue[field.key], field)
        }
    }

    private fun buildOutputMap(
        clz: Class<out XBaseModel>?,
        inputValue: HashMap<String, Any?>
    ): HashMap<String, Any?>? {
        // Only getters marked isOutput contribute keys to the JSON produced by toJSON.
        val methods = clz?.declaredMethods?.filter { it.getAnnotation(BridgeField::class.java)?.isOutput ?: false } ?: return null
        val result = HashMap<String, Any?>()
        methods.forEach {
            val field = it.getAnnotation(BridgeField::class.java);
            val inputValue2 = inputValue[field.key]
            // The default is stored in inputValue, but inputValue2 still holds the old null, so
            // the value stored by this line is reached through the last branch.
            if (inputValue2 == null && (field.defaultSpec.type != DefaultType.NONE)) {//complete default value
                inputValue[field.key] = defaultValue(it, field)
            }
            result[field.key] =
                when {
                    // A nested ReadableMap becomes an output map of its model class by recursion,
                    // and each element of a ReadableArray is cast to ReadableMap and converted the
                    // same way.
                    !(field.modelClass == EmptyBaseModel::class) && inputValue2 is ReadableMap -> {
//                        map to model
                        buildOutputMap(field.modelClass.java as Class<out XBaseModel>, inputValue2.toHashMap());
                    }

                    !(field.modelClass == EmptyBaseModel::class) && inputValue2 is ReadableArray -> {
                        //                        array to model list
                        inputValue2.toArrayList().map {
                            buildOutputMap(field.modelClass.java as Class<out XBaseModel>, (it as ReadableMap).toHashMap());
                        }
                    }

                    else -> {
//                        otherwise use the stored value as is
                        inputValue[field.key]
                    }
                }
        }
        return result;
    }


    private fun convertValue(inputValue: Any?, field: BridgeField?): Any? {
        return when {
            // Map values become proxies of the field's model class unless that class is
            // EmptyBaseModel, and the map is read through ReadableMap.toHashMap.
            !(field?.modelClass == EmptyBaseModel::class) && inputValue is Map<*, *> -> {
                createProxy(field?.modelClass?.java as Class<out XBaseModel>?, (inputValue as ReadableMap).toHashMap())
            }

            // For model lists, ReadableMap elements become proxies and all other elements are
            // unwrapped.
            field != null && !(field.modelClass == EmptyBaseModel::class) && inputValue is List<*> -> {
//                        array to model list
                inputValue.map { if (it is ReadableMap) createProxy(field.modelClass.java as Class<out XBaseModel>?, it.toHashMap()) else BridgeJsonUtils.unwrapValue(it) }
            }

            else -> {
//                        otherwise unwrap the value as is
                BridgeJsonUtils.unwrapValue(inputValue)
            }

        }
    }

    private fun convertParams(
        inputValue: HashMap<String, Any?>,
        paramClz: Class<out XBaseParamModel>?
    ): Map<String, Any?>? {
        // Validation runs before mapping, so defaulted keys appear in the result. Input keys
        // without an annotated field get a null field and are simply unwrapped.
        val required = collectAnnotated(paramClz, inputValue) ?: return null

        return inputValue.mapValues {
            val field = required[it.key]?.second
            convertValue(it.value, field)
        }
    }

}
