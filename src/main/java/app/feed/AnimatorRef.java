package app.feed;

import java.io.Serializable;

/** A mutable box around one value, shared between a method and the callbacks it creates. */
public final class AnimatorRef<T> implements Serializable {
    public T element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
