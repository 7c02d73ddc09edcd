package app.feed;

/** Class references usable as keys, and the text form of a callable reference. */
public final class TypeUtils {
    private TypeUtils() {
    }

    public static <T> TypedClassRef<T> toKey(Class<T> jClass) {
        return new ClassRef<T>(jClass);
    }

    /** Kotlin reads class-valued annotation members as KClass; the key is the same. */
    public static <T> TypedClassRef<T> toKey(kotlin.reflect.KClass<T> kClass) {
        return new ClassRef<T>(kotlin.jvm.JvmClassMappingKt.getJavaClass(kClass));
    }

    public static String render(CallableReference reference) {
        String name = reference.name;
        return ("<init>".equals(name) ? "constructor" : "function " + name)
                + " (Kotlin reflection is not available)";
    }
}
