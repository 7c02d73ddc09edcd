package app.feed;

/** A ClassRef under the name the page registrars use. */
public final class ClassHandle<T> extends ClassRef<T> {
    public ClassHandle(Class<?> jClass) {
        super(jClass);
    }
}
