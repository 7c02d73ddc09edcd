/*
 * Stores session metrics as a tree in which each node keeps a concurrent map of raw values or
 * child nodes. Entries are addressed by dot-separated paths, which resolveNode walks, creating
 * nodes on the way. Writes check the full prefixed path with SessionEvents.isValidKey, and each
 * Long stored on a node with a session id is also reported as a Mark event. Invalid paths and
 * writes to UNKNOWN_NODE lead to sentinels instead of nulls, so chained calls keep running while
 * their data is dropped. toJsonObject turns the tree back into nested JSON.
 */
package app.feed

import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import org.json.JSONArray
import org.json.JSONObject

open class MetricNode : NodeBase<MetricNode> {
    companion object {
        const val SEPARATOR = "."
        /**
         * Shared sentinel for invalid or unresolvable paths; every mutator returns early on it, so
         * nothing is stored there.
         */
        val UNKNOWN_NODE = MetricNode("UNKNOWN")
        val UNKNOWN_ARRAY = MetricArray("UNKNOWN", "UNKNOWN")
        const val RESET_KEY = "__reset"
    }

    /**
     * Holds raw values such as String or Long, or NodeBase children. ConcurrentHashMap rejects
     * nulls, which is why writes filter null values first.
     */
    private val childrenInternal = ConcurrentHashMap<String, Any>()
    /**
     * Read-only view of the live map, not a snapshot.
     */
    val children: Map<String, Any> get() = childrenInternal
    constructor(sessionId0: String, key0: String = "", parent0: NodeBase<*>? = null) : super(sessionId0, key0, parent0)

    /**
     * With nodePath() "page.load" and key "start" this gives "page.load.start"; with a blank path
     * it is just the key, and a null key counts as empty.
     */
    private fun prefixedKey(key: String?): String =
        if (nodePath().isBlank()) key ?: "" else nodePath() + SEPARATOR + (key ?: "")

    fun putString(key: String, value: String?) {
        if (this == UNKNOWN_NODE || value == null) return
        if (!SessionEvents.isValidKey(prefixedKey(key))) return
        putValue(key, value)
    }

    fun putTimestamp(key: String, timestamp: Long?): MetricNode {
        if (this == UNKNOWN_NODE) return UNKNOWN_NODE
        if (!SessionEvents.isValidKey(prefixedKey(key))) return UNKNOWN_NODE
        // A blank key or a null, zero or negative timestamp is skipped but still returns this;
        // only an invalid path returns UNKNOWN_NODE.
        if (key.isNotBlank() && timestamp != null && timestamp > 0) {
            putValue(key, timestamp)
        }
        return this
    }

    fun setTimestamp(key: String, timestamp: Long?): MetricNode {
        if (this == UNKNOWN_NODE) return UNKNOWN_NODE
        if (!SessionEvents.isValidKey(prefixedKey(key))) return UNKNOWN_NODE
        if (key.isNotBlank() && timestamp != null) {
            putValue(key, timestamp)
        }
        return this
    }

    fun recordNow(key: String): MetricNode {
        if (this == UNKNOWN_NODE) return UNKNOWN_NODE
        if (!SessionEvents.isValidKey(prefixedKey(key))) return UNKNOWN_NODE
        val path = key.split(SEPARATOR)
        // For "a.b.c", nodes a and b are resolved or created and c is stamped there; the result is
        // still this, not the leaf node.
        if (path.size > 1) {
            val leaf = path.last()
            val parent = resolveNode(this, path.subList(0, path.size - 1), true)
            parent.recordNow(leaf)
            return this
        }
        putValue(key, System.currentTimeMillis())
        return this
    }

    fun merge(source: MetricNode?) {
        if (this == UNKNOWN_NODE || source == null || source == UNKNOWN_NODE) return
        source.parent = this
        // Entries are copied, not moved, so both nodes share the child objects and a colliding key
        // takes the source's value. putAll skips putValue, so no key check or Mark event happens.
        childrenInternal.putAll(source.childrenInternal)
        source.childrenInternal.values.forEach {
            if (it is NodeBase<*>) {
                it.sessionId = sessionId
                it.parent = this
            }
        }
    }

    fun putAny(key: String, value: Any?) {
        // A null value enters every branch, but each put ignores null, so nothing is stored. Types
        // with no branch, such as Double, are dropped, and exceptions are reported, not thrown.
        runCatching {
            if (value == null || value is String) {
                putString(key, value as String?)
            }
            if (value == null || value is Long) {
                putTimestamp(key, value as Long?)
            }
            if (value == null || value is Int) {
                // Ints are widened and pass through putTimestamp, so zero or negative ints are
                // dropped.
                putTimestamp(key, (value as Int?)?.toLong())
            }
            if (value == null || value is JSONArray) {
                // JSONArray.join keeps quotes around strings, so ["a",1] is stored as the text
                // "a",1 with the quotes.
                putString(key, (value as JSONArray?)?.join(","))
            }
            if (value == null || value is Boolean) {
                putString(key, value?.toString())
            }
        }.onFailure {
            ErrorReporter.report(it)
        }
    }

    // Any node other than UNKNOWN_NODE that holds entries counts as non-empty.
    override fun isEmpty(): Boolean {
        if (this == UNKNOWN_NODE || childrenInternal.isEmpty()) return true
        for ((_, value) in childrenInternal) {
            if (value is NodeBase<*> && !value.isEmpty()) {
                break
            }
        }
        return false
    }

    final override fun toJsonValue(): Any = toJsonObject()

