package app.feed;

/** Something an ad event can read its context objects from (its aweme, its raw ad). */
public interface AdEventSource {
    /** The first context object of the given class, or null. */
    <T> T find(Class<T> cls);
}
