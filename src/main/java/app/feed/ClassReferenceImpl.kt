/*
 * Wraps a Java Class as a ClassRefWrapper. Equality and hash follow the wrapped class, and the
 * string form notes that Kotlin reflection is unavailable.
 */
package app.feed

class ClassReferenceImpl(@JvmField val jClass: Class<*>) : ClassRefWrapper {
    override fun getJClass(): Class<*> {
        return jClass
    }

    override fun equals(other: Any?): Boolean = other is ClassReferenceImpl && jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = jClass.toString() + " (Kotlin reflection is not available)"
}
