package app.feed;

/** An enum constant that stands for a value of type T when it is sent as an event field. */
public interface EnumValue<T> {
    T getValue();
}
