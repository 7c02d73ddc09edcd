package app.feed;

/** Where a property reference is declared: a class or a file. */
public interface ReflectedSource {
}
