package app.feed;

/**
 * Anything that exposes a name through getName().
 */
public interface NamedValue2 {
    String getName();
}
