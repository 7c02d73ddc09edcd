package app.feed;

/** Reads one property from the receiver it is given. */
public interface PropertyGetter {
    Object call(Object receiver);
}
