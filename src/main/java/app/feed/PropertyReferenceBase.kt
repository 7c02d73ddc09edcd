/*
 * Base for property references. It compares itself field by field with other such references, and
 * against the result of compute() for any other ReflectedProperty. toString uses compute() and
 * falls back to a plain label when that returns the reference itself.
 */
package app.feed

import kotlin.jvm.internal.Intrinsics

abstract class PropertyReferenceBase : ReferenceBase, ReflectedProperty {
    constructor() : super() {
    }

    /**
     * Only the lowest bit of compatibilityMode is passed on; for example, 3 gives true and 2 gives
     * false.
     */
    constructor(receiver: Any?, owner: Class<*>, name: String, signature: String, compatibilityMode: Int) : super(receiver, owner, name, signature, (compatibilityMode and 1) == 1) {}

    public fun getReflectedProperty(): ReflectedProperty {
        return super.getReflected() as ReflectedProperty
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other is PropertyReferenceBase) {
            if (owner != other.owner) {
                return false
            }
            if (name != other.name) {
                return false
            }
            if (signature != other.signature) {
                return false
            }
            // Two references with equal owner, name and signature are still unequal when they are
            // bound to different receivers.
            return Intrinsics.areEqual(receiver, other.receiver)
        } else if (other is ReflectedProperty) {
            return other == compute()
        } else {
            return false
        }
    }

    public override fun hashCode(): Int {
        // The receiver is left out of the hash; equal references share owner, name and signature,
        // so they still hash alike.
        return ((owner.hashCode() * 31 + name.hashCode()) * 31 + signature.hashCode())
    }

    public override fun toString(): String {
        val reflected: ReflectedCallable = compute()
        // When compute() returns this reference itself, the fixed text below is used.
        if (reflected !== this) {
            return reflected.toString()
        }
        return "property " + name + " (Kotlin reflection is not available)"
    }
}
