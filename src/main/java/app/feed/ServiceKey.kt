/*
 * Keys services by reflective Type alone: equality ignores name, and the hash is computed once and
 * cached.
 */
package app.feed

import java.lang.reflect.Type

class ServiceKey constructor(
    val type: Type
) {
    val name: String? = null

    var cachedHash: Int = Int.MIN_VALUE

    override fun equals(other: Any?): Boolean {
        return (other is ServiceKey) && this.type == other.type
    }

    override fun hashCode(): Int {
        // Int.MIN_VALUE marks "not yet computed"; xor with 0 leaves the type's hash unchanged.
        if (this.cachedHash == Int.MIN_VALUE) {
            this.cachedHash = type.hashCode().xor(0)
        }
        return this.cachedHash
    }

    override fun toString(): String {
        return "ServiceKey{type: $type, name: $name}"
    }
}
