package app.feed;

import java.util.ArrayList;

/**
 * The open elements while markup is parsed, the latest on top. pop and peek give null when it is
 * empty; iterating goes from the bottom (the first added) up.
 */
public final class ElementStack<T> extends ArrayList<T> {
    public void push(T element) {
        add(element);
    }

    public T pop() {
        return isEmpty() ? null : remove(size() - 1);
    }

    public T peek() {
        return isEmpty() ? null : get(size() - 1);
    }
}
