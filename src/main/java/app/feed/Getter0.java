package app.feed;

/** A property read with no arguments: get() reads it, invoke() is the function form of get(). */
public interface Getter0 extends ReflectedProperty {
    Object get();

    Object invoke();

    Getter0Result result();
}