    /**
     * Child nodes that report empty are omitted. Any failure is reported and yields an empty
     * JSONObject.
     */
    fun toJsonObject(): JSONObject = runCatching {
        val obj = JSONObject()
        for ((key, value) in childrenInternal) {
            if (value is NodeBase<*>) {
                if (!value.isEmpty()) {
                    obj.putOpt(key, value.toJsonValue())
                }
            } else {
                obj.putOpt(key, value)
            }
        }
        obj
    }.onFailure { ErrorReporter.report(it) }.getOrDefault(JSONObject())

    // Missing nodes are always created, whatever createIfNotExists says.
    fun resolvePath(path: String?, createIfNotExists: Boolean = true): MetricNode {
        if (this == UNKNOWN_NODE) return UNKNOWN_NODE
        if (!SessionEvents.isValidKey(prefixedKey(path))) return UNKNOWN_NODE

        // A null path leaves parts null, so resolveNode returns this node.
        val parts = path?.split(SEPARATOR)
        return resolveNode(this, parts, true)
    }

    fun findFromRoot(path: String?): MetricNode {
        val root = if (parent == null) this else {
            var current: NodeBase<*> = this
            while (true) {
                val p = current.parent ?: break
                current = p
            }
            // If the topmost node is not a MetricNode, resolution starts from UNKNOWN_NODE and so
            // returns it.
            current as? MetricNode ?: UNKNOWN_NODE
        }
        return root.resolvePath(path)
    }

    /**
     * Looks up a single key with no splitting or lowercasing, unlike path resolution.
     */
    open fun getValue(key: String?): Any? {
        if (key == null) return null
        return childrenInternal[key]
    }

    fun getArray(path: String?): MetricArray {
        if (this == UNKNOWN_NODE) return UNKNOWN_ARRAY
        if (!SessionEvents.isValidKey(prefixedKey(path))) return UNKNOWN_ARRAY
        if (path == null) return UNKNOWN_ARRAY
        // For "a.b.list", nodes a and b are resolved or created and the array lives under "list";
        // a single segment uses this node as parent.
        val pathParts = path.split(SEPARATOR)
        if (pathParts.isEmpty()) return UNKNOWN_ARRAY
        val parent = resolveNode(this, pathParts.subList(0, pathParts.size - 1), true)
        val arrayKey = pathParts.last()
        // A trailing separator, as in "a.", leaves a blank key.
        if (arrayKey.isBlank()) return UNKNOWN_ARRAY
        val existing = parent.getValue(arrayKey)
        // A non-array value already under the key is replaced by a new array.
        if (existing is MetricArray) {
            return existing
        }
        val result = createArray(sessionId, arrayKey, parent)
        parent.putValue(arrayKey, result)
        return result
    }

    open fun putValue(key: String, value: Any?) {
        if (this == UNKNOWN_NODE || value == null) return
        if (!SessionEvents.isValidKey(prefixedKey(key))) return
        childrenInternal[key] = value

        // Only Long values emit a Mark event, named by the full path; child nodes and strings do
        // not.
        if (sessionId.isNotBlank() && value is Long) {
            val payload = JSONObject().apply {
                JsonUtils.putSafely(this, "name", prefixedKey(key))
                JsonUtils.putSafely(this, "ts", value)
            }
            SessionEvents.report(EventType.Mark, payload)
        }
    }

    // Walks the path segments from base; a segment with an index selects an element of a MetricArray.
    private fun resolveNode(base: MetricNode, parts: List<String>?, createIfNotExists: Boolean): MetricNode {
        if (parts.isNullOrEmpty() || base == UNKNOWN_NODE) return base
        // Drops whitespace and lowercases, so " Page Load" becomes "pageload"; keys written
        // directly through putValue keep their case.
        val keyStr = buildString {
            for (c in parts.firstOrNull() ?: "") {
                if (!c.isWhitespace()) {
                    append(c.lowercaseChar())
                }
            }
        }
        val pathVariable = PathSegment(keyStr)
        val next = if (pathVariable.isIndex) {
            val index = pathVariable.index?.toInt()
            if (index == null) {
                UNKNOWN_NODE
            } else {
                val list = base.getValue(pathVariable.key) as? MetricArray
                // Negative indexes count from the end: with 3 elements, -1 maps to (-1 + 3) % 3 =
                // 2 and 1 stays 1, while anything outside -3..2 yields UNKNOWN_NODE.
                if (list != null && index < list.size() && index >= -list.size()) {
                    list[(index + list.size()) % list.size()] ?: UNKNOWN_NODE
                } else {
                    UNKNOWN_NODE
                }
            }
        } else {
            when (val value = base.getValue(keyStr)) {
                is MetricNode -> value
                else -> when {
                    // A non-node value under the key, such as a Long, is replaced by a new node
                    // when creating.
                    !createIfNotExists -> return UNKNOWN_NODE
                    // A blank segment, as in "a..b", stays on the current node.
                    keyStr.isBlank() -> base
                    else -> {
                        // New nodes take the session id of the node where resolution started.
                        val newNode = createNode(sessionId, keyStr, base)
                        base.putValue(keyStr, newNode)
                        newNode
                    }
                }
            }
        }
        // Later segments always resolve with creation on; once a step yields UNKNOWN_NODE, the
        // rest of the path returns it unchanged.
        return if (parts.size > 1) resolveNode(next, parts.subList(1, parts.size), true) else next
    }

    /**
     * Factory hooks that let subclasses choose the node and array types built during path
     * resolution.
     */
    open fun createNode(sessionId: String, key: String, parent: NodeBase<*>?) = MetricNode(sessionId, key, parent)

    open fun createArray(sessionId: String, key: String, parent: MetricNode) = MetricArray(sessionId, key, parent)
}
