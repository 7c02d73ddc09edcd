/*
 * Stores a callable reference's receiver, owning class, name and signature, which the init block
 * copies from the constructor arguments. Two references are equal only when all four fields match.
 * hashCode mixes the same four fields, so it agrees with equals. The string form comes from
 * TypeUtils.render.
 */
package app.feed

import java.io.Serializable

public open class CallableReference(receiver: Any?,
        owner: Class<*>?,
        name: String,
        signature: String) : KCallableBase, Serializable {

    @JvmField
    val target: Any?
    @JvmField
    val targetClass: Class<*>?
    @JvmField
    val name: String
    @JvmField
    val signature: String

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CallableReference) {
            return false
        }
        return target == other.target &&
                targetClass == other.targetClass &&
                name == other.name &&
                signature == other.signature
    }

    override fun getArity(): Int {
        return 0
    }

    override fun hashCode(): Int {
        // A null target or owner class adds 0. Each later field is folded in with a further
        // multiply by 31.
        var result = (target?.hashCode() ?: 0) * 31
        result = (result + (targetClass?.hashCode() ?: 0)) * 31 + name.hashCode()
        result = result * 31 + signature.hashCode()
        // 1237 is the hash code of Boolean false
        result = (result * 31 + 1237) * 31 * 31
        return result
    }

    override fun toString(): String {
        return TypeUtils.render(this)
    }

    init {
        this.target = receiver
        this.targetClass = owner
        this.name = name
        this.signature = signature
    }
}
