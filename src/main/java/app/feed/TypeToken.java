package app.feed;

/**
 * The key a component graph binds and looks up dependencies by: one class. Two tokens of the same
 * class are equal.
 */
public final class TypeToken<T> {
    public final Class<T> type;

    public TypeToken(Class<T> type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TypeToken && ((TypeToken<?>) other).type.equals(type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return type.getName();
    }
}
