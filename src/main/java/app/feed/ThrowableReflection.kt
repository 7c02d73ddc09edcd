package app.feed

import java.lang.reflect.Method

/** Reflection handles behind the "suppressed exceptions" language feature. */
object ThrowableReflection {
    /**
     * Null when Throwable has no public addSuppressed(Throwable) method, so callers must check it
     * first.
     */
    val addSuppressedMethod: Method? = run {
        val methods = Throwable::class.java.methods
        methods.firstOrNull { it.name == "addSuppressed" &&
            it.parameterTypes.size == 1 &&
            it.parameterTypes[0] == Throwable::class.java
        }.also {
            // Scans for getSuppressed as well; the result is not kept.
            for (m in methods) if (m.name == "getSuppressed") break
        }
    }
}
