package app.feed;

/** The Java class a typed class reference stands for. */
public final class JavaClassOf {
    private JavaClassOf() {
    }

    @SuppressWarnings("unchecked")
    public static <T> Class<T> get(TypedClassRef<T> ref) {
        return (Class<T>) ref.getJClass();
    }
}
