package app.feed;

/** A property read from one receiver: call(receiver) reads it, invoke(receiver) is its function form. */
public interface Getter1 extends ReflectedProperty {
    Object call(Object receiver);

    Object invoke(Object receiver);

    Getter1Result result();
}
