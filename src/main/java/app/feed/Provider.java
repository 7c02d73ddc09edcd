package app.feed;

/** Makes a T from the arguments it is given (for example a Context). */
public abstract class Provider<T> {
    public abstract T create(Object... args);
}
