/*
 * A lazy value computed at most once under a lock, using double-checked locking on a volatile
 * field that holds a sentinel until the initializer succeeds.
 */
package app.feed

import java.io.Serializable

class SynchronizedLazy<T>(initializer: () -> T, lock: Any? = null) : Lazy<T>, Serializable {
    var initializer: (() -> T)? = initializer
    @Volatile var _value: Any? = UninitializedValue
    // 最终的初始化锁
    // 若不存在，默认自身作为锁对象
    val lock = lock ?: this

    override val value: T
        get() {
            val _v1 = _value
            // Fast path: once the value is set, reads take no lock, and the volatile write makes
            // the value visible to other threads.
            if (_v1 !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== UninitializedValue) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    val typedValue = initializer!!()
                    _value = typedValue
                    // The initializer is dropped only after success; if it throws, _value keeps
                    // the sentinel and the next access runs it again.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UninitializedValue

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    /**
     * Serializing forces initialization and stores only the resulting value.
     */
    private fun writeReplace(): Any = SerializedValue(value)
}
