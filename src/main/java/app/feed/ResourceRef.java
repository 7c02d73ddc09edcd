package app.feed;

/** A fetch result holder that can be closed; valid until it is. */
public interface ResourceRef<T> {
    boolean isValid();

    boolean close();
}
