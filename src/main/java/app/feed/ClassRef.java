package app.feed;

/**
 * A reference to a class, usable as a key (fragment records, view model factories, view types):
 * two references to the same class are equal and hash alike.
 */
public class ClassRef<T> implements ClassRefWrapper, TypedClassRef<T> {
    public final Class<?> jClass;

    public ClassRef(Class<?> jClass) {
        this.jClass = jClass;
    }

    @Override
    public Class<?> getJClass() {
        return jClass;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassRef && jClass == ((ClassRef<?>) other).jClass;
    }

    @Override
    public int hashCode() {
        return jClass.hashCode();
    }

    @Override
    public String toString() {
        return jClass.toString();
    }
}
