package app.feed

/**
 * Builds the parameter maps of events and requests from key/value pairs. Maps keep the order of
 * their pairs, except fromPairs, which is a plain hash map. Later pairs win on equal keys.
 */
object MapUtils {
    @JvmStatic
    fun <K, V> toMap(vararg pairs: Pair<K, V>): MutableMap<K, V> = linkedMapOf(*pairs)

    @JvmStatic
    @JvmName("toMapOfArray")
    fun <K, V> toMap(pairs: Array<out Pair<K, V>>): MutableMap<K, V> = linkedMapOf(*pairs)

    @JvmStatic
    fun <K, V> toMap(pairs: Iterable<Pair<K, V>>): MutableMap<K, V> = pairs.toMap(LinkedHashMap())

    @JvmStatic
    fun <K, V> mapOf(vararg pairs: Pair<K, V>): MutableMap<K, V> = linkedMapOf(*pairs)

    @JvmStatic
    fun <K, V> of(vararg pairs: Pair<K, V>): MutableMap<K, V> = linkedMapOf(*pairs)

    @JvmStatic
    fun <K, V> createMap(vararg pairs: Pair<K, V>): MutableMap<K, V> = linkedMapOf(*pairs)

    @JvmStatic
    fun <K, V> toLinkedMap(vararg pairs: Pair<K, V>): MutableMap<K, V> = linkedMapOf(*pairs)

    @JvmStatic
    fun <K, V> fromPairsOrdered(vararg pairs: Pair<K, V>): MutableMap<K, V> = linkedMapOf(*pairs)

    @JvmStatic
    fun <K, V> mapOfPairs(vararg pairs: Pair<K, V>): MutableMap<K, V> = linkedMapOf(*pairs)

    @JvmStatic
    @JvmName("mapOfPairsArray")
    fun <K, V> mapOfPairs(pairs: Array<out Pair<K, V>>): MutableMap<K, V> = linkedMapOf(*pairs)

    @JvmStatic
    fun <K, V> fromPairs(vararg pairs: Pair<K, V>): MutableMap<K, V> = hashMapOf(*pairs)

    @JvmStatic
    @JvmName("fromPairsArray")
    fun <K, V> fromPairs(pairs: Array<out Pair<K, V>>): MutableMap<K, V> = hashMapOf(*pairs)

    @JvmStatic
    fun <K, V> fromPairs(pairs: Iterable<Pair<K, V>>): MutableMap<K, V> = pairs.toMap(HashMap())

    /** A copy that later changes to the source do not reach. */
    @JvmStatic
    fun <K, V> copyOf(map: Map<out K, V>): MutableMap<K, V> = LinkedHashMap(map)

    /** The entries of both maps; the second map's value wins on an equal key. */
    @JvmStatic
    fun <K, V> mergeMaps(first: Map<out K, V>?, second: Map<out K, V>?): MutableMap<K, V> {
        val merged = LinkedHashMap<K, V>()
        if (first != null) merged.putAll(first)
        if (second != null) merged.putAll(second)
        return merged
    }

    @JvmStatic
    fun <K, V> mutableMapOf(vararg pairs: Pair<K, V>): MutableMap<K, V> = linkedMapOf(*pairs)

    @JvmStatic
    fun <K, V> linkedMapOf(vararg pairs: Pair<K, V>): MutableMap<K, V> = kotlin.collections.linkedMapOf(*pairs)

    @JvmStatic
    fun <K, V> ofPairs(vararg pairs: Pair<K, V>): MutableMap<K, V> = linkedMapOf(*pairs)

    @JvmStatic
    fun <K, V> mutableFromPairs(vararg pairs: Pair<K, V>): MutableMap<K, V> = hashMapOf(*pairs)

    /** As fromPairs, leaving out the pairs whose value is null. */
    @JvmStatic
    fun <K, V> hashMapOfNonNull(vararg pairs: Pair<K, V?>): MutableMap<K, V> {
        val map = HashMap<K, V>()
        for ((key, value) in pairs) {
            if (value != null) map[key] = value
        }
        return map
    }

    /** The entries of both maps; the second map's value wins on an equal key. */
    @JvmStatic
    fun <K, V> plus(first: Map<out K, V>, second: Map<out K, V>): MutableMap<K, V> = mergeMaps(first, second)

    @JvmStatic
    fun <K, V> merge(first: Map<out K, V>?, second: Map<out K, V>?): MutableMap<K, V> = mergeMaps(first, second)
}
