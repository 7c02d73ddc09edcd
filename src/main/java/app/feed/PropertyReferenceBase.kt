package app.feed

import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KCallable
import kotlin.reflect.KProperty

abstract class PropertyReferenceBase : CallableReference, KProperty<Any?> {
    constructor() : super() {
    }

    /**
     * Only the lowest bit of compatibilityMode is passed on, as a boolean: 1 and 3 give true, 0
     * and 2 give false.
     */
    constructor(receiver: Any?, owner: Class<*>, name: String, signature: String, compatibilityMode: Int) : super(receiver, owner, name, signature, (compatibilityMode and 1) == 1) {}

    public fun getReflectedProperty(): KProperty<*> {
        return super.getReflected() as KProperty<*>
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
            return Intrinsics.areEqual(receiver, other.receiver)
        } else if (other is KProperty<*>) {
            // A reference equals any other ReflectedProperty that equals its computed reflected
            // object.
            return other == compute()
        } else {
            return false
        }
    }

    public override fun hashCode(): Int {
        // The receiver is left out, so references that differ only in receiver share a hash code.
        return ((owner.hashCode() * 31 + name.hashCode()) * 31 + signature.hashCode())
    }

    public override fun toString(): String {
        val reflected: KCallable<*> = compute()
        // compute() can return this object itself, which gives the fallback text.
        if (reflected !== this) {
            return reflected.toString()
        }
        return "property " + name + " (Kotlin reflection is not available)"
    }
}
