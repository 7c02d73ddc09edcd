/*
 * Resolves and caches the names of bridge method classes, and builds tables of BridgeField
 * metadata for model classes by reflection. On the first lookup for a class, resolveName submits a
 * task to a shared executor, creating that executor if none exists yet. It then instantiates the
 * class to read its name; any failure is recorded in BridgeErrorCache and gives an empty string.
 * buildMethodTable turns a model class's annotated methods into an IdlAnnotationModel and recurses
 * into referenced model classes, sharing one map so each class is built at most once.
 * findAnnotatedNestedClass looks for an annotated nested class on a method class or its
 * superclass.
 */
package app.feed

import com.bytedance.sdk.xbridge.registry.core.annotation.DefaultType
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

// Caches the registered names and IDL metadata of bridge method classes.
class BridgeRegistry {

    val registeredNames = mutableMapOf<Class<out BaseBridgeMethod2>, String>()
    val typeCache = ConcurrentHashMap<Class<out BaseBridgeMethod2>, IdlAnnotationData>()
    val implClasses = ConcurrentHashMap<Class<*>, Class<*>>()

    /**
     * Find the registered event name for a bridge method class.
     * Instantiates the method once to call getRegisteredName(), then caches the result.
     */
    fun resolveName(methodClass: Class<out BaseBridgeMethod2>): String {
        try {
            // getOrPut stores the lambda's result only when the lambda returns normally. A class
            // whose submission or instantiation throws gets no entry, so the next call tries
            // again.
            val name: String? = registeredNames.getOrPut(methodClass) {
                // Submit the registry task to the shared pool, creating the pool on first use
                val registerTask = com.bytedance.sdk.xbridge.registry.core.a(this, methodClass)
                if (ExecutorHolder.executor == null) {
                    // The pool size is half the processor count, with a floor of one: 8 processors
                    // give 4 threads, and 1 processor gives 0, which is raised to 1.
                    val half = Runtime.getRuntime().availableProcessors() / 2
                    val threadCount = if (half == 0) 1 else half
                    val builder = ExecutorBuilderFactory.newBuilder(ThreadType.FIXED)
                    builder.threadCount = threadCount
                    ExecutorHolder.executor = ThreadPools.create(builder.build())
                }
                // The task is only submitted; resolveName does not wait for its result before
                // reading the name.
                ExecutorHolder.executor.submit(registerTask)

                // Instantiate to get the bridge name
                val instance = methodClass.newInstance()
                instance.getName()
            }
            if (name != null) {
                return name
            }
        } catch (th: Throwable) {
            val errMsg = "IDLXBridgeRegistryCache.find failed,clazz == ${methodClass.name}, e == ${th.message}"
            // The error entry is keyed as register_error_ followed by the class name.
            BridgeErrorCache.registerErrors.put("register_error_${methodClass.name}", errMsg)
            return ""
        }
        return ""
    }

    companion object {
        /**
         * Collects the BridgeField metadata of the given class's methods,
         * building the tables of referenced model classes into the map as well.
         */
        fun buildMethodTable(registry: BridgeRegistry, modelClass: Class<*>, map: HashMap<Class<*>, IdlAnnotationModel>): IdlAnnotationModel {
            // declaredMethods covers only methods declared on this class, so annotated methods
            // inherited from a supertype do not go into this table.
            val declaredMethods = modelClass.declaredMethods
            val table = IdlAnnotationModel()

            for (method in declaredMethods) {
                val annotation = method.getAnnotation(BridgeField::class.java)
                if (annotation != null) {
                    val defaultAnnotation = annotation.defaultValue
                    val strEnum: StringEnum? = method.getAnnotation(StringEnum::class.java)
                    val intEnum: IntEnum? = method.getAnnotation(IntEnum::class.java)
                    val key = TypeUtils.toKey(annotation.modelClass)
                    val fieldName = annotation.fieldName
                    // Recursion is skipped when the field names EmptyBaseModel, when the
                    // referenced class is already built or being built, or when this table already
                    // holds a named param with the same field name.
                    if (key != TypeUtils.toKey(EmptyBaseModel::class.java) &&
                        !map.containsKey(JavaClassOf.get(key)) &&
                        !table.namedParams.containsKey(fieldName)
                    ) {
                        // A placeholder goes in before recursing so that cycles end. If A
                        // references B and B references A, building B finds A already in the map
                        // and stops; the placeholder is then replaced by the finished table.
                        map[JavaClassOf.get(key)] = IdlAnnotationModel()
                        map[JavaClassOf.get(key)] =
                            buildMethodTable(registry, JavaClassOf.get(key), map)
                    }
                    val required = annotation.required
                    val elementKey = TypeUtils.toKey(annotation.elementType)
                    val constrained = annotation.constrained
                    val named = annotation.named
                    val defaultType: DefaultType = defaultAnnotation.defaultType
                    val doubleValue = defaultAnnotation.doubleValue
                    val stringValue = defaultAnnotation.stringValue
                    val intValue = defaultAnnotation.intValue
                    val boolValue = defaultAnnotation.boolValue
                    val longValue = defaultAnnotation.longValue
                    val defaultValue = IdlDefaultValue(
                        defaultType,
                        doubleValue,
                        stringValue,
                        intValue,
                        boolValue,
                        longValue
                    )
                    val returnType = method.getReturnType()
                    val asList: List<String> = if (strEnum != null) ArrayUtils.asList(strEnum.value) else emptyList()
                    // IntEnum values become a list: no values give an empty list, one value gives
                    // a singleton, and several, e.g. [1, 2, 3], are copied in order into an
                    // ArrayList.
                    val list: List<Int> = if (intEnum == null) {
                        emptyList()
                    } else {
                        intEnum.value.let { ints ->
                            if (ints.isEmpty()) {
                                emptyList()
                            } else if (ints.size != 1) {
                                val intList: MutableList<Int> = ArrayList(ints.size)
                                for (i in ints) {
                                    intList.add(i)
                                }
                                intList
                            } else {
                                Collections.singletonList(Integer.valueOf(ints[0]))
                            }
                        }
                    }
                    val field =
                        IdlParamField(required, fieldName, key as TypedClassRef<out XBaseModel>, elementKey, constrained, named, defaultValue, returnType, asList, list)
                    // Every annotated method is keyed by its Method. Only named fields also go
                    // into namedParams by field name, where a later method with the same name
                    // overwrites the earlier entry.
                    table.methodParams[method] = field
                    if (annotation.named) {
                        table.namedParams[fieldName] = field
                    }
                }
            }
            return table
        }

        fun findAnnotatedNestedClass(
            methodClass: Class<out BaseBridgeMethod2>,
            annotationClass: Class<out Annotation>
        ): Class<*>? {
            try {
                // Nested classes of the superclass are searched before the class's own, so an
                // annotated class on the superclass wins; within each array, the first match is
                // returned.
                val declaredClasses = methodClass.getSuperclass().getDeclaredClasses()
                for (nested in declaredClasses) {
                    if (nested.getAnnotation(annotationClass) != null) {
                        return nested
                    }
                }
                val declaredClasses2 = methodClass.getDeclaredClasses()
                for (nested in declaredClasses2) {
                    if (nested.getAnnotation(annotationClass) != null) {
                        return nested
                    }
                }
                return null
            } catch (th: Throwable) {
                th.message
                // Any throwable during the search is reported the same way as finding no match.
                return null
            }
        }
    }
}
