package app.feed;

/** A holder of one value, given when it is made and changeable later. */
public final class ObjectRef2<T> {
    public T element;

    public ObjectRef2(T element) {
        this.element = element;
    }
}
