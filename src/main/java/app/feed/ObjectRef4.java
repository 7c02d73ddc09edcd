package app.feed;

/**
 * The ObjectRef holder under the name some callers give it.
 */
public class ObjectRef4<T> extends ObjectRef<T> {
}
